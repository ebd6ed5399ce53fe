/*
 * Shows this device's pensioner verification history as an HTML page in a WebView, with a close
 * button that leads back to MainActivity. onCreate reads every row of the DatabaseHelper history
 * cursor and turns each row into a block of bold labels: pen number, date and time, mode, and
 * upload flag. The blocks are separated by horizontal rules. If there is no history, setup ends
 * with a toast and the WebView is never loaded.
 */
package com.pelnenor.samples.npflge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

public class HistoryViewActivity extends Activity {
	
	DatabaseHelper myDB;
	ImageButton buttonClose;
	WebView webView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_history_view);
        
        myDB = new DatabaseHelper(this);
        buttonClose = (ImageButton) findViewById(R.id.buttonClose);
        // Called only after buttonClose has been looked up, since the listener is attached to that
        // view.
        onButtonCloseClick();
        
        Cursor res = myDB.getPensionersVerificationHistory();
        
        // With no rows, the cursor is closed and onCreate returns before the WebView is configured
        // or loaded.
        if (res.getCount() == 0) {

            // show message  
        	Toast.makeText(this, "No pensioner verification history is found on this device.", Toast.LENGTH_SHORT).show();
        	res.close();
        	return;
        }
        
        StringBuffer buffer = new StringBuffer();

        if (res.moveToFirst()) {
            do {
            	String upLoaded;
            	// Only the exact text "0" reads as No; any other stored value, such as "1", is
            	// shown as Yes.
            	if(res.getString(res.getColumnIndex("has_uploaded")).equals("0")) {
            		upLoaded = "No";
            	}
            	else {
            		upLoaded = "Yes";
            	}
                buffer.append("<body style='font-family: @font/ruluko'><b>Pen No.:</b> " +res.getString(res.getColumnIndex("pen_no"))+"<br>");
                buffer.append("<b>Date/Time of Verification:</b> " + res.getString(res.getColumnIndex("ver_date")) + " - "+ res.getString(res.getColumnIndex("ver_time"))+"<br>");
                buffer.append("<b>Mode:</b> "+res.getString(res.getColumnIndex("ver_mode"))+"<br>");
                buffer.append("<b>Uploaded:</b> "+upLoaded+"<br>");
                buffer.append("<hr>\n");
            } while (res.moveToNext());
        }

        res.close();
        
        webView = (WebView) findViewById(R.id.webView);
        // Returning true after loadUrl keeps followed links inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });

        String head = "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/fonts/ruluko.ttf');}body {font-family: 'verdana';}</style></head>";
        String html = "<html>"+head+"<body style='font-family: arial'>"+buffer.toString()+"</body></html>";
        
        // The page is built from stored records and needs no scripts
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccess(true);
        
        // The page is loaded as an in-memory string, with UTF-8 declared for its text.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        
    }
    
    
    /**
     * Attaches the click handler to buttonClose; a click starts MainActivity with a plain explicit
     * Intent.
     */
    public void onButtonCloseClick() {

    	buttonClose.setOnClickListener(new View.OnClickListener() {

    	    @Override
    	    public void onClick(View v) {

    	        if (v.getId() == R.id.buttonClose) {

    	            Intent i = new Intent(HistoryViewActivity.this, MainActivity.class);    	    
    		        startActivity(i); 

    	        }

    	    }
    	});
    }
}
