/*
 * Robolectric tests that launch Screen1 as an activity and drive it as a user or the system would.
 * Bluetooth state and paired devices are set on the shadow default adapter, and a stored device is
 * written to the same preferences file TinyDB reads. Touches and clicks go through the real views,
 * and time moves on by idling the main looper. Each test makes a fresh activity with start(), so
 * any setup the screen reads while it is created (adapter state, stored entry, activity checking)
 * must come before that call.
 */
package valvadex.ai_g916414.B1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.youngandroid.runtime;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Action of the intent the screen starts to ask the user to turn Bluetooth on; it is the value
   * of BluetoothAdapter.ACTION_REQUEST_ENABLE.
   */
  private static final String ENABLE = "android.bluetooth.adapter.action.REQUEST_ENABLE";
  /**
   * TinyDB tag under which the picked device text, as "address name", is kept from one launch to
   * the next.
   */
  private static final String TAG = "MAC address and name";

  /**
   * setup() runs create, start and resume, so Form.onCreate has built the components and fired
   * Initialize before this returns.
   */
  private static Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /** Turns Bluetooth on with paired devices given as address, name, address, name... */
  private static void bluetoothOn(String... addressesAndNames) {
    LinkedHashSet<BluetoothDevice> devices = new LinkedHashSet<>();
    // Arguments are read in pairs: an odd count fails on the missing name with
    // ArrayIndexOutOfBoundsException, and no arguments turns Bluetooth on with no paired devices.
    for (int i = 0; i < addressesAndNames.length; i += 2) {
      BluetoothDevice device = ShadowBluetoothDevice.newInstance(addressesAndNames[i]);
      shadowOf(device).setName(addressesAndNames[i + 1]);
      devices.add(device);
    }
    // Both calls act on the default adapter that BluetoothClient reads, so they must run before
    // start() for Initialize to see Bluetooth on.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices);
  }

  private static void store(String entry) {
    // Writes to the "TinyDB1" file that TinyDB opens; commit() stores the value at once, so
    // Initialize can read it when the screen is created.
    RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit().putString(TAG, entry).commit();
  }

  private static void touchDown(ListPicker picker) {
    // Only ACTION_DOWN is sent: ListPicker's touch listener fires TouchDown for it and returns
    // false, so opening the list still needs a separate click.
    picker.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
  }

  private static void waitMillis(long millis) {
    // Runs the main-looper tasks that fall due within the given time, which is how Clock1's
    // postDelayed ticks fire; 0 runs only what is already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static int color(View view) {
    // Works only for a background set through setBackgroundColor, which leaves a ColorDrawable;
    // any other background throws ClassCastException.
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  private static String received(BluetoothClient client) throws Exception {
    // BluetoothClient has no getter for its socket, so it is read by reflection; the shadow
    // socket's output sink holds every byte SendText wrote.
    Field socket = BluetoothClient.class.getDeclaredField("socket");
    socket.setAccessible(true);
    InputStream sink = shadowOf((BluetoothSocket) socket.get(client)).getOutputStreamSink();
    // A client that never connected has a null socket, and the shadowOf call above then fails
    // before any bytes are read.
    byte[] bytes = new byte[sink.available()];
    sink.read(bytes);
    return new String(bytes, "UTF-8");
  }

  @Test
  public void launchBuildsTheComponentsAndAsksForBluetooth() {
    Screen1 screen = start();
    // Form's frame layout: child 0 is the title bar, child 1 the vertical layout to which $add
    // adds each component.
    ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(0xFFCCCCCC, color(frame));
    ViewGroup components = (ViewGroup) frame.getChildAt(1);
    // Components sit in the order they were made, the picker first and then the label.
    assertSame(screen.ListPicker1.getView(), components.getChildAt(0));
    assertSame(screen.Label_ERROR_MESSAGE.getView(), components.getChildAt(1));
    assertEquals(2, components.getChildCount());
    assertTrue(screen.BluetoothClient1 != null && screen.TinyDB1 != null && screen.ActivityStarter1 != null);

    TextView picker = screen.ListPicker1.getView();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picker.getLayoutParams().width);
    assertEquals(0xFF888888, color(picker));
    assertEquals(0xFFFFFFFF, picker.getCurrentTextColor());
    TextView label = screen.Label_ERROR_MESSAGE.getView();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().height);
    // The mask drops any vertical gravity bits, so only the horizontal alignment is compared.
    assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(0xFFCCCCCC, color(label));
    assertEquals(0xFFFFFFFF, label.getCurrentTextColor());
    // Zero padding shows the label's margins were turned off; Label's constructor sets 4 on every
    // side.
    assertEquals(0, label.getPaddingLeft());
    // A Clock starts enabled with a 1000 ms interval, so these values show the screen turned it
    // off and set 500 while it was set up.
    assertFalse(screen.Clock1.TimerEnabled());
    assertEquals(500, screen.Clock1.TimerInterval());

    // Initialize with Bluetooth off
    assertEquals("Jane SAMPLE: video.example/channel/demo", screen.Title());
    assertEquals("Please Enable bluetooth", screen.ListPicker1.Text());
    // With no Bluetooth setup the shadow adapter is off, so the enable request is made during
    // launch and is left unanswered.
    assertEquals(ENABLE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void pickingADeviceConnectsAndStoresIt() {
    // Two paired devices give two picker items, each as "address name", built by
    // AddressesAndNames.
    bluetoothOn("AA:BB:CC:DD:EE:01", "Speaker", "AA:BB:CC:DD:EE:02", "Lamp");
    Screen1 screen = start();
    // The touch goes before the click, as in a real tap, so the TouchDown handler runs before the
    // dialog is built from Elements.
    touchDown(screen.ListPicker1);
    screen.ListPicker1.getView().performClick();
    List<CharSequence> items = Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    assertEquals(2, items.size());
    assertTrue(items.contains("AA:BB:CC:DD:EE:01 Speaker"));
    // clickOnItem runs the dialog's item listener, which sets Selection and fires AfterPicking;
    // the index is looked up because the item order is not asserted.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items.indexOf("AA:BB:CC:DD:EE:02 Lamp"));

    assertTrue(screen.BluetoothClient1.IsConnected());
    assertEquals("AA:BB:CC:DD:EE:02 Lamp", screen.TinyDB1.GetValue(TAG, ""));
    assertEquals("AA:BB:CC:DD:EE:02 Lamp", screen.ListPicker1.Text());
    assertEquals("Connected: AA:BB:CC:DD:EE:02 Lamp", screen.Title());
    assertEquals("ok ", screen.Label_ERROR_MESSAGE.Text());
  }

  @Test
  public void aFailedPickGivesThePromptBackAndReportsTheError() {
    // Bluetooth is on, so the failure below comes from the address check and not from the adapter
    // state.
    bluetoothOn();
    Screen1 screen = start();
    // Connect keeps only the text before the first space, here "bogus", which
    // checkBluetoothAddress rejects.
    screen.ListPicker1.Elements(Arrays.asList("bogus"));
    // Initialize has already written a failed reconnect into the label, since nothing is stored;
    // clearing it leaves only this pick's error to compare.
    screen.Label_ERROR_MESSAGE.Text("");
    screen.ListPicker1.getView().performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

    assertEquals("CLICK and select Bluetooth DEVICE", screen.ListPicker1.Text());
    assertEquals("Bluetooth Not Connected", screen.Title());
    // The handler writes a newline, the function name, a newline and the message: the two
    // arguments of BluetoothError.
    assertEquals("\nConnect\nInvalid Bluetooth address: bogus", screen.Label_ERROR_MESSAGE.Text());
  }

  @Test
  public void touchDownWithBluetoothOffAsksToEnableIt() {
    Screen1 screen = start();
    // Takes the enable request made during launch, so the next read can only find one started by
    // the touch.
    shadowOf(screen).getNextStartedActivityForResult();
    touchDown(screen.ListPicker1);
    assertEquals(ENABLE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
  }

  @Test
  public void startReconnectsSendsTheTitleAndClosesOnTheTick() throws Exception {
    bluetoothOn("AA:BB:CC:DD:EE:01", "Speaker");
    // The stored entry names a paired device, so the reconnect made at start succeeds.
    store("AA:BB:CC:DD:EE:01 Speaker");
    // Uptime before the launch: the clock starts no earlier than this, so its first tick is due no
    // earlier than started + 500.
    long started = SystemClock.uptimeMillis();
    Screen1 screen = start();

    assertTrue(screen.BluetoothClient1.IsConnected());
    assertEquals(View.GONE, screen.ListPicker1.getView().getVisibility());
    // A hidden status bar shows up as FLAG_FULLSCREEN on the window, set by ShowStatusBar(false).
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
    assertEquals("1", screen.Label_ERROR_MESSAGE.Text());
    // The size is read back in pixels; 300 equals the font size only because Robolectric's default
    // density scales sp by 1.
    assertEquals(300f, screen.Label_ERROR_MESSAGE.getView().getTextSize(), 0.01f);
    // The same "1" went over the socket, so SendText ran after a successful connect.
    assertEquals("1", received(screen.BluetoothClient1));
    // the clock started during the start, so it ticks 500 ms after some moment since started
    waitMillis(started + 499 - SystemClock.uptimeMillis());
    // Idling up to started + 499 stays before the earliest possible tick.
    assertFalse(screen.isFinishing());
    // Worked case: a clock started at started + 3 ticks at started + 503, inside the window that
    // now ends at started + 999.
    waitMillis(500);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void startWithNothingStoredReportsTheFailedConnectAndStaysOpen() {
    bluetoothOn();
    Screen1 screen = start();
    // With nothing stored, Connect gets the default given for a missing tag, and that text fails
    // the address check.
    assertEquals("\nConnect\nInvalid Bluetooth address: 00000000000000000", screen.Label_ERROR_MESSAGE.Text());
    assertEquals(View.VISIBLE, screen.ListPicker1.getView().getVisibility());
    // A full second goes by without a finish, so no tick closes the screen after a failed
    // reconnect.
    waitMillis(1000);
    assertFalse(screen.isFinishing());
  }

  @Test
  public void backPressClosesOnTheNextTick() {
    Screen1 screen = start();
    // BackPressed is handled, so Form skips the default back action and nothing finishes at once;
    // the close comes with a Clock1 tick.
    screen.onBackPressed();
    assertFalse(screen.isFinishing());
    waitMillis(500);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void enablingBluetoothComesBackToAfterActivity() {
    Screen1 screen = start();
    // The enable request made during launch; its intent is answered below as if the user had
    // turned Bluetooth on.
    IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    // The adapter is switched on before the result arrives, so the AfterActivity handler finds
    // Bluetooth enabled.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // Form.onActivityResult maps the request code back to ActivityStarter1, which fires
    // AfterActivity with "" because data is null.
    shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
    assertEquals("Bluetooth Enable CLICK and select Bluetooth DEVICE", screen.Title());
    assertEquals("ok CLICK and select Bluetooth DEVICE", screen.ListPicker1.Text());
  }

  @Test
  public void aComponentErrorIsShownByErrorOccurred() {
    // With checking on, starting an intent that no activity handles throws
    // ActivityNotFoundException, which ActivityStarter reports as error 601.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    Screen1 screen = start();
    // The message, function name, error number and component (in its toString form) each come on
    // their own line.
    assertEquals("No activity found for " + ENABLE + "\nStartActivity\n601\n" + screen.ActivityStarter1,
        screen.Label_ERROR_MESSAGE.Text());
  }

  @Test
  public void aRuntimeErrorInAHandlerShowsAnAlertThatEndsTheApp() {
    bluetoothOn();
    // "AA:BB" is 5 characters, so the text block that takes 17 characters from position 1 fails
    // with the runtime error checked below.
    store("AA:BB");
    Screen1 screen = start();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid text operation", shadowOf(alert).getTitle());
    assertEquals("Segment: start 1 and length 17 do not fit in a text of length 5.", shadowOf(alert).getMessage());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling for 0 ms runs whatever the button click left queued on the main looper before
    // finishing is checked.
    waitMillis(0);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anEventRunsOnlyWhileItsNameIsBoundToItsComponent() throws Throwable {
    Screen1 screen = start();
    // the dispatchEvent procedure matches the method's own arguments, then applies them
    CallContext context = new CallContext();
    // match4 returns 0 when it accepts the four arguments and stores them in the context; apply4
    // then runs the procedure on them.
    assertEquals(0, screen.dispatchEvent.module.match4(screen.dispatchEvent, screen, "Screen1", "BackPressed", new Object[0], context));
    assertEquals(Boolean.TRUE, screen.dispatchEvent.module.apply4(screen.dispatchEvent, context.value1, context.value2, context.value3, context.value4));
    // BackPressed run through the procedure turns Clock1's timer on, as the back key does.
    assertTrue(screen.Clock1.TimerEnabled());

    SimpleSymbol clock = misc.string$To$Symbol("Clock1");
    // With Clock1 bound to another object, the Timer event finds no matching component, so no
    // handler runs and the screen stays open.
    screen.addToFormEnvironment(clock, new Object());
    assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
    assertFalse(screen.isFinishing());

    // a name never bound: its first event unregisters it, so binding it later runs nothing
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
    // Clock1 is bound again: its handler runs and returns true, and this dispatch also removes the
    // unbound Ghost from the registry.
    screen.addToFormEnvironment(clock, screen.Clock1);
    assertTrue(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
    screen.addToFormEnvironment(clock, new Object());
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Clock1);
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Timer"), screen.Clock1$Timer);
    // Ghost and its handler are now bound, but Ghost is no longer registered and Clock1 points
    // elsewhere, so no handler runs.
    assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
  }

  @Test
  public void liveModeRebuildsTheComponentsInsideTheCurrentForm() {
    Screen1 screen = start();
    ListPicker oldPicker = screen.ListPicker1;
    screen.Title("before");
    // The runtime flag is set only for this call and reset in finally, so later tests see it off.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      // This Screen1 is never created as an activity; in this mode its run() rebuilds the
      // components inside the active form, the screen started above.
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // The rebuild resets the title, makes a new picker and turns the timer off again.
    assertEquals("1", screen.Title());
    assertNotSame(oldPicker, screen.ListPicker1);
    assertEquals("CLICK and select Bluetooth DEVICE", screen.ListPicker1.Text());
    assertFalse(screen.Clock1.TimerEnabled());
    // The back press reaches the rebuilt handlers, which turn the timer on, and the screen stays
    // open.
    screen.onBackPressed();
    assertTrue(screen.Clock1.TimerEnabled());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void symbolAppendJoinsNamesAndSendErrorLogsTheText() throws Throwable {
    // The joined symbol is the interned one, so it is the same object as the symbol made from
    // "ab".
    assertSame(misc.string$To$Symbol("ab"), Screen1.symbolAppend(new Object[] { misc.string$To$Symbol("a"), misc.string$To$Symbol("b") }));
    assertEquals("", Screen1.symbolAppend(new Object[0]).getName());

    Screen1 screen = start();
    screen.sendError(new IllegalStateException("lost"));
    screen.sendError(null);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RetValManager");
    // The logged text is the throwable's toString: the class name, then the message.
    assertEquals("java.lang.IllegalStateException: lost", logs.get(0).msg);
    // A null error is logged with a null message.
    assertNull(logs.get(1).msg);
  }
}
