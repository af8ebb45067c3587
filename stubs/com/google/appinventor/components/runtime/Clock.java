// Stand-in for App Inventor's component runtime (Clock): while TimerEnabled, fires Timer every
// TimerInterval milliseconds on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends AndroidNonvisibleComponent implements Runnable {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean timerEnabled = true;
  private int timerInterval = 1000;

  public Clock(Form container) {
    super(container);
    restart();
  }

  public boolean TimerEnabled() {
    return timerEnabled;
  }

  public void TimerEnabled(boolean enabled) {
    timerEnabled = enabled;
    restart();
  }

  public int TimerInterval() {
    return timerInterval;
  }

  public void TimerInterval(int interval) {
    timerInterval = interval;
    restart();
  }

  private void restart() {
    handler.removeCallbacks(this);
    if (timerEnabled)
      handler.postDelayed(this, timerInterval);
  }

  @Override
  public void run() {
    handler.postDelayed(this, timerInterval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
