package com.pelnenor.samples.npflge;

import android.widget.Toast;

import org.json.JSONException;

/**
 * Holds the JSONException so its message appears in the toast. 1 is Toast.LENGTH_LONG for the
 * longer text.
 */
class WelcomeActivity$GetSinglePensioner$3
  implements Runnable
{
  final WelcomeActivity.GetSinglePensioner task;
  final JSONException exception;

  WelcomeActivity$GetSinglePensioner$3(WelcomeActivity.GetSinglePensioner task, JSONException exception)
  {
    this.task = task;
    this.exception = exception;
  }
  
  public void run()
  {
    Toast.makeText(this.task.this$0.getApplicationContext(), "Json parsing error: " + this.exception.getMessage(), 1).show();
  }
}
