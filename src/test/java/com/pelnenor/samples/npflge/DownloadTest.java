/*
 * Tests the download screens against the MisServer from AppTestBase. Each case goes through
 * download(), which builds a screen, types a pension number, clicks Download and waits until the
 * toast count reaches a given total. The count accumulates within one test, so later calls pass
 * the running total, for example 3, then 6, then 9. The tests then check toast texts and row
 * counts after a repeated download, an unknown number, no network and a non-JSON reply.
 */
package com.pelnenor.samples.npflge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppTestBase {

    static Activity download(Class<? extends Activity> screen, String penNo, int toasts) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.editPenNo)).setText(penNo);
        activity.findViewById(R.id.buttonDownload).performClick();
        // Each started task shows one toast, so reaching the expected total means every task has
        // finished.
        waitFor(() -> ShadowToast.shownToastCount() == toasts);
        return activity;
    }

    @Test
    public void welcomeDownloadStoresPensionerExerciseAndHistory() throws Exception {
        Activity welcome = download(WelcomeActivity.class, "PEN100200301", 3);
        assertTrue(ShadowToast.showedToast("Pensioner data downloaded successfully. Click Proceed to continue."));
        assertTrue(ShadowToast.showedToast("Verification data downloaded successfully."));
        assertTrue(ShadowToast.showedToast("Verification history data downloaded successfully."));
        // saveRows marks downloaded history as uploaded, so the record counts with has_uploaded 1.
        assertEquals(1, count("tbl_verification", "pen_no = ? AND has_uploaded = ?", "PEN100200301", "1"));

        welcome.findViewById(R.id.buttonProceed).performClick();
        // MainActivity is built from the intent Proceed started, and its labels read the rows just
        // stored.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        assertEquals("No OF PENSIONERS ON DEVICE: 1", ScreensTest.text(main, R.id.textTotal));
        assertEquals("ACTIVE VERIFICATION: 2026 Annual Verification", ScreensTest.text(main, R.id.textVExercise));

        // the same download again replaces what the device holds
        download(WelcomeActivity.class, "PEN100200301", 6);
        // The second download's three toasts bring the total to 6, and replace() overwrites rather
        // than adds, so each table still holds one row.
        assertEquals(1, count("tbl_pensioner", null));
        assertEquals(1, count("tbl_verif_settings", null));
        assertEquals(1, count("tbl_verification", null));
    }

    @Test
    public void welcomeDownloadReportsUnknownNumberOfflineAndBadReply() throws Exception {
        // The pensioner and history calls fail for the unknown number, while the exercise call
        // does not use it; together they give three toasts.
        download(WelcomeActivity.class, "PEN999", 3);
        assertTrue(ShadowToast.showedToast("Unable to download pensioner data from server. Either the Pension No is wrong or is inactive."));
        assertTrue(ShadowToast.showedToast("Unable to download verification history data from server. No existing record"));
        assertEquals(0, count("tbl_pensioner", null));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, each task takes its offline branch, so all three toasts carry
        // the no-internet text and nothing is stored. The network is restored afterwards for the
        // next step.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        download(WelcomeActivity.class, "PEN100200301", 6);
        assertEquals("No internet available. Process terminated.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("tbl_pensioner", null));
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // Port 0 lets the system pick a free port. The server answers every path with status 200
        // and an HTML page, so download() reads it without an IOException and new JSONArray
        // throws.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>Service Unavailable</html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        WelcomeActivity.serverUrl = "http://127.0.0.1:" + html.getAddress().getPort() + "/";
        try {
            // Three JSON error toasts bring the total to 9, and finally stops the server even if
            // the wait fails.
            download(WelcomeActivity.class, "PEN100200301", 9);
        } finally {
            html.stop(0);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
    }

    @Test
    public void downloadSingleAddsAPensionerThatSearchFinds() throws Exception {
        // Each DownloadSingleActivity click makes one call, so the total rises by one per
        // download, and two different numbers leave two pensioner rows.
        download(DownloadSingleActivity.class, "PEN100200301", 1);
        download(DownloadSingleActivity.class, "PEN100200302", 2);
        assertEquals("Pensioner data downloaded successfully on this device.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("tbl_pensioner", null));

        Activity search = Robolectric.buildActivity(SearchSingleActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.editPenNo)).setText("PEN100200302");
        // The search reads the row the second download stored.
        search.findViewById(R.id.buttonSearch).performClick();
        assertEquals(" >> Surname: Okafor", ScreensTest.text(search, R.id.textSurname));

        // The unknown number gives the failure toast as the third.
        download(DownloadSingleActivity.class, "PEN999", 3);
        assertEquals("Unable to download pensioner data from server. Either the Pension No is wrong or is inactive.", ShadowToast.getTextOfLatestToast());
    }
}
