package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the verification data download. 0 is Toast.LENGTH_SHORT, shown with the
 * application context.
 */
class WelcomeActivity$GetActiveVerificationSetting$2
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  WelcomeActivity$GetActiveVerificationSetting$2(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0.getApplicationContext(), "Verification data downloaded successfully.", 
      0).show();
  }
}
