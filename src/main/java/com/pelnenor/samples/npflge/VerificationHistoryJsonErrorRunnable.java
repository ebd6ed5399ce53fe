package com.pelnenor.samples.npflge;

import android.widget.Toast;

import org.json.JSONException;

/**
 * Holds the JSONException so its message appears in the toast, shown long for the
 * longer text.
 */
class VerificationHistoryJsonErrorRunnable
  implements Runnable
{
  final WelcomeActivity.GetVerificationHistory task;
  final JSONException exception;

  VerificationHistoryJsonErrorRunnable(WelcomeActivity.GetVerificationHistory task, JSONException exception)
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
