// Stand-in for App Inventor's component runtime (ActivityStarter): starts an activity for its Action and
// fires AfterActivity when it returns; with no activity for the action it reports error 601 to the form.
package com.google.appinventor.components.runtime;

import android.content.ActivityNotFoundException;
import android.content.Intent;

public class ActivityStarter extends AndroidNonvisibleComponent {
  private final int requestCode;
  private String action = Intent.ACTION_MAIN;

  public ActivityStarter(Form container) {
    super(container);
    requestCode = container.registerForActivityResult(this);
  }

  public void Action(String action) {
    this.action = action;
  }

  public void StartActivity() {
    try {
      form.startActivityForResult(new Intent(action), requestCode);
    } catch (ActivityNotFoundException e) {
      form.dispatchErrorOccurredEvent(this, "StartActivity", 601, "No activity found for " + action);
    }
  }

  void resultReturned(int resultCode, Intent data) {
    String result = data == null ? null : data.getDataString();
    EventDispatcher.dispatchEvent(this, "AfterActivity", result == null ? "" : result);
  }
}
