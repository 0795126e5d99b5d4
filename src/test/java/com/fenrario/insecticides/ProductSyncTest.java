/*
 * Exercises the product sync: the first opening of the product screen, the update
 * Worker.checkDbVersionAndUpdate makes when the stored db version differs from the server's, and
 * the cases that must leave stored data alone. Versions and the chosen language are seeded through
 * Pref before the worker runs. Pref and the DatabaseHandler singleton are read back once
 * background work has been awaited or settled. The server side gives version 3, two languages and
 * six English products.
 */
package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.objects.Product;
import com.fenrario.insecticides.util.Worker;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Jobs 2 and 7: the first product sync, and the update on a new server db version. */
public class ProductSyncTest extends AppTest {

    private DatabaseHandler db() {
        return DatabaseHandler.getInstance(app);
    }

    @Test
    public void firstOpenOfProductsStoresLanguagesEnglishProductsAndVersion() throws Exception {
        Robolectric.buildActivity(ProductCategory.class).setup();
        assertTrue(ShadowToast.showedToast(
                "Please try after few minutes... Trying to get product detail from server"));

        // Both values are written in the background, so they are awaited together; the language
        // key is used as written, trailing space included.
        waitFor(() -> "3".equals(Pref.Read(app, "dbVersion")) && "en".equals(Pref.Read(app, "languageSelected ")));
        assertEquals(2, db().getAllLanguages().size());
        assertEquals("en", Pref.Read(app, "English"));
        ArrayList<Product> products = db().getAllProductsNew("en");
        assertEquals(6, products.size());
        // Only the chosen language is fetched, so Hindi has no products yet.
        assertTrue(db().getAllProductsNew("hi").isEmpty());
    }

    @Test
    public void firstOpenOfflineShowsNoDataAndFetchesNothing() throws Exception {
        goOffline();
        Robolectric.buildActivity(ProductCategory.class).setup();
        // Offline, the no-data toast shows at once; after settling, no language and no db version
        // may be stored.
        assertEquals("There is no data available at this time. Enable internet and restart the app",
                ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(db().getAllLanguages().isEmpty());
        assertNull(Pref.Read(app, "dbVersion"));
    }

    @Test
    public void newServerVersionRefetchesProductsAndStoresIt() throws Exception {
        Pref.Write(app, "dbVersion", "2");
        Pref.Write(app, "languageSelected ", "en");
        Worker.checkDbVersionAndUpdate(app);
        // Version 2 against the server's 3 makes the worker refetch the English products and store
        // 3.
        waitFor(() -> "3".equals(Pref.Read(app, "dbVersion")));
        assertEquals(6, db().getAllProductsNew("en").size());
    }

    @Test
    public void failedUpdateKeepsTheOldVersionSoTheNextStartRetries() throws Exception {
        Pref.Write(app, "dbVersion", "2");
        Pref.Write(app, "languageSelected ", "en");
        // Replacing the server's products with an empty array makes the refetch yield nothing, so
        // version 2 must stay for the next start to retry.
        server.data.add("products", new JsonArray());
        Worker.checkDbVersionAndUpdate(app);
        settle();
        assertEquals("2", Pref.Read(app, "dbVersion"));
    }

    /** A pool thread that parsed languages before already has its looper. */
    @Test
    public void languagesParseOnAThreadThatHasALooper() {
        // Status 1 with one language must return true and store exactly one language row.
        assertTrue(Worker.parseLanguageJSon(
                "{\"status\":\"1\",\"products\":[{\"id\":\"en\",\"language\":\"English\"}]}", app));
        assertEquals(1, db().getAllLanguages().size());
    }

    @Test
    public void sameServerVersionChangesNothing() throws Exception {
        Pref.Write(app, "dbVersion", "3");
        Pref.Write(app, "languageSelected ", "en");
        Worker.checkDbVersionAndUpdate(app);
        settle();
        assertTrue(db().getAllProductsNew("en").isEmpty());
        // With equal versions nothing is fetched, so the product table stays empty and 3 stays
        // stored.
        assertEquals("3", Pref.Read(app, "dbVersion"));
    }
}
