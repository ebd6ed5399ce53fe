/*
 * Runnable that, when run, shows a long toast through the activity's application context
 * confirming pensioner data was downloaded.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

class DownloadSuccessRunnable implements Runnable {

	final DownloadSingleActivity activity;

	DownloadSuccessRunnable(DownloadSingleActivity activity) {

		this.activity = activity;

	}

	
	@Override
	public void run() {

		Toast.makeText(activity.getApplicationContext(), "Pensioner data downloaded successfully on this device.", Toast.LENGTH_LONG).show();

	}

}
