package com.pelnenor.samples.npflge;

import android.widget.Toast;

import org.json.JSONException;

/**
 * Carries the JSONException in so its message can be shown long, giving the
 * longer text more time on screen.
 */
class VerificationSettingJsonErrorRunnable
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;
  final JSONException exception;

  VerificationSettingJsonErrorRunnable(WelcomeActivity.GetActiveVerificationSetting task, JSONException exception)
  {
    this.task = task;
    this.exception = exception;
  }
  
  public void run()
  {
    Toast.makeText(this.task.activity.getApplicationContext(), "Json parsing error: " + this.exception.getMessage(), 
      Toast.LENGTH_LONG).show();
  }
}
