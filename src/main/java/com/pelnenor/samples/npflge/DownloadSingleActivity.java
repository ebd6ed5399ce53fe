/*
 * Screen that adds one more pensioner to the device. A Download click passes the trimmed pension
 * number to an AsyncTask. The task checks connectivity and calls WelcomeActivity.download to store
 * the server's reply in tbl_pensioner. It then posts one runnable to the UI thread, which shows a
 * toast for offline, success, an empty or unreadable reply, or a JSON error. Close opens
 * MainActivity.
 */
package com.pelnenor.samples.npflge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import org.json.JSONException;

/**
 * Downloads one more pensioner by pension number from the MIS server onto the device.
 */
public class DownloadSingleActivity extends Activity {

    EditText editPenNo;
    Button buttonDownload;
    ImageButton buttonClose;
    DatabaseHelper myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_download_single);

        // Used only as the target of saveRows; on a new file the helper's first open creates the
        // tables.
        myDB = new DatabaseHelper(this);
        editPenNo      = (EditText) findViewById(R.id.editPenNo);
        buttonDownload = (Button) findViewById(R.id.buttonDownload);
        buttonClose    = (ImageButton) findViewById(R.id.buttonClose);

        onButtonDownloadClick();
        onButtonCloseClick();
    }

    public void onButtonDownloadClick() {
        buttonDownload.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Each click builds a new task, since an AsyncTask can be executed only once.
                new GetSinglePensioner().execute(editPenNo.getText().toString().trim());
            }
        });
    }

    public void onButtonCloseClick() {
        buttonClose.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Intent i = new Intent(DownloadSingleActivity.this, MainActivity.class);
                // This screen is not finished, so it stays on the back stack.
                startActivity(i);
            }
        });
    }

    int checkConnectivity() {
        return MainActivity.checkConnectivity(this);
    }

    private class GetSinglePensioner extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... penNo) {
            DownloadSingleActivity activity = DownloadSingleActivity.this;
            try {
                if (checkConnectivity() == 0) {
                    runOnUiThread(new NoInternetRunnable(activity));
                } else if (WelcomeActivity.download(myDB, "cloud_to_android_get_single_pensioner.php?pen_no=" + Uri.encode(penNo[0]), "tbl_pensioner") > 0) {
                    runOnUiThread(new DownloadSuccessRunnable(activity));
                } else {
                    runOnUiThread(new DownloadFailureRunnable(activity));
                }
            } catch (JSONException e) {
                // A reply that is not a JSON array ends here instead of throwing out of
                // doInBackground.
                runOnUiThread(new JsonErrorRunnable(activity, e));
            }
            return null;
        }
    }
}
