package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the verification history download. 0 is Toast.LENGTH_SHORT, shown with the
 * application context.
 */
class WelcomeActivity$GetVerificationHistory$2
  implements Runnable
{
  final WelcomeActivity.GetVerificationHistory task;

  WelcomeActivity$GetVerificationHistory$2(WelcomeActivity.GetVerificationHistory task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0.getApplicationContext(), "Verification history data downloaded successfully.", 
      0).show();
  }
}
