package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.model.SlidingTabStrip;
import com.fenrario.insecticides.objects.Product;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3 to 6: categories, product list, product detail and MainActivity's tabs. */
public class CatalogueTest extends AppTest {

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return names;
    }

    private ListView productList(String type) {
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("type", type);
        return (ListView) Robolectric.buildActivity(ProductListActivity.class, intent).setup().get()
                .findViewById(R.id.lvProducts);
    }

    private Product product(String name) {
        for (Product product : DatabaseHandler.getInstance(app).getAllProductsNew("en")) {
            if (product.getName().equals(name)) {
                return product;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void categoriesShowEightLabelledRowsEachOpeningItsList() throws Exception {
        storeProducts("en");
        ProductCategory activity = Robolectric.buildActivity(ProductCategory.class).setup().get();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.cotegoryContainer);
        assertEquals(8, container.getChildCount());
        String[] keys = activity.getResources().getStringArray(R.array.categoryList);
        String[] labels = activity.getResources().getStringArray(R.array.showCategoryList);
        for (int i = 0; i < 8; i++) {
            View row = container.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.imageviewIcon)).getDrawable());
            row.findViewById(R.id.rowCategory).performClick();
            Intent started = nextStarted(activity);
            assertEquals(ProductListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("type"));
        }
    }

    @Test
    public void productListShowsTheCategoryByNameAndOpensTheDetail() throws Exception {
        storeProducts("en");
        ListView list = productList("insecticide");
        assertEquals(java.util.Arrays.asList("Arrow", "Kite"), names(list));

        shadowOf(list).performItemClick(1);
        Intent started = nextStarted((android.app.Activity) list.getContext());
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Kite", ((Product) started.getSerializableExtra("prodSent")).getName());
        assertEquals("Kite", started.getStringExtra("itemTitle"));
    }

    @Test
    public void productListKeysForTagsAllAndEmptyCategories() throws Exception {
        storeProducts("en");
        assertEquals(java.util.Arrays.asList("Kite", "Shield"), names(productList("navratna")));
        assertEquals(java.util.Arrays.asList("Neem Guard", "Sweep"), names(productList("new_product")));
        assertEquals(java.util.Arrays.asList("Arrow", "Bloom", "Kite", "Neem Guard", "Shield", "Sweep"),
                names(productList("all_product")));
        assertTrue(names(productList("unknown")).isEmpty());
    }

    @Test
    public void productDetailShowsServerImageTabsAndEnlargedImage() throws Exception {
        storeProducts("en");
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("prodSent", product("Kite"));
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent)
                .setup().get();
        final ImageView image = (ImageView) activity.findViewById(R.id.ivProduct);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 48);

        assertTabs(activity, "Kite", "Chlorpyrifos 20% EC");

        image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainActivityShowsTheFourTabsOfTheProduct() throws Exception {
        storeProducts("en");
        Intent intent = new Intent(app, MainActivity.class).putExtra("prodSent", product("Sweep"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTabs(activity, "Sweep", "Glyphosate 41% SL");
    }

    /** Checks the tab strip's titles and that each page shows its part of the product. */
    private void assertTabs(android.app.Activity activity, String name, String technical) {
        SlidingTabStrip tabs = (SlidingTabStrip) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = {"Details", "Features", "Dosage", "Type"};
        assertEquals(4, tabs.getTabCount());
        String[][] expected = {{name, technical}, {"Quick knock-down"}, {"250 ml per acre", "Packing Available", "Disclaimer"},
                {name + " is a "}};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            pager.setCurrentItem(i, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            String text = text(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                    .getFragments().get(i).getView());
            for (String part : expected[i]) {
                assertTrue(text, text.contains(part));
            }
        }
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
