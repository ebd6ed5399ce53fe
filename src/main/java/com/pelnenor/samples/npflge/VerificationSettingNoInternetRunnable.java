/*
 * For the active verification setting download task, shows a short no-internet toast on its
 * activity when checkConnectivity() returns 0; any other result shows nothing at all.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

class VerificationSettingNoInternetRunnable
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;

  VerificationSettingNoInternetRunnable(WelcomeActivity.GetActiveVerificationSetting task)
  {
    this.task = task;
  }
  
  public void run()
  {
    if (this.task.activity.checkConnectivity() == 0)
    {
      Toast.makeText(this.task.activity, "No internet available. Process terminated.", 
        Toast.LENGTH_SHORT).show();
      return;
    }
  }
}
