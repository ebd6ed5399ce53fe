package com.pelnenor.samples.npflge;

import android.widget.Toast;

import org.json.JSONException;

/**
 * Carries the JSONException in so its message can be shown. 1 is Toast.LENGTH_LONG, giving the
 * longer text more time on screen.
 */
class WelcomeActivity$GetActiveVerificationSetting$3
  implements Runnable
{
  final WelcomeActivity.GetActiveVerificationSetting task;
  final JSONException exception;

  WelcomeActivity$GetActiveVerificationSetting$3(WelcomeActivity.GetActiveVerificationSetting task, JSONException exception)
  {
    this.task = task;
    this.exception = exception;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0.getApplicationContext(), "Json parsing error: " + this.exception.getMessage(), 
      1).show();
  }
}
