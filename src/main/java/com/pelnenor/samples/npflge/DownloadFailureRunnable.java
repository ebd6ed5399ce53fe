/*
 * Runnable that, when run, shows a short toast on the held activity saying pensioner data could
 * not be downloaded.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

class DownloadFailureRunnable implements Runnable {

	final DownloadSingleActivity activity;

	DownloadFailureRunnable(DownloadSingleActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		Toast.makeText(activity, "Unable to download pensioner data from server. Either the Pension No is wrong or is inactive.", Toast.LENGTH_SHORT).show();

	}

}
