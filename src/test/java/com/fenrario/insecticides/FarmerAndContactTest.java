/*
 * Drives the farmer registration form and the contact-us screen through Robolectric. It clicks
 * their buttons, then checks the toasts, whether the activity finishes, the isRegister preference
 * and the forms recorded by the server. The helpers type into and read EditTexts by id, build a
 * fresh AddFarmerActivity, and fill every required field. The state is chosen by its label so that
 * the district spinner matches it before a district is picked. The failure cases check that no
 * success toast, registration flag, recorded post or saved farmer follows, and the success case
 * reopens the form to see the saved values filled back in.
 */
package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 9 and 10: farmer registration and contact us. */
public class FarmerAndContactTest extends AppTest {

    /**
     * Casts the found view to EditText, so the id must name an EditText in the activity's layout
     * or a ClassCastException follows; setText replaces earlier text, which lets fill run again on
     * a form already filled.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the field's current text back as a String, used to check that a reopened form shows
     * the saved farmer.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private boolean registered() {
        // Mode 0 is MODE_PRIVATE; a flag that was never written reads as false, so a fresh app
        // counts as not registered.
        return app.getSharedPreferences("insecticides", 0).getBoolean("isRegister", false);
    }

    private AddFarmerActivity farmerForm() {
        // setup() takes the activity through create, start and resume, so its views and spinners
        // exist before text is typed; each call gives a new instance, which is how the first test
        // reopens the form.
        return Robolectric.buildActivity(AddFarmerActivity.class).setup().get();
    }

    /** Fills the required fields and picks the state and its district. */
    private void fill(AddFarmerActivity form) {
        type(form, R.id.et_settings_name, "Ramesh");
        type(form, R.id.et_settings_village, "Khedi");
        type(form, R.id.et_settings_tehsil, "Sanwer");
        type(form, R.id.et_settings_phone_no, "9876543210");
        type(form, R.id.et_settings_city, "Indore");
        // The state goes first because picking it changes the district list; position 1 of the new
        // list is then selected, which for Madhya Pradesh is Indore, as the first test checks.
        pickState(form, "Madhya Pradesh");
        ((Spinner) form.findViewById(R.id.spDistrict)).setSelection(1);
    }

    /**
     * Scans from position 1 and selects the entry whose label equals the state; position 0 is the
     * one the missing-state case selects to leave the state unset, and an unknown label leaves the
     * selection unchanged.
     */
    private static void pickState(AddFarmerActivity form, String state) {
        Spinner states = (Spinner) form.findViewById(R.id.spState);
        for (int i = 1; i < states.getCount(); i++) {
            if (state.equals(states.getItemAtPosition(i))) {
                states.setSelection(i);
            }
        }
        // Idling the main looper runs the pending selection callback, so the district list matches
        // the new state before the caller reads or sets it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void farmerIsPostedSavedAndTheFormComesBackFilled() throws Exception {
        AddFarmerActivity form = farmerForm();
        fill(form);
        Spinner districts = (Spinner) form.findViewById(R.id.spDistrict);
        // After fill, the Madhya Pradesh list holds four entries and position 1 shows Indore.
        assertEquals(4, districts.getCount());
        assertEquals("Indore", districts.getSelectedItem());

        form.findViewById(R.id.btn_submit_farmer).performClick();
        // The form finishes at once on a valid submit, before the post has answered, so the
        // success toast is awaited below rather than asserted straight away.
        assertTrue(form.isFinishing());
        // The expected text ends with a space and must match the toast exactly.
        waitFor(() -> ShadowToast.showedToast("Your message posted successfully "));
        assertTrue(registered());
        // get(0) is the first form recorded for addFarmer; name, state, district and phone are the
        // posted fields checked.
        Map<String, String> posted = server.posted.get("addFarmer").get(0);
        assertEquals("Ramesh", posted.get("name"));
        assertEquals("Madhya Pradesh", posted.get("state"));
        assertEquals("Indore", posted.get("district"));
        assertEquals("9876543210", posted.get("phone"));

        // A second form built after the save is expected to open already filled from the stored
        // farmer.
        AddFarmerActivity again = farmerForm();
        assertEquals("Ramesh", text(again, R.id.et_settings_name));
        assertEquals("Indore", text(again, R.id.et_settings_city));
        // Idling lets the restored state selection refill the districts before the saved district
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Madhya Pradesh", ((Spinner) again.findViewById(R.id.spState)).getSelectedItem());
        assertEquals("Indore", ((Spinner) again.findViewById(R.id.spDistrict)).getSelectedItem());

        // Another state's list starts at its first district, not at the saved index.
        pickState(again, "Haryana");
        assertEquals("Hisar", ((Spinner) again.findViewById(R.id.spDistrict)).getSelectedItem());
    }

    @Test
    public void farmerNotTakenByTheServerIsNotReportedAsPosted() throws Exception {
        AddFarmerActivity form = farmerForm();
        fill(form);
        // With the server stopped the post fails; settle() lets the failed request end first,
        // since a negative check made too early would pass whatever the app did.
        server.stop();
        form.findViewById(R.id.btn_submit_farmer).performClick();
        settle();
        assertFalse(ShadowToast.showedToast("Your message posted successfully "));
        assertFalse(registered());
    }

    @Test
    public void farmerFormRefusesMissingFieldsAndOffline() throws Exception {
        AddFarmerActivity form = farmerForm();
        form.findViewById(R.id.btn_submit_farmer).performClick();
        // With every field empty, the first click gives this toast.
        assertEquals("Please provide all details", ShadowToast.getTextOfLatestToast());

        // Every required field but the state.
        fill(form);
        ((Spinner) form.findViewById(R.id.spState)).setSelection(0);
        form.findViewById(R.id.btn_submit_farmer).performClick();
        // A second toast shows the blank state was refused as well; its text is not asserted, only
        // that the count went from one to two.
        assertEquals(2, ShadowToast.shownToastCount());

        // fill runs again to restore the state, which the step before set back to position 0.
        fill(form);
        goOffline();
        form.findViewById(R.id.btn_submit_farmer).performClick();
        // The farmer form's offline text has no final period, unlike the contact screen's.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        settle();
        assertTrue(server.posted.isEmpty());
        // After settling, neither a recorded post nor a stored farmer may exist.
        assertNull(com.fenrario.insecticides.util.Utility.getFarmerData(app));
    }

    @Test
    public void contactUsPostsTheMessageAndCloses() throws Exception {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        type(activity, R.id.et_contact_us, "When is Sweep in stock?");
        type(activity, R.id.et_email_sender_contact_us, "farmer@example.com");
        activity.findViewById(R.id.btn_submit_contact_us).performClick();
        // The screen closes right after the click, so the post is awaited by polling for the
        // contactUs entry.
        assertTrue(activity.isFinishing());
        waitFor(() -> server.posted.containsKey("contactUs"));
        Map<String, String> posted = server.posted.get("contactUs").get(0);
        assertEquals("When is Sweep in stock?", posted.get("message"));
        assertEquals("farmer@example.com", posted.get("email"));
        waitFor(() -> ShadowToast.showedToast("Your message posted successfully "));
    }

    @Test
    public void contactUsRefusesEmptyFieldsBadEmailAndOffline() throws Exception {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit_contact_us).performClick();
        // The refusals come in order: empty fields, then an address whose domain has no dot, then
        // offline; each step keeps the text typed in the step before.
        assertEquals("Please fill the fields", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_contact_us, "Hello");
        type(activity, R.id.et_email_sender_contact_us, "farmer@example");
        activity.findViewById(R.id.btn_submit_contact_us).performClick();
        assertEquals("Email not valid", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_email_sender_contact_us, "farmer@example.com");
        goOffline();
        activity.findViewById(R.id.btn_submit_contact_us).performClick();
        // This offline text ends with a period, unlike the farmer form's.
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        settle();
        assertTrue(server.posted.isEmpty());
    }

    @Test
    public void socialButtonsOpenTheirPages() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The arrays run in parallel: button i must start a VIEW intent whose URI host is
        // hosts[i]; only the host is checked, not the path.
        int[] buttons = {R.id.ibFacebook, R.id.ibTwitter, R.id.ibYoutube};
        String[] hosts = {"www.facebook.com", "twitter.com", "www.youtube.com"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent view = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(hosts[i], view.getData().getHost());
        }
    }
}
