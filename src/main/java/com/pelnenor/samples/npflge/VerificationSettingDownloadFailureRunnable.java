package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Failure toast for the verification data download, shown with the activity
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
      Toast.LENGTH_SHORT).show();
  }
}
