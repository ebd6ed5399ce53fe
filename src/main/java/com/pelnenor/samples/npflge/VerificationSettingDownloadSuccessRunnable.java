package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the verification data download, shown with the
 * application context.
 */
class VerificationSettingDownloadSuccessRunnable
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  VerificationSettingDownloadSuccessRunnable(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity.getApplicationContext(), "Verification data downloaded successfully.", 
      Toast.LENGTH_SHORT).show();
  }
}
