package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Success toast for the pensioner download, long enough to read the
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
      Toast.LENGTH_LONG).show();
  }
}
