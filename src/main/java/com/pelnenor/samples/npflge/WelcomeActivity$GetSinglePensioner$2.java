package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the pensioner download. 1 is Toast.LENGTH_LONG, leaving time to read the
 * Proceed hint.
 */
class WelcomeActivity$GetSinglePensioner$2
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;

  WelcomeActivity$GetSinglePensioner$2(WelcomeActivity.GetSinglePensioner task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0.getApplicationContext(), "Pensioner data downloaded successfully. Click Proceed to continue.", 
      1).show();
  }
}
