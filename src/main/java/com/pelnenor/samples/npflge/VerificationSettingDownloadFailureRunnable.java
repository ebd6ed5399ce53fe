package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Failure toast for the verification data download. 0 is Toast.LENGTH_SHORT, shown with the activity
 * context.
 */
class VerificationSettingDownloadFailureRunnable
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  VerificationSettingDownloadFailureRunnable(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity, "Unable to download verification data from server. No active verification exercise at the moment.", 
      0).show();
  }
}
