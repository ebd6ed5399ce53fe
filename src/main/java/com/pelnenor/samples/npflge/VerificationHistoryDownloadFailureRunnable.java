/*
 * Shows the short toast GetVerificationHistory posts when the history download returns no rows or
 * cannot read the server.
 */
package com.pelnenor.samples.npflge;

import android.widget.Toast;

/**
 * Failure toast shown when no verification history record came back.
 */
class VerificationHistoryDownloadFailureRunnable
  implements Runnable
{
  /**
   * Read only for its activity, the toast's context.
   */
  final WelcomeActivity.GetVerificationHistory task;

  VerificationHistoryDownloadFailureRunnable(WelcomeActivity.GetVerificationHistory task)
  {
    this.task = task;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity, "Unable to download verification history data from server. No existing record", 
      Toast.LENGTH_SHORT).show();
  }
}
