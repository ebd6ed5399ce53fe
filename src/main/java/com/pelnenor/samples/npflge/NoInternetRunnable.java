/*
 * Runnable that, when run, shows a short no-internet toast, but only when the activity's
 * checkConnectivity() returns 0.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

class NoInternetRunnable implements Runnable {

	final DownloadSingleActivity activity;

	NoInternetRunnable(DownloadSingleActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		if (activity.checkConnectivity() == 0) {

			Toast.makeText(activity, "No internet available. Process terminated.", Toast.LENGTH_SHORT).show();
			return;

		}

	}

}
