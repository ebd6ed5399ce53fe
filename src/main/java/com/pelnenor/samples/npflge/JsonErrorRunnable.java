/*
 * Runnable that, when run, shows a long toast through the application context with the held
 * JSONException's message after a parsing-error prefix.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

import org.json.JSONException;

class JsonErrorRunnable implements Runnable {

	final DownloadSingleActivity activity;
	final JSONException e;

	JsonErrorRunnable(DownloadSingleActivity activity, JSONException e) {

		this.activity = activity;
		this.e = e;

	}

	
	@Override
	public void run() {

		Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();

	}

}
