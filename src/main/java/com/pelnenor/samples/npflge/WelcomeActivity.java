/*
 * Lets the user fetch a pensioner's records from the MIS server and then open MainActivity. A
 * Download click starts three AsyncTasks, and each calls the static download() on its background
 * thread. download() reads one reply, parses it as a JSON array, hands the rows to
 * DatabaseHelper.saveRows for one table and returns the row count. Each task then posts one toast
 * runnable to the UI thread, chosen by connectivity, by that count or by a JSONException. The
 * tasks share the myDB helper and the static serverUrl.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The app's start: downloads a pensioner, the active verification exercise and the pensioner's
 * verification history from the MIS server, then proceeds to the dashboard.
 */
public class WelcomeActivity extends Activity {

    /* The MIS server address that every request builds on */
    public static String serverUrl = "http://203.0.113.10/mis/sciapi/";

    EditText editPenNo;
    Button buttonDownload, buttonProceed;
    DatabaseHelper myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);

        /* The database and its tables exist before the other screens open it by path */
        myDB = new DatabaseHelper(this);
        // getWritableDatabase() is what creates the file and runs onCreate; constructing the
        // helper alone opens nothing.
        myDB.getWritableDatabase();

        editPenNo      = (EditText) findViewById(R.id.editPenNo);
        buttonDownload = (Button) findViewById(R.id.buttonDownload);
        buttonProceed  = (Button) findViewById(R.id.buttonProceed);

        onButtonDownloadClick();
        onButtonProceedClick();
    }

    public void onButtonDownloadClick() {
        buttonDownload.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // The same trimmed number goes to the pensioner and history calls. An empty number
                // is still sent, and the reply decides which toast appears.
                String penNo = editPenNo.getText().toString().trim();
                // execute() queues all three tasks on AsyncTask's default serial executor, so they
                // run one after another in this order. Each shows one toast, so a click normally
                // produces three.
                new GetSinglePensioner().execute(penNo);
                new GetActiveVerificationSetting().execute();
                new GetVerificationHistory().execute(penNo);
            }
        });
    }

    public void onButtonProceedClick() {
        buttonProceed.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Delegates to MainActivity's check. The tasks and the no-internet runnables treat 0 as
     * offline.
     */
    int checkConnectivity() {
        return MainActivity.checkConnectivity(this);
    }

    /* Fetches the JSON rows of one server call into the table; returns how many came back,
       0 when the server could not be read */
    static int download(DatabaseHelper db, String call, String table) throws JSONException {
        StringBuilder body = new StringBuilder();
        try {
            // serverUrl is read at call time, so changing it redirects every later request.
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + call).openConnection();
            // Reads wait up to 50 s and the connection up to 55 s; a timeout arrives as an
            // IOException.
            conn.setReadTimeout(50000);
            conn.setConnectTimeout(55000);
            // For an HTTP error status, getInputStream() throws IOException, just as it does for a
            // network failure, and both lead to the return of 0 below.
            BufferedReader input = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Lines are joined without separators, which JSON does not need.
            for (String line; (line = input.readLine()) != null; ) {
                body.append(line);
            }
            conn.disconnect();
        } catch (IOException e) {
            return 0;
        }
        // A reply that is not a JSON array, such as an HTML page, throws JSONException to the
        // calling task. An empty array stores nothing and returns 0, which the tasks report as a
        // failure.
        JSONArray rows = new JSONArray(body.toString());
        db.saveRows(table, rows);
        return rows.length();
    }

    class GetSinglePensioner extends AsyncTask<String, Void, Void> {

        /**
         * The toast runnables receive the task, so they reach the activity through this field.
         */
        final WelcomeActivity activity = WelcomeActivity.this;

        @Override
        protected Void doInBackground(String... penNo) {
            try {
                if (checkConnectivity() == 0) {
                    runOnUiThread(new PensionerNoInternetRunnable(this));
                } else if (download(myDB, "cloud_to_android_get_single_pensioner.php?pen_no=" + Uri.encode(penNo[0]), "tbl_pensioner") > 0) {
                    runOnUiThread(new PensionerDownloadSuccessRunnable(this));
                } else {
                    runOnUiThread(new PensionerDownloadFailureRunnable(this));
                }
            } catch (JSONException e) {
                runOnUiThread(new PensionerJsonErrorRunnable(this, e));
            }
            return null;
        }
    }

    class GetActiveVerificationSetting extends AsyncTask<Void, Void, Void> {

        final WelcomeActivity activity = WelcomeActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (checkConnectivity() == 0) {
                    runOnUiThread(new VerificationSettingNoInternetRunnable(this));
                } else if (download(myDB, "cloud_to_android_get_active_verification.php", "tbl_verif_settings") > 0) {
                    runOnUiThread(new VerificationSettingDownloadSuccessRunnable(this));
                } else {
                    runOnUiThread(new VerificationSettingDownloadFailureRunnable(this));
                }
            } catch (JSONException e) {
                runOnUiThread(new VerificationSettingJsonErrorRunnable(this, e));
            }
            return null;
        }
    }

    class GetVerificationHistory extends AsyncTask<String, Void, Void> {

        final WelcomeActivity activity = WelcomeActivity.this;

        @Override
        protected Void doInBackground(String... penNo) {
            try {
                if (checkConnectivity() == 0) {
                    runOnUiThread(new VerificationHistoryNoInternetRunnable(this));
                } else if (download(myDB, "cloud_to_android_get_verification_history.php?pen_no=" + Uri.encode(penNo[0]), "tbl_verification") > 0) {
                    runOnUiThread(new VerificationHistoryDownloadSuccessRunnable(this));
                } else {
                    runOnUiThread(new VerificationHistoryDownloadFailureRunnable(this));
                }
            } catch (JSONException e) {
                runOnUiThread(new VerificationHistoryJsonErrorRunnable(this, e));
            }
            return null;
        }
    }
}
