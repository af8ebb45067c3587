// Stand-in for App Inventor's component runtime (util.RetValManager): the live editor's channel is not
// here, so errors go to the Android log under the tag RetValManager.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  private static final String LOG_TAG = "RetValManager";

  public static void sendError(String error) {
    Log.e(LOG_TAG, error);
  }
}
