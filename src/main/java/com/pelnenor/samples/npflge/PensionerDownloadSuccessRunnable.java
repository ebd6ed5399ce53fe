package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the pensioner download. 1 is Toast.LENGTH_LONG, leaving time to read the
 * Proceed hint.
 */
class PensionerDownloadSuccessRunnable
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;

  PensionerDownloadSuccessRunnable(WelcomeActivity.GetSinglePensioner task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity.getApplicationContext(), "Pensioner data downloaded successfully. Click Proceed to continue.", 
      1).show();
  }
}
