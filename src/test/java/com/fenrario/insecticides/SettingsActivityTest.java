/*
 * Checks the language list in settings and what choosing an entry does to the stored products.
 * languagesAfterFirstSync runs the language fetch and waits for six English products before
 * building the screen, while languages alone builds it with nothing stored. A click on row 1
 * should set the chosen language to hi; the products are replaced when the fetch succeeds and the
 * English ones stay when the server is down.
 */
package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.util.Worker;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 8: choosing another language refetches the products in it. */
public class SettingsActivityTest extends AppTest {

    private ListView languages() {
        return (ListView) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.lvLanguages);
    }

    /** The settings screen after the first sync stored the languages and English products. */
    private ListView languagesAfterFirstSync() throws Exception {
        Worker.getLanguages(app);
        waitFor(() -> DatabaseHandler.getInstance(app).getAllProductsNew("en").size() == 6);
        return languages();
    }

    @Test
    public void choosingAnotherLanguageReplacesTheProducts() throws Exception {
        final DatabaseHandler db = DatabaseHandler.getInstance(app);
        ListView list = languagesAfterFirstSync();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hindi", list.getAdapter().getItem(1));
        // English, row 0, is checked at the start, as the first sync chose it.
        assertEquals(0, list.getCheckedItemPosition());

        shadowOf(list).performItemClick(1);
        waitFor(() -> "hi".equals(Pref.Read(app, "languageSelected ")));
        assertTrue(db.getAllProductsNew("en").isEmpty());
        assertEquals(3, db.getAllProductsNew("hi").size());
    }

    @Test
    public void aFailedLanguageChangeKeepsTheProducts() throws Exception {
        ListView list = languagesAfterFirstSync();
        server.stop();
        shadowOf(list).performItemClick(1);
        // The chosen language changes even though the fetch fails, so the wait is on the
        // preference; the six English products must then still be there.
        waitFor(() -> "hi".equals(Pref.Read(app, "languageSelected ")));
        assertEquals(6, DatabaseHandler.getInstance(app).getAllProductsNew("en").size());
    }

    @Test
    public void withNoLanguageStoredTheListIsEmptyAndNothingIsFetched() throws Exception {
        ListView list = languages();
        assertEquals(0, list.getAdapter().getCount());
        // settle() lets any background fetch run first; the language preference must still be
        // unset.
        settle();
        assertEquals(null, Pref.Read(app, "languageSelected "));
    }
}
