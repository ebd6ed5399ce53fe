/*
 * Shows a short no-internet toast on the pensioner download task's activity, only when that
 * activity's checkConnectivity() returns 0; any other result shows nothing.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

class PensionerNoInternetRunnable
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;

  PensionerNoInternetRunnable(WelcomeActivity.GetSinglePensioner task)
  {
    this.task = task;
  }
  
  public void run()
  {
    if (this.task.activity.checkConnectivity() == 0)
   {
      Toast.makeText(this.task.activity, "No internet available. Process terminated.", Toast.LENGTH_SHORT).show();
      return;
   }
  }
}
