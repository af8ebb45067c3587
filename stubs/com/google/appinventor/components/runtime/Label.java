// Stand-in for App Inventor's component runtime (Label): a text view with margins, alignment and font size.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
  private static final int MARGIN = 4;

  public Label(Form container) {
    super(container, new TextView(container));
    HasMargins(true);
  }

  public void HasMargins(boolean hasMargins) {
    int margin = hasMargins ? MARGIN : 0;
    view.setPadding(margin, margin, margin, margin);
  }

  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment) {
    view.setGravity(new int[] { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT }[alignment]);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }
}
