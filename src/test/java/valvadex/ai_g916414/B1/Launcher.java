package valvadex.ai_g916414.B1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs Screen1 on the Robolectric host and prints what it shows. Run it with
 * mvn -q test -Dtest=Launcher (mvn test alone leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() {
    // setup() runs create, start and resume, so Screen1's Initialize handler has already run when
    // get() returns.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    System.out.println("Screen1 title: " + screen.Title());
    show("ListPicker1", screen.ListPicker1);
    show("Label_ERROR_MESSAGE", screen.Label_ERROR_MESSAGE);
    // Null when Initialize started no activity; otherwise it takes the first one started, so a
    // second call would give the next.
    Intent started = shadowOf(screen).getNextStartedActivity();
    System.out.println("started activity: " + (started == null ? "none" : started.getAction()));
    System.out.println("finishing: " + screen.isFinishing());
  }

  private static void show(String name, AndroidViewComponent component) {
    // GONE counts as hidden here, the same as INVISIBLE.
    boolean visible = component.getView().getVisibility() == View.VISIBLE;
    System.out.println(name + ": \"" + component.Text() + "\" " + (visible ? "visible" : "hidden"));
  }
}
