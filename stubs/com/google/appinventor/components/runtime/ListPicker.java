// Stand-in for App Inventor's component runtime (ListPicker): a button that fires TouchDown when a touch
// goes down on it; a click opens the list of its Elements, and picking one sets Selection and fires
// AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.Button;
import java.util.List;

public class ListPicker extends AndroidViewComponent {
  private String[] elements = new String[0];
  private String selection = "";
  private int itemBackgroundColor;

  public ListPicker(Form container) {
    super(container, new Button(container));
    view.setOnTouchListener((touched, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        EventDispatcher.dispatchEvent(this, "TouchDown");
      return false;
    });
    view.setOnClickListener(clicked -> open());
  }

  private void open() {
    // A dialog here; App Inventor's ListPicker opens a separate list activity instead.
    AlertDialog list = new AlertDialog.Builder(container).setItems(elements, (dialog, which) -> {
      selection = elements[which];
      EventDispatcher.dispatchEvent(this, "AfterPicking");
    }).show();
    list.getListView().setBackgroundColor(itemBackgroundColor);
  }

  public void Elements(List<?> items) {
    elements = new String[items.size()];
    for (int i = 0; i < elements.length; i++)
      elements[i] = String.valueOf(items.get(i));
  }

  public void ItemBackgroundColor(int argb) {
    itemBackgroundColor = argb;
  }

  public String Selection() {
    return selection;
  }
}
