package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Failure toast for the verification data download. 0 is Toast.LENGTH_SHORT, shown with the this$0
 * context.
 */
class WelcomeActivity$GetActiveVerificationSetting$4
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  WelcomeActivity$GetActiveVerificationSetting$4(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0, "Unable to download verification data from server. No active verification exercise at the moment.", 
      0).show();
  }
}
