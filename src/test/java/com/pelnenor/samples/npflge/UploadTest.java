/*
 * Tests the upload button against the test server, in steps that share one activity and database,
 * so their order matters. A post to a path the server does not serve leaves both records pending.
 * A post to the right path marks them uploaded and stores each on the server once. A third click
 * finds nothing pending, and a click with no active network is refused.
 */
package com.pelnenor.samples.npflge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UploadTest extends AppTestBase {

    @Test
    public void uploadSendsPendingRecordsAndMarksThem() throws Exception {
        ScreensTest.addVerification("PEN100200302", 2, 0);
        ScreensTest.addVerification("PEN100200303", 2, 0);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The server answers unknown paths with an error, so no record may be marked.
        WelcomeActivity.serverUrl = server.url() + "missing/";
        main.findViewById(R.id.buttonUpload).performClick();
        // The upload finishes after the click returns, so the test polls for the toast.
        waitFor(() -> "Pensioner(s) verification data upload failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count("tbl_verification", "has_uploaded = ?", "0"));

        WelcomeActivity.serverUrl = server.url();
        main.findViewById(R.id.buttonUpload).performClick();
        waitFor(() -> "Pensioner(s) verification data uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("tbl_verification", "has_uploaded = ?", "0"));
        assertEquals(1, server.rows("tbl_verification", "pen_no", "PEN100200302").length());
        assertEquals(1, server.rows("tbl_verification", "pen_no", "PEN100200303").length());

        // With nothing pending, the message appears without waiting.
        main.findViewById(R.id.buttonUpload).performClick();
        assertEquals("There is no Pensioner verification data pending upload on this device.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is read as having no internet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.buttonUpload).performClick();
        assertEquals("No internet available. Process terminated.", ShadowToast.getTextOfLatestToast());
    }
}
