package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Runnable that shows a no-connection toast. A checkConnectivity() result of 0 is taken to mean
 * offline.
 */
class WelcomeActivity$GetActiveVerificationSetting$1
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  WelcomeActivity$GetActiveVerificationSetting$1(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    if (this.task.this$0.checkConnectivity() == 0)
    {
      Toast.makeText(this.task.this$0, "No internet available. Process terminated.", 
        0).show();
      return;
    }
  }
}
