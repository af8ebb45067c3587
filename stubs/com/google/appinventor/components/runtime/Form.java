// Stand-in for App Inventor's component runtime (Form): the screen's Activity. On create it becomes the
// active form, lays out a title bar over a vertical layout for the components, runs $define() and fires
// the screen's Initialize. It fires BackPressed for the back key and ErrorOccurred for a component's
// reported error, and hands activity results to the ActivityStarter that asked for them.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  private final ArrayList<ActivityStarter> resultListeners = new ArrayList<>();
  private LinearLayout frameLayout;
  private TextView titleBar;
  private LinearLayout viewLayout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    frameLayout = new LinearLayout(this);
    frameLayout.setOrientation(LinearLayout.VERTICAL);
    titleBar = new TextView(this);
    frameLayout.addView(titleBar);
    viewLayout = new LinearLayout(this);
    viewLayout.setOrientation(LinearLayout.VERTICAL);
    frameLayout.addView(viewLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setContentView(frameLayout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  void $add(View view) {
    viewLayout.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /** Calls the component's no-argument Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0)
        method.invoke(component);
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Designer-time property: the installed app's name is the manifest's label. */
  public void AppName(String appName) {
  }

  public void BackgroundColor(int argb) {
    frameLayout.setBackgroundColor(argb);
  }

  /** Designer-time property: the launcher icon is the manifest's. */
  public void Icon(String path) {
  }

  public String Title() {
    return titleBar.getText().toString();
  }

  public void Title(String title) {
    setTitle(title);
    titleBar.setText(title);
  }

  /** Designer-time property: the version code is the manifest's. */
  public void VersionCode(int versionCode) {
  }

  public void ShowStatusBar(boolean show) {
    if (show)
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    else
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public void TitleVisible(boolean visible) {
    titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** The screen goes on to the default back action only when no BackPressed handler took the key. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed"))
      super.onBackPressed();
  }

  /** Returns the request code under which the starter's activity results come back. */
  int registerForActivityResult(ActivityStarter starter) {
    resultListeners.add(starter);
    return resultListeners.size();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode > 0 && requestCode <= resultListeners.size())
      resultListeners.get(requestCode - 1).resultReturned(resultCode, data);
  }

  public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, String message) {
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }
}
