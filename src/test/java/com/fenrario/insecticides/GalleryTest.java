/*
 * Checks the static content screens: the about-us list, the dos and don'ts tabs, the photo
 * gallery, the image pager and the crop advisory. Each test builds an activity with Robolectric,
 * clicks rows or buttons, and inspects the started intent or the adapters and images the screen
 * shows. Intents are carried forward by hand: the aboutUs text and imageArray extras are read from
 * the started intent, and for about-us that intent builds the next screen. Images are matched to
 * resource ids through Robolectric's drawable shadow, which records the id a drawable was created
 * from.
 */
package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 11 and 13 to 16: about us, dos and don'ts, photo gallery, image pager, crop advisory. */
public class GalleryTest extends AppTest {

    @Test
    public void aboutUsRowsOpenTheirTextRenderedAsHtml() {
        AboutCategoryActivity activity = Robolectric.buildActivity(AboutCategoryActivity.class).setup().get();
        // rows and texts are parallel, so row i must start an intent whose aboutUs extra equals
        // string resource i.
        int[] rows = {R.id.introductionView, R.id.manufacturingView, R.id.rdView, R.id.collaborationView,
                R.id.iilFoundationView, R.id.our_prime_growth_catalysts};
        int[] texts = {R.string.introduction_about_us, R.string.manufacturing_unit_about_us, R.string.rd_about_us,
                R.string.collaboration_about_us, R.string.iil_foundation_about_us, R.string.our_prime_growth_catalysts};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent started = nextStarted(activity);
            assertEquals(activity.getString(texts[i]), started.getStringExtra("aboutUs"));
            // The started intent is passed to a newly built AboutUsActivity, so the extra travels
            // as it would on a real launch.
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();
            String shown = ((TextView) about.findViewById(R.id.tvAboutUs)).getText().toString();
            // The text must exceed ten characters and hold no '<', meaning HTML tags were
            // rendered, not shown raw; passing shown as the message prints it if the check fails.
            assertTrue(shown, shown.length() > 10 && !shown.contains("<"));
        }
    }

    /**
     * Takes the fragment at that index of the support fragment manager as the tab's page; its view
     * must already exist, or getView gives null and the chained call throws.
     */
    private static ListView page(FragmentActivity activity, int position) {
        return (ListView) activity.getSupportFragmentManager().getFragments().get(position).getView()
                .findViewById(R.id.doListView);
    }

    @Test
    public void dosAndDontsShowTwoTabsOfImages() {
        DoesDontActivity activity = Robolectric.buildActivity(DoesDontActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("DOS", tabs.getTabAt(0).getText().toString());
        assertEquals("DONTS", tabs.getTabAt(1).getText().toString());
        String[] prefixes = {"do_", "dont_"};
        for (int p = 0; p < 2; p++) {
            ListView list = page(activity, p);
            // Each tab lists nine rows; row 8, the last, must show the drawable named prefix plus
            // 9, found by name, so for p = 1 the id of dont_9 is looked up (rows count from 0,
            // images from 1).
            assertEquals(9, list.getAdapter().getCount());
            ImageView row = (ImageView) list.getAdapter().getView(8, null, list);
            int id = activity.getResources().getIdentifier(prefixes[p] + 9, "drawable", activity.getPackageName());
            assertEquals(id, shadowOf(row.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void photoGalleryPreviewsOpenThePagerWithTheirSet() {
        PhotoGallery activity = Robolectric.buildActivity(PhotoGallery.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("PESTS", tabs.getTabAt(0).getText().toString());
        assertEquals("WEEDS", tabs.getTabAt(1).getText().toString());
        // Both previews should open sixteen images, starting with insects_1 for pests and weeds_1
        // for weeds.
        int[] sizes = {16, 16};
        int[] first = {R.drawable.insects_1, R.drawable.weeds_1};
        for (int p = 0; p < 2; p++) {
            // get(p) takes the tab's fragment by index, as page does above.
            View preview = activity.getSupportFragmentManager().getFragments().get(p).getView();
            preview.findViewById(R.id.imageView).performClick();
            int[] images = nextStarted(activity).getIntArrayExtra("imageArray");
            assertEquals(sizes[p], images.length);
            assertEquals(first[p], images[0]);
        }
    }

    @Test
    public void pagerMovesBothWaysHidingButtonsAtTheEndsAndCloses() {
        int[] images = {R.drawable.insects_1, R.drawable.insects_2, R.drawable.insects_3};
        Intent intent = new Intent().putExtra("imageArray", images);
        PagerImageViewActivity activity = Robolectric.buildActivity(PagerImageViewActivity.class, intent)
                .setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.dialog_pager);
        View prev = activity.findViewById(R.id.ivPre);
        View next = activity.findViewById(R.id.ivNext);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first of three images there is nothing before it, so prev is hidden and next is
        // shown.
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        next.performClick();
        // Two clicks move from item 0 to 2, the last index for three images; idling lets the page
        // change and the button updates run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, prev.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        prev.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        // getChildAt(0) is the first page view the pager holds, whichever item that is; it must
        // have an image loaded.
        ImageView page = (ImageView) pager.getChildAt(0);
        assertNotNull(page.getDrawable());

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropAdvisoryListsCropsAndOpensTheInsectImages() {
        CropAdvisory activity = Robolectric.buildActivity(CropAdvisory.class).setup().get();
        Spinner crops = (Spinner) activity.findViewById(R.id.cropList);
        // Seven crops are listed with Paddy selected first, and the thumbnail must show insects_1.
        assertEquals(7, crops.getCount());
        assertEquals("Paddy", crops.getSelectedItem());
        ImageView thumbnail = (ImageView) activity.findViewById(R.id.profileImageView);
        Drawable shown = thumbnail.getDrawable();
        assertEquals(R.drawable.insects_1, shadowOf(shown).getCreatedFromResId());

        thumbnail.performClick();
        Intent started = nextStarted(activity);
        assertEquals(PagerImageViewActivity.class.getName(), started.getComponent().getClassName());
        // The click opens the pager with all sixteen insect images, insects_16 at index 15 being
        // the last.
        assertEquals(16, started.getIntArrayExtra("imageArray").length);
        assertEquals(R.drawable.insects_16, started.getIntArrayExtra("imageArray")[15]);
    }
}
