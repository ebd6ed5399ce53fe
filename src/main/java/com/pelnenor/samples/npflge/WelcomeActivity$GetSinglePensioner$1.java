package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Shows a no-connection toast. A checkConnectivity() result of 0 is treated as offline, and the
 * runnable only shows the toast.
 */
class WelcomeActivity$GetSinglePensioner$1
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;

  WelcomeActivity$GetSinglePensioner$1(WelcomeActivity.GetSinglePensioner task)
  {
    this.task = task;
  }
  
  public void run()
  {
    if (this.task.this$0.checkConnectivity() == 0)
   {
      Toast.makeText(this.task.this$0, "No internet available. Process terminated.", 0).show();
      return;
   }
  }
}
