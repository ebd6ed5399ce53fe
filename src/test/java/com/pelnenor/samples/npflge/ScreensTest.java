/*
 * Tests the screens that read the device database. Tables are filled directly through
 * AppTestBase.sql with addPensioner and addVerification rather than through the server. Each test
 * builds an activity with Robolectric and reads back view text, toasts, WebView content or the
 * next started intent. These are compared with what the rows imply: dashboard counts and the
 * active exercise, history entries, search results with a masked phone, biometric module launches
 * and the Close targets.
 */
package com.pelnenor.samples.npflge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {

    /**
     * The view is cast to TextView, so the id must name a TextView or subclass. DownloadTest uses
     * this helper too.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void addPensioner(String penNo, String phone) {
        // No id is given, so SQLite assigns one. fingerprint1 is non-empty and iris1 empty, which
        // search shows as Yes and No.
        sql("INSERT INTO tbl_pensioner (pen_no, surname, phone, pstatus, picture, fingerprint1, iris1) VALUES (?, ?, ?, ?, ?, ?, ?)",
                penNo, "Adebayo", phone, "Retiree", "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAE0lEQVR4XmMQTT2AFTFgCg1mCQCByk6BakIMdgAAAABJRU5ErkJggg==", "FP1", "");
    }

    static void addVerification(String penNo, int verId, int hasUploaded) {
        // Date, time and mode are fixed; hasUploaded, 1 or 0, drives the history screen's Yes or
        // No.
        sql("INSERT INTO tbl_verification (pen_no, ver_id, ver_date, ver_time, ver_mode, has_uploaded) VALUES (?, ?, ?, ?, ?, ?)",
                penNo, verId, "2026-11-20", "09:15", "Fingerprint", hasUploaded);
    }

    @Test
    public void launcherOpensWelcomeAndProceedReachesDashboard() throws Exception {
        // The manifest's launcher opens WelcomeActivity, whose onCreate also creates the empty
        // database.
        Activity welcome = AppStart.launch();
        assertTrue(welcome instanceof WelcomeActivity);

        welcome.findViewById(R.id.buttonProceed).performClick();
        Intent proceed = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, proceed).setup().get();
        // Nothing was downloaded, so the dashboard counts zero pensioners.
        assertEquals("No OF PENSIONERS ON DEVICE: 0", text(main, R.id.textTotal));
    }

    @Test
    public void dashboardShowsCountsAndActiveExercise() {
        addPensioner("PEN1", "08031234567");
        addPensioner("PEN2", "08059876543");
        addPensioner("PEN3", "07061112233");
        // One verification record against three pensioners gives verified 1 and pending 3 − 1 = 2.
        addVerification("PEN1", 2, 0);
        sql("INSERT INTO tbl_verif_settings VALUES (?, ?, ?, ?, ?)", 1, "2025 Annual", "2025-01-06", "2025-03-28", 0);
        // Only the setting with status 1 is shown as active; the status 0 row is not used.
        sql("INSERT INTO tbl_verif_settings VALUES (?, ?, ?, ?, ?)", 2, "2026 Annual", "2026-11-02", "2027-01-29", 1);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No OF PENSIONERS ON DEVICE: 3", text(main, R.id.textTotal));
        assertEquals("No OF PENSIONERS VERIFIED: 1", text(main, R.id.textVerified));
        assertEquals("No OF PENSIONERS PENDING: 2", text(main, R.id.textPending));
        assertEquals("ACTIVE VERIFICATION: 2026 Annual", text(main, R.id.textVExercise));
        assertEquals("START DATE: 2026-11-02", text(main, R.id.textVDateStart));
        assertEquals("END DATE: 2027-01-29", text(main, R.id.textVDateEnd));

        // With no status 1 row left, each exercise label falls back to dashes.
        sql("UPDATE tbl_verif_settings SET status = ?", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ACTIVE VERIFICATION: --", text(main, R.id.textVExercise));
        assertEquals("START DATE: --", text(main, R.id.textVDateStart));
    }

    @Test
    public void historyListsEachRecordOrSaysThereIsNone() {
        // With tbl_verification empty, the screen only shows a toast.
        Robolectric.buildActivity(HistoryViewActivity.class).setup();
        assertEquals("No pensioner verification history is found on this device.", ShadowToast.getTextOfLatestToast());

        addVerification("PEN1", 1, 1);
        addVerification("PEN2", 2, 0);
        Activity history = Robolectric.buildActivity(HistoryViewActivity.class).setup().get();
        String page = shadowOf((WebView) history.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The page is the HTML last loaded into the WebView. has_uploaded 1 shows Uploaded Yes,
        // and 0 shows No.
        assertTrue(page.contains("<b>Pen No.:</b> PEN1<br><b>Date/Time of Verification:</b> 2026-11-20 - 09:15<br>"
                + "<b>Mode:</b> Fingerprint<br><b>Uploaded:</b> Yes<br>"));
        assertTrue(page.contains("<b>Pen No.:</b> PEN2<br>"));
        assertTrue(page.contains("<b>Uploaded:</b> No<br>"));
    }

    @Test
    public void searchShowsPensionerWithMaskedPhone() {
        addPensioner("PEN1", "08031234567");
        Activity search = Robolectric.buildActivity(SearchSingleActivity.class).setup().get();
        EditText editPenNo = search.findViewById(R.id.editPenNo);

        // Whitespace alone trims to empty, which sets an error on the field and shows no toast.
        editPenNo.setText("  ");
        search.findViewById(R.id.buttonSearch).performClick();
        assertEquals("Pension No is required to perform search.", editPenNo.getError().toString());
        assertNull(ShadowToast.getLatestToast());

        editPenNo.setText("PEN1");
        search.findViewById(R.id.buttonSearch).performClick();
        assertEquals(" >> Pension No.: PEN1", text(search, R.id.textPenNo));
        // An 11-character phone shows seven asterisks followed by its last four digits.
        assertEquals(" >> Phone No.: *******4567", text(search, R.id.textPhone));
        assertEquals(" >> Has Fingerprint? Yes", text(search, R.id.textFinger));
        assertEquals(" >> Has Iris? No", text(search, R.id.textIris));

        sql("INSERT INTO tbl_pensioner (pen_no, phone) VALUES (?, ?)", "PEN2", "12345");
        editPenNo.setText("PEN2");
        search.findViewById(R.id.buttonSearch).performClick();
        // A 5-character phone is masked completely: five asterisks and no digits.
        assertEquals(" >> Phone No.: *****", text(search, R.id.textPhone));

        editPenNo.setText("PEN9");
        search.findViewById(R.id.buttonSearch).performClick();
        // An unknown number hides the result views and shows a not-found toast.
        assertEquals(View.GONE, search.findViewById(R.id.textPenNo).getVisibility());
        assertEquals("No such pensioner found on the device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void biometricButtonsStartTheModuleOrSayItIsMissing() throws Exception {
        AppStart.launch(); // the welcome screen makes the database that MainActivity opens
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While Robolectric does not check activities, it records the intent even though the
        // module classes do not resolve, so the target names can be compared.
        main.findViewById(R.id.buttonFingerVerif).performClick();
        assertEquals("com.pelnenor.samples.npflge.fingers.FingerVerif",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.buttonIrisVerif).performClick();
        assertEquals("com.pelnenor.samples.npflge.irises.IrisActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // From here, starting an unresolved activity throws ActivityNotFoundException, and the
        // dashboard reports the missing module with a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.buttonFingerVerif).performClick();
        assertEquals("Biometric SDK not configured on this device. Fingerprint operations is terminated",
                ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.buttonIrisVerif).performClick();
        assertEquals("Biometric SDK not configured on this device. Iris operation is terminated",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeButtonsGoBack() throws Exception {
        AppStart.launch(); // the welcome screen makes the database that MainActivity opens
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonClose).performClick();
        // The dashboard's Close goes back to WelcomeActivity.
        assertStarted(main, WelcomeActivity.class);

        // The Close button on each of the other screens starts MainActivity.
        for (Class<? extends Activity> screen : java.util.List.of(HistoryViewActivity.class, SearchSingleActivity.class, DownloadSingleActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.buttonClose).performClick();
            assertStarted(activity, MainActivity.class);
        }
    }
}
