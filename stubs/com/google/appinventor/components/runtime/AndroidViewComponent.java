// Stand-in for App Inventor's component runtime (AndroidViewComponent): a component shown as a text view
// in its container, with the properties the screen sets on it. Width and Height take pixels, -1 for
// automatic and -2 for fill parent.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
  protected final Form container;
  protected final TextView view;

  protected AndroidViewComponent(Form container, TextView view) {
    this.container = container;
    this.view = view;
    container.$add(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  public TextView getView() {
    return view;
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void TextColor(int argb) {
    view.setTextColor(argb);
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = length(width);
    view.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = length(height);
    view.setLayoutParams(params);
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private static int length(int designerLength) {
    // Here -1000 and below stay pixels; App Inventor takes them as screen percents.
    return designerLength == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : designerLength == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : designerLength;
  }
}
