package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Failure toast for the pensioner download, covering a wrong or inactive number.
 */
class PensionerDownloadFailureRunnable
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;

  PensionerDownloadFailureRunnable(WelcomeActivity.GetSinglePensioner task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity, "Unable to download pensioner data from server. Either the Pension No is wrong or is inactive.", 
      Toast.LENGTH_SHORT).show();
  }
}
