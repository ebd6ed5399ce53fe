package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the verification history download, shown with the
 * application context.
 */
class VerificationHistoryDownloadSuccessRunnable
  implements Runnable
{
  final WelcomeActivity.GetVerificationHistory task;

  VerificationHistoryDownloadSuccessRunnable(WelcomeActivity.GetVerificationHistory task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity.getApplicationContext(), "Verification history data downloaded successfully.", 
      Toast.LENGTH_SHORT).show();
  }
}
