/*
 * Shows a dashboard of one pensioner's details, the active verification exercise and device-wide
 * counts, all read from a local SQLite database file at a fixed path, and uploads pending
 * verification records to a server. onCreate reads the pensioner, the verification status, the
 * active exercise and the counters, and wires each button to its screen or action. onResume
 * recounts, and flashes the upload button red while any tbl_verification row still has
 * has_uploaded = 0. The upload button checks connectivity, then runs
 * PostPensionersVerificationData in the background. That task posts each pending row as JSON and
 * sets has_uploaded = 1 once the server confirms it. colorAnim, pDialog and myDB are shared
 * between these paths.
 */
package com.pelnenor.samples.npflge;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {

 ImageButton buttonClose;
 Button     buttonFingerVerif, buttonIrisVerif, buttonHistory, buttonSingleSearch, buttonDownloadSingle, buttonUpload;
 TextView textCategory, textPenNo, textSurname, textPhone, textUpload, textVExercise, textVDateStart, textVDateEnd, textTotal, textPending, textVLocation, textVerified;

 ImageView imageViewPicture;

 /**
  * Used only for getVerifiedPensionersForSync, by the upload click handler and by the background
  * task; every other read opens the database file directly.
  */
 DatabaseHelper myDB;
 
 /**
  * Created in onPreExecute and dismissed in onPostExecute, so it must be a field that both
  * callbacks of the task can reach.
  */
 private ProgressDialog pDialog;

 // The upload button's flash, kept so that a later refresh can stop it
 private ObjectAnimator colorAnim;

 /**
  * Filled by the first query in onCreate; penno then keys the verification query. If tbl_pensioner
  * is empty, these keep "" and picture stays null.
  */
 String id = "", penno = "", sname = "", phone = "", cat ="", picture, maskedPhone;
 String title, date_from, date_to;
 /**
  * has_uploaded becomes "--" with no joined verification row, "No" when the row's has_uploaded is
  * "0", and "Yes" otherwise; has_verified follows from it.
  */
 String upload = "", has_uploaded = "0", has_uploaded_db, has_verified;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Android requires requestWindowFeature before setContentView adds content; reversing the order
  // throws at runtime.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  setContentView(R.layout.activity_main);



  // Built before the listeners are wired because the upload handler uses myDB.
  myDB = new DatabaseHelper(this);

        /* Attach the variables to their layout Ids*/
        buttonClose 		= (ImageButton) findViewById(R.id.buttonClose);
        buttonFingerVerif 	= (Button) findViewById(R.id.buttonFingerVerif);
        buttonIrisVerif 	= (Button) findViewById(R.id.buttonIrisVerif);
        buttonUpload        = (Button) findViewById(R.id.buttonUpload);
        buttonHistory 		= (Button) findViewById(R.id.buttonHistory);
        buttonSingleSearch 	= (Button) findViewById(R.id.buttonSingleSearch);
        buttonDownloadSingle= (Button) findViewById(R.id.buttonDownloadSingle);

        textPenNo			= (TextView) findViewById(R.id.textPenNo);
        textSurname			= (TextView) findViewById(R.id.textSurname);
        textPhone			= (TextView) findViewById(R.id.textPhone);
        textCategory		= (TextView) findViewById(R.id.textCategory);
        textUpload			= (TextView) findViewById(R.id.textUpload);
        textVerified        = (TextView) findViewById(R.id.textVerified);
        textVExercise       = (TextView) findViewById(R.id.textVExercise);
        textVDateStart      = (TextView) findViewById(R.id.textVDateStart);
        textVDateEnd        = (TextView) findViewById(R.id.textVDateEnd);

        textTotal           = (TextView) findViewById(R.id.textTotal);
        textPending         = (TextView) findViewById(R.id.textPending);
        textVLocation       = (TextView) findViewById(R.id.textVLocation);

       imageViewPicture     =(ImageView) findViewById(R.id.imageViewPicture);


        /* Here, we implement the OnClick Listeners */
        onButtonCloseClick();
        // Each of these methods dereferences a button field, so the calls must come after the
        // findViewById assignments above.
        onButtonFingerVerifClick();
        onButtonIrisVerifClick();
        onButtonUploadClick();
        onButtonHistoryClick();
        onButtonSingleSearchClick();
        onButtonDownloadSingleClick();


    /* Load the pensioner details; the last row read wins */
    File npflmismobileDBPath = new File("/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db");
    // Each query below opens its own read-only connection and closes it, together with its cursor,
    // before the next one opens.
    SQLiteDatabase myDataBase;
    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
    String selectQuery= "SELECT id, pen_no, surname, phone, pstatus, picture FROM tbl_pensioner";
    Cursor cursor = myDataBase.rawQuery(selectQuery, null);
    // Every row overwrites the same fields, so after the loop they hold the last row returned.
    if (cursor.moveToFirst()){
        do {
            id = cursor.getString(cursor.getColumnIndex("id"));
            penno = cursor.getString(cursor.getColumnIndex("pen_no"));
            sname = cursor.getString(cursor.getColumnIndex("surname"));
            phone = cursor.getString(cursor.getColumnIndex("phone"));
            cat  = cursor.getString(cursor.getColumnIndex("pstatus"));
            picture  = cursor.getString(cursor.getColumnIndex("picture"));

        } while (cursor.moveToNext());
    }

    cursor.close();
    myDataBase.close();

    /* Get the verification and upload status of the pensioner */

    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

    // Joins each exercise setting to this pensioner's verification rows through vid = ver_id; only
    // has_uploaded is kept, again from the last row.
    selectQuery= "SELECT a.vid, a.title, a.date_from, a.date_to, a.status, b.ver_id, b.has_uploaded FROM tbl_verif_settings a, tbl_verification b WHERE a.vid = b.ver_id AND b.pen_no = ? ";

    // penno is bound as a parameter rather than concatenated into the SQL; an empty penno matches
    // only rows whose pen_no is ''.
    cursor = myDataBase.rawQuery(selectQuery, new String[]{String.valueOf(penno)});

    if (cursor.moveToFirst()){
        do {
            has_uploaded_db  = cursor.getString(cursor.getColumnIndex("has_uploaded"));
        } while (cursor.moveToNext());
    }
    cursor.close();
    myDataBase.close();

    // The joined row count picks the status: 0 rows gives "--"; one row with has_uploaded "0"
    // gives "No"; one row with "1" gives "Yes".
    if (cursor.getCount() == 0) {
        /* means the verification has not taken place, or it is still wanting */
        has_uploaded = "--";
    } else {
        if(has_uploaded_db.equals("0")) {
            has_uploaded = "No";
        } else {
            has_uploaded = "Yes";
        }
    }

    // A status other than "--" means the count was nonzero, so any pensioner with a joined row
    // ends up with has_verified "Yes".
    if (has_uploaded.equals("--")) {
        has_verified = "--";
    } else {
        if (cursor.getCount() == 0) {
            /* means the verification has not taken place, or it is still wanting */
            has_verified = "No";
        } else {
            has_verified = "Yes";
        }
    }


    /* Get the details of the active verification  */

    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

    // Active exercises are those with status = 1; if several exist, the title and dates come from
    // the last row.
    selectQuery= "SELECT a.vid, a.title, a.date_from, a.date_to, a.status FROM tbl_verif_settings a WHERE a.status = 1 ";

    cursor = myDataBase.rawQuery(selectQuery, null);
    // This reference is kept so that its row count can decide below whether the "--" placeholders
    // are shown.
    Cursor activeVerificationCursor = cursor;

    if (cursor.moveToFirst()){
        do {
            title = cursor.getString(cursor.getColumnIndex("title"));
            date_from = cursor.getString(cursor.getColumnIndex("date_from"));
            date_to = cursor.getString(cursor.getColumnIndex("date_to"));
        } while (cursor.moveToNext());
    }
    cursor.close();
    myDataBase.close();

    /* get the stats on the main screen */
    /* get the total number of pensioners */
    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

        // Only the row count is used, so the selected columns have no effect on the result.
        selectQuery= "SELECT id, verification_location FROM tbl_pensioner";
        cursor = myDataBase.rawQuery(selectQuery, null);

    int TotalNoPensioners = cursor.getCount();
    cursor.close();
    myDataBase.close();

    // get the number of verified records
    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

    selectQuery= "SELECT id FROM tbl_verification";
    cursor = myDataBase.rawQuery(selectQuery, null);

    int TotalNoVerified = cursor.getCount();
    cursor.close();
    myDataBase.close();

    // pending
    int NoPending = TotalNoPensioners - TotalNoVerified;

    /* Details of the active verification exercise */
    String VExercise = "", VExerciseStart = "", VExerciseEnd = "";

    // With no active exercise, all three labels show "--" instead of the last-read title and
    // dates.
    if (activeVerificationCursor.getCount() == 0) {
        VExercise = "--";
        VExerciseStart = "--";
        VExerciseEnd = "--";
    } else {
        VExercise = title;
        VExerciseStart = date_from;
        VExerciseEnd = date_to;
    }

    // Location
    textVLocation.setText("LOCATION: " + "Abuja");
    textVExercise.setText("ACTIVE VERIFICATION: " + VExercise);
    textVDateStart.setText("START DATE: " + VExerciseStart);
    textVDateEnd.setText("END DATE: " + VExerciseEnd);

    textTotal.setText("No OF PENSIONERS ON DEVICE: " + TotalNoPensioners);
    textVerified.setText("No OF PENSIONERS VERIFIED: " + TotalNoVerified);
    textPending.setText("No OF PENSIONERS PENDING: " + NoPending);

		/* Get the number of records yet to be uploaded */
    myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

    // Rows still waiting to reach the server are those with has_uploaded = 0; this is the same
    // test onResume uses to decide on the flashing.
    selectQuery= "SELECT id FROM tbl_verification WHERE has_uploaded = 0";
    cursor = myDataBase.rawQuery(selectQuery, null);
    int NoUnsynched = cursor.getCount();
    cursor.close();
    myDataBase.close();


  }


  @Override
  public void onResume() {
      // Runs after onCreate and on every return to this screen, so the counters pick up
      // verifications added or uploaded elsewhere.
      super.onResume();

      File npflmismobileDBPath = new File("/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db");
      SQLiteDatabase myDataBase;

      // get the total number of pensioners
      myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
      String selectQuery= "SELECT id, verification_location FROM tbl_pensioner";
      Cursor cursor = myDataBase.rawQuery(selectQuery, null);
      int TotalNoPensioners = cursor.getCount();
      cursor.close();
      myDataBase.close();

      // get the number of verified records
      myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
      selectQuery= "SELECT id FROM tbl_verification";
      cursor = myDataBase.rawQuery(selectQuery, null);
      int TotalNoVerified = cursor.getCount();
      cursor.close();
      myDataBase.close();

      // pending
      int NoPending = TotalNoPensioners - TotalNoVerified;

      textTotal.setText("No OF PENSIONERS ON DEVICE: " + TotalNoPensioners);
      textVerified.setText("No OF PENSIONERS VERIFIED: " + TotalNoVerified);
      textPending.setText("No OF PENSIONERS PENDING: " + NoPending);

      /* Get the number of records yet to be uploaded */
      myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

      selectQuery= "SELECT id FROM tbl_verification WHERE has_uploaded = 0";
      cursor = myDataBase.rawQuery(selectQuery, null);
      int NoUnsynched = cursor.getCount();
      cursor.close();
      myDataBase.close();


      // Flash the upload button while records are pending upload
      if (colorAnim != null) colorAnim.cancel();
      // ofInt with "backgroundColor" calls setBackgroundColor on each frame, animating from red to
      // transparent.
      colorAnim = ObjectAnimator.ofInt(buttonUpload, "backgroundColor", Color.RED, Color.TRANSPARENT);
      if (NoUnsynched > 0) {

          // ArgbEvaluator blends the colours channel by channel instead of as raw ints. Each pass
          // takes 700 ms; 20 repeats give 21 passes, about 14.7 s in all. REVERSE makes odd passes
          // run red to transparent, so the 21st ends transparent.
          colorAnim.setDuration(700);
          colorAnim.setEvaluator(new ArgbEvaluator());
          colorAnim.setRepeatCount(20);
          colorAnim.setRepeatMode(ValueAnimator.REVERSE);
          colorAnim.start();
      } else {
          // No pending rows: this animator is never started. The button is cleared now, and the
          // posted runnable runs on the main thread after the current work finishes.
          buttonUpload.setBackgroundColor(Color.TRANSPARENT);
          Handler handler = new Handler();
          handler.postDelayed(new Runnable() {
              public void run() {

                  // Stopping the unstarted animator here keeps it from changing the background
                  // after the button has been cleared.
                  colorAnim.removeAllListeners();
                  colorAnim.end();
                  colorAnim.cancel();

                  buttonUpload.setBackgroundColor(Color.TRANSPARENT);
              }
          }, 0);
      }



  }


  /* Here, we activate the OnClick Listeners of our various Buttons */ 
  /* Button Close OnClick */
  public void onButtonCloseClick() {
  	buttonClose.setOnClickListener(new OnClickListener() { 
  		@Override public void onClick(View v) {
  		 // Always true, since this listener is attached only to buttonClose.
  		 if(v.getId() == R.id.buttonClose) {
  			// finish() is not called, so this activity stays on the back stack under
  			// WelcomeActivity.
  			Intent i = new Intent(MainActivity.this, WelcomeActivity.class);
  	     	startActivity(i);
  		 }

  		} 
  	});
  }
    public void onButtonFingerVerifClick() {
      buttonFingerVerif.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
              if (v.getId() == R.id.buttonFingerVerif) {

                  try {
                      // The explicit component is given in "package/class" form and parsed by
                      // unflattenFromString. If that activity is not declared, startActivity
                      // throws ActivityNotFoundException and a toast is shown instead.
                      Intent intent = new Intent("android.intent.action.MAIN");
                      intent.setComponent(ComponentName.unflattenFromString("com.pelnenor.samples.npflge/com.pelnenor.samples.npflge.fingers.FingerVerif"));
                      intent.addCategory("android.intent.category.LAUNCHER");
                      startActivity(intent);
                  } catch (ActivityNotFoundException e) {

                      Toast.makeText(MainActivity.this, "Biometric SDK not configured on this device. Fingerprint operations is terminated",
                              Toast.LENGTH_SHORT).show();

                  }

              }

          }
      });
  }
  
  public void onButtonIrisVerifClick() {
  	buttonIrisVerif.setOnClickListener(new OnClickListener() { 
  		@Override public void onClick(View v) {
  		 if(v.getId() == R.id.buttonIrisVerif) {
  			
  			try	{   
            	Intent intent = new Intent("android.intent.action.MAIN");
            	// Same launch pattern as the fingerprint button, aimed at the iris activity, with
            	// its own toast on ActivityNotFoundException.
            	intent.setComponent(ComponentName.unflattenFromString("com.pelnenor.samples.npflge/com.pelnenor.samples.npflge.irises.IrisActivity"));
            	intent.addCategory("android.intent.category.LAUNCHER");
            	startActivity(intent);
        	} catch (ActivityNotFoundException e) {
         
            Toast.makeText(MainActivity.this, "Biometric SDK not configured on this device. Iris operation is terminated", 
            Toast.LENGTH_SHORT).show();
      
     		}
  			
  		 }
  		 
  		} 
  	});
  }

    public void onButtonHistoryClick() {
        buttonHistory.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if(v.getId() == R.id.buttonHistory) {
                    // A plain explicit intent; nothing is passed along.
                    Intent i = new Intent(MainActivity.this, HistoryViewActivity.class);
                    startActivity(i);
                }

            }
        });
    }

    public void onButtonSingleSearchClick() {
        buttonSingleSearch.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if(v.getId() == R.id.buttonSingleSearch) {
                    // A plain explicit intent to the single-search screen, with no extras.
                    Intent i = new Intent(MainActivity.this, SearchSingleActivity.class);
                    startActivity(i);
                }

            }
        });
    }

    public void onButtonDownloadSingleClick() {
        buttonDownloadSingle.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if(v.getId() == R.id.buttonDownloadSingle) {
                    // A plain explicit intent to the single-download screen, with no extras.
                    Intent i = new Intent(MainActivity.this, DownloadSingleActivity.class);
                    startActivity(i);
                }

            }
        });
    }

    public void onButtonUploadClick() {
    	buttonUpload.setOnClickListener(new OnClickListener() {
  		@Override public void onClick(View v) {
  		 if(v.getId() == R.id.buttonUpload) {

             // Check internet availability
             if (checkConnectivity(MainActivity.this) == 0) {
                 Toast.makeText(MainActivity.this, "No internet available. Process terminated.",
                         Toast.LENGTH_SHORT).show();

             } else {

                // check for data to be transmitted
                 Cursor res = myDB.getVerifiedPensionersForSync();
                 if (res.getCount() == 0) {
                     Toast.makeText(MainActivity.this,
                             "There is no Pensioner verification data pending upload on this device.", Toast.LENGTH_SHORT).show();
                 } else {

                     /* Begin Transmission of Pensioner Verification Data */
                     new PostPensionersVerificationData().execute();

                     // Refresh the counters
                     File npflmismobileDBPath = new File("/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db");
                     SQLiteDatabase myDataBase;

                     // get the total number of pensioners
                     myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
                     String selectQuery= "SELECT id, verification_location FROM tbl_pensioner";
                     Cursor cursor = myDataBase.rawQuery(selectQuery, null);
                     int TotalNoPensioners = cursor.getCount();
                     cursor.close();
                     myDataBase.close();

                     // get the number of verified records
                     myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
                     selectQuery= "SELECT id FROM tbl_verification";
                     cursor = myDataBase.rawQuery(selectQuery, null);
                     int TotalNoVerified = cursor.getCount();
                     cursor.close();
                     myDataBase.close();

                     // pending
                     int NoPending = TotalNoPensioners - TotalNoVerified;
                     textTotal.setText(" >> No of Pensioners on Device: " + TotalNoPensioners);
                     textVerified.setText(" >> No of Pensioners Verified: " + TotalNoVerified);
                     textPending.setText(" >> No of Pensioner Pending: " + NoPending);

                     /* Get the number of records yet to be uploaded */
                     myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);

                     selectQuery= "SELECT id FROM tbl_verification WHERE has_uploaded = 0";
                     cursor = myDataBase.rawQuery(selectQuery, null);
                     int NoUnsynched = cursor.getCount();
                     cursor.close();
                     myDataBase.close();

                     if (colorAnim != null) colorAnim.cancel();
                     colorAnim = ObjectAnimator.ofInt(buttonUpload, "backgroundColor", Color.RED, Color.TRANSPARENT);
                     // Same flash settings as onResume: 21 passes of 700 ms, ending transparent.
                     if (NoUnsynched > 0) {

                         colorAnim.setDuration(700);
                         colorAnim.setEvaluator(new ArgbEvaluator());
                         colorAnim.setRepeatCount(20);
                         colorAnim.setRepeatMode(ValueAnimator.REVERSE);
                         colorAnim.start();
                     } else {

                         // The animator was never started here; the button is cleared, then set
                         // green to show nothing is pending, and the posted runnable cancels the
                         // animator on the main thread.
                         colorAnim.removeAllListeners();
                         colorAnim.end();
                         colorAnim.cancel();
                         buttonUpload.setBackgroundColor(Color.TRANSPARENT);

                         Handler handler = new Handler();
                         buttonUpload.setBackgroundColor(Color.GREEN);
                         handler.postDelayed(new Runnable() {
                             public void run() {

                                 colorAnim.cancel();
                             }
                         }, 0);
                     }
                 }
                 res.close();

             }

  		 }
  		 
  		} 
  	});
  }

    /* 1 while the device has a connected network, else 0 */
    static int checkConnectivity(Context context) {

        // getActiveNetworkInfo returns null when there is no default network, which is handled
        // below as 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // All three checks must pass; a network that is present but not connected gives 0.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return 1;
        } else {
            return 0;
        }

    }

    // Uploads the verification records pending upload to the server
    private class PostPensionersVerificationData extends AsyncTask<Void, Void, Void> {

        // Set when a record is not confirmed by the server
        private boolean failed;

        /**
         * Runs on the main thread before doInBackground. The dialog is not cancelable, so it stays
         * up until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show progress dialog
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Uploading pensioner(s) verification data. Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Get total verified pensioner data to be synched
            Cursor res = myDB.getVerifiedPensionersForSync();
            // Zero rows means another path already uploaded everything; the loop and the HTTP work
            // are skipped.
            if (res.getCount() == 0) {
                Toast.makeText(MainActivity.this,
                        "No pending pensioner(s) verification data for upload found.", Toast.LENGTH_SHORT).show();
            } else {
                // Parse each pensioner's details and upload them alone
                for (res.moveToFirst(); !res.isAfterLast(); res.moveToNext() ){
                    // Each row gets its own one-element array and its own request. For example, a
                    // row with id "7" and a null column c is sent as [{"id":"7","c":""}].
                    JSONArray resultSet    = new JSONArray();

                    int totalColumn = res.getColumnCount();
                    JSONObject rowObject = new JSONObject();

                    for( int i=0 ;  i< totalColumn ; i++ )
                    {
                        // Null values become "", so every column name appears as a key. A
                        // JSONException from put is logged, and only that column is left out.
                        if( res.getColumnName(i) != null ) {
                            try {
                                if (res.getString(i) != null) {
                                    Log.d("TAG_NAME", res.getString(i));

                                    rowObject.put(res.getColumnName(i), res.getString(i));
                                } else {

                                    rowObject.put(res.getColumnName(i), "");

                                }
                            } catch (Exception e) {
                                Log.d("TAG_NAME", e.getMessage());
                            }
                        }
                    }
                    resultSet.put(rowObject);
                    Log.d("TAG_NAME", resultSet.toString());

                    String resultSetJson = resultSet.toString();

                    // Upload to the Server
                    try {

                        // The script name is appended directly, so serverUrl must already end with
                        // a path separator.
                        URL url = new URL(WelcomeActivity.serverUrl + "android_to_cloud_post_verification_data.php");
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                        try {
                            conn.setRequestProperty("Content-Type", "application/json");
                            // Both timeouts are in milliseconds: 50 s to read, 55 s to connect.
                            conn.setReadTimeout(50000);
                            conn.setConnectTimeout(55000);
                            conn.setRequestMethod("POST");
                            conn.setDoInput(true);
                            conn.setDoOutput(true);

                            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                            // The JSON is URL-encoded and then written by writeUTF, which sends a
                            // two-byte length followed by the bytes. Encoded output longer than
                            // 65535 bytes throws UTFDataFormatException, an IOException, which the
                            // inner catch treats as a failure.
                            String encoded = URLEncoder.encode(resultSetJson, "UTF-8");

                            printout.writeUTF(encoded);
                            Log.d("json out DEBUG: ", resultSetJson);
                            printout.flush();
                            printout.close();

                            // Opening the input stream completes the request and waits for the
                            // server's reply.
                            BufferedReader input = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                            String responseCode = input.readLine(); // first line of the server's reply confirms the insert
                            Log.d("Response code: ", responseCode);
                            conn.disconnect();

                            // The comparison includes the quote marks, so only a JSON string
                            // "Successful" on the first line counts as confirmation.
                            if (responseCode.equals("\"Successful\"")) {

                                // update locally
                                File npflmismobileDBPath = new File("/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db");
                                // Only confirmed rows are set to has_uploaded = 1; every other row
                                // stays at 0 and is sent again on the next upload. The id is read
                                // from the task's cursor row.
                                SQLiteDatabase myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READWRITE);
                                String updateUploaded = "UPDATE tbl_verification SET has_uploaded = 1 WHERE id =" + res.getString(res.getColumnIndex("id"));
                                SQLiteStatement updateStmt = myDataBase.compileStatement(updateUploaded);
                                updateStmt.execute();
                                myDataBase.close();

                            } else {
                                // The loop goes on to the next row. One failure is enough to make
                                // the final toast report failure, even if other rows were
                                // confirmed.
                                failed = true;
                            }

                        } catch (IOException e1) {
                            // A network error on this row disconnects, marks the run failed and
                            // moves on to the next row.
                            conn.disconnect();
                            failed = true;
                        }

                    } catch (IOException e) {
                        // Only URL creation and openConnection reach this catch; their IOException
                        // is rethrown unchecked and ends the task.
                        throw new RuntimeException(e);
                    }

                }
                res.close();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground; the dialog is dismissed only if it is
            // still showing.
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            String message = failed ? "Pensioner(s) verification data upload failed. Please try again."
                    : "Pensioner(s) verification data uploaded successfully.";
            // The message depends only on failed, so it reports overall success only when every
            // attempted row was confirmed.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }


}
