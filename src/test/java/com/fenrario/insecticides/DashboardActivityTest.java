package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenrario.insecticides.dal.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the manifest's launcher starts the dashboard, and each tile opens its screen. */
public class DashboardActivityTest extends AppTest {

    @Test
    public void launcherOpensDashboardWhoseTilesOpenTheirScreens() throws Exception {
        // The start checks the server's product version.
        Pref.Write(app, "dbVersion", "2");
        Pref.Write(app, "languageSelected ", "en");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        int[] tiles = {R.id.productsView, R.id.settingView, R.id.contactsView, R.id.aboutUsView,
                R.id.farmerView, R.id.photoGalleryView, R.id.precautionView, R.id.message,
                R.id.cropAdvisoryView};
        Class<?>[] screens = {ProductCategory.class, SettingsActivity.class, ContactUsActivity.class,
                AboutCategoryActivity.class, AddFarmerActivity.class, PhotoGallery.class,
                DoesDontActivity.class, MessageListActivity.class, CropAdvisory.class};
        for (int i = 0; i < tiles.length; i++) {
            View tile = dashboard.findViewById(tiles[i]);
            tile.performClick();
            assertEquals(screens[i].getName(), nextStarted(dashboard).getComponent().getClassName());
        }
        waitFor(() -> "3".equals(Pref.Read(app, "dbVersion")));
    }
}
