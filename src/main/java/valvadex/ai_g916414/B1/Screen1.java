/*
 * Defines the app's one screen as an App Inventor form run through Kawa Scheme. run(CallContext)
 * records every component, property thunk and event handler in lists and environments, and
 * $define() replays those lists to create the components, apply their properties, register events
 * and call Initialize. On launch, Screen1$Initialize asks to enable Bluetooth and reconnects to a
 * device address stored in TinyDB1. Once connected, it sends the screen title as text, shows the
 * title in a full-size label and starts Clock1, whose Timer closes the app. ListPicker1 lets the
 * user pick a paired device, connect to it and save the choice for the next launch.
 */
package valvadex.ai_g916414.B1;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Also implements Runnable so that run() can execute the module body with its output discarded.
 * Each handler and thunk is a ModuleMethod whose selector Screen1Frame maps back to a Java method
 * in this class.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * run(CallContext) sets this to null while the form is being recorded, and $define sets it to
   * this only after that run returns, so it is non-null only for a form that has been through
   * $define.
   */
  public static Screen1 Screen1;

  /**
   * Each Screen1 constructor recreates these static thunks with a selector that
   * Screen1Frame.apply0 switches on. This one returns null, and $define binds it to
   * *the-null-value* in the global variable environment.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Sets Clock1's designer properties when $define creates Clock1 from the queued list.
   * clock1PropertiesThunk does the same work on the REPL path.
   */
  static ModuleMethod clock1PropertiesNonReplThunk = null;

  /**
   * Outside the REPL, run(CallContext) wraps this thunk in a Promise and queues it. $define forces
   * it to set Screen1's AppName, BackgroundColor, Icon, Title and VersionCode.
   */
  static ModuleMethod setInitialPropertiesThunk = null;

  /**
   * Reads BluetoothClient1.IsConnected when called. Screen1$Initialize passes it to
   * runtime.processAndDelayed$V together with enabledThunk, without calling it first.
   */
  static ModuleMethod isConnectedThunk = null;

  static ModuleMethod enabledThunk = null;

  /**
   * REPL and non-REPL thunks for ListPicker1 and Label_ERROR_MESSAGE set the same properties; only
   * the REPL flag read in run(CallContext) decides which one is used.
   */
  static ModuleMethod listPicker1PropertiesThunk = null;

  static ModuleMethod listPicker1PropertiesNonReplThunk = null;

  static ModuleMethod labelPropertiesThunk = null;

  static ModuleMethod labelPropertiesNonReplThunk = null;

  static ModuleMethod clock1PropertiesThunk = null;

  /**
   * Type tag for a parameter that accepts any value, as in the value slot of TinyDB GetValue and
   * StoreValue.
   */
  static final SimpleSymbol symAny;

  static final SimpleSymbol symLookupHandler;

  static final SimpleSymbol symDispatchEvent;

  static final SimpleSymbol symSendError;

  static final SimpleSymbol symAddToFormDoAfterCreation;

  static final SimpleSymbol symAddToGlobalVars;

  static final SimpleSymbol symAddToComponents;

  static final SimpleSymbol symAddToEvents;

  static final SimpleSymbol symAddToGlobalVarEnvironment;

  static final SimpleSymbol symIsBoundInFormEnvironment;

  static final SimpleSymbol symLookupInFormEnvironment;

  static final SimpleSymbol symAddToFormEnvironment;

  static final SimpleSymbol symAndroidLogForm;

  /**
   * Event name alone; it is paired with symClock1 in events$Mnto$Mnregister so $define can
   * register Clock1's Timer event.
   */
  static final SimpleSymbol symTimer;

  /**
   * Full handler name in Component$Event form. run(CallContext) binds Clock1$Timer under it, and
   * lookupHandler has to rebuild this same name from "Clock1" and "Timer" to find the handler.
   */
  static final SimpleSymbol symClock1Timer;

  /**
   * Class name that $define passes to Invoke.make to build Clock1 outside the REPL;
   * clockRuntimeClass holds the same text for the REPL path.
   */
  static final FString clockClassName;

  /**
   * The value 500 is written to Clock1.TimerInterval by both Clock1 property thunks, so it sets
   * the delay between enabling the timer and the app closing.
   */
  static final IntNum clockTimerInterval;

  static final SimpleSymbol symTimerInterval;

  static final FString clockRuntimeClass;

  static final SimpleSymbol symAfterActivity;

  static final SimpleSymbol symActivityStarter1AfterActivity;

  static final FString activityStarterClassName;

  static final FString activityStarterRuntimeClass;

  static final FString tinyDbClassName;

  static final FString tinyDbRuntimeClass;

  static final SimpleSymbol symBluetoothError;

  static final SimpleSymbol symBluetoothClient1BluetoothError;

  /**
   * Lowercase type tag used for coercion to text; it is not the Text property, which is
   * symTextProperty.
   */
  static final SimpleSymbol symText;

  /**
   * A list of five text tags, one for each item that BluetoothClient1$BluetoothError joins: label
   * text, newline, function name, newline, message.
   */
  static final PairWithPosition bluetoothErrorArgTypes;

  static final FString bluetoothClientClassName;

  static final FString bluetoothClientRuntimeClass;

  static final FString labelClassName;

  static final IntNum labelTextColor;

  static final IntNum labelTextAlignment;

  static final SimpleSymbol symTextAlignment;

  static final SimpleSymbol symHeight;

  static final SimpleSymbol symHasMargins;

  static final IntNum labelBackgroundColor;

  static final FString labelRuntimeClass;

  static final SimpleSymbol symAfterPicking;

  static final SimpleSymbol symListPicker1AfterPicking;

  /**
   * Two text tags, for joining "Connected: " with the selection in ListPicker1$AfterPicking.
   */
  static final PairWithPosition afterPickingArgTypes;

  /**
   * A text tag for the TinyDB key, then an any tag for the stored selection.
   */
  static final PairWithPosition storeValueArgTypes;

  static final SimpleSymbol symStoreValue;

  /**
   * A single text tag: the selection passed to BluetoothClient1.Connect.
   */
  static final PairWithPosition pickConnectArgTypes;

  static final SimpleSymbol symSelection;

  static final SimpleSymbol symTouchDown;

  static final SimpleSymbol symListPicker1TouchDown;

  static final SimpleSymbol symList;

  static final SimpleSymbol symAddressesAndNames;

  static final SimpleSymbol symElements;

  static final SimpleSymbol symBoolean;

  /**
   * A single boolean tag: the Enabled value given to yail-not in ListPicker1$TouchDown.
   */
  static final PairWithPosition touchDownNotArgTypes;

  static final FString listPickerClassName;

  static final IntNum listPickerTextColor;

  static final SimpleSymbol symTextColor;

  static final IntNum listPickerItemBackgroundColor;

  static final SimpleSymbol symItemBackgroundColor;

  /**
   * Shared by the Width settings of ListPicker1 and Label_ERROR_MESSAGE and by the label's Height.
   */
  static final IntNum fillParent;

  static final SimpleSymbol symWidth;

  static final IntNum listPickerBackgroundColor;

  static final FString listPickerRuntimeClass;

  static final SimpleSymbol symErrorOccurred;

  static final SimpleSymbol symScreen1ErrorOccurred;

  /**
   * Seven text tags, matching the seven items Screen1$ErrorOccurred joins.
   */
  static final PairWithPosition errorOccurredArgTypes;

  /**
   * These parameter names appear only in the Unbound Variable messages that the error handlers
   * build.
   */
  static final SimpleSymbol symComponentParam;

  static final SimpleSymbol symErrorNumberParam;

  static final SimpleSymbol symFunctionNameParam;

  static final SimpleSymbol symMessageParam;

  static final SimpleSymbol symBackPressed;

  static final SimpleSymbol symScreen1BackPressed;

  static final SimpleSymbol symInitialize;

  static final SimpleSymbol symScreen1Initialize;

  static final SimpleSymbol symTimerEnabled;

  static final SimpleSymbol symClock1;

  /**
   * A single text tag: the title string passed to SendText in Screen1$Initialize.
   */
  static final PairWithPosition sendTextArgTypes;

  static final SimpleSymbol symSendText;

  /**
   * Written to Label_ERROR_MESSAGE.FontSize once Screen1$Initialize finds the connection up.
   */
  static final IntNum labelFontSize;

  static final SimpleSymbol symFontSize;

  static final SimpleSymbol symLabelErrorMessage;

  static final SimpleSymbol symTitleVisible;

  static final SimpleSymbol symShowStatusBar;

  static final SimpleSymbol symVisible;

  static final SimpleSymbol symIsConnected;

  static final PairWithPosition initConnectArgTypes;

  static final SimpleSymbol symNumber;

  /**
   * Text, number and number tags: the stored entry, the start 1 and the length 17 of the segment
   * call in Screen1$Initialize.
   */
  static final PairWithPosition substringArgTypes;

  /**
   * A text tag for the key, then an any tag for the default returned when the key is absent.
   */
  static final PairWithPosition getValueArgTypes;

  static final SimpleSymbol symGetValue;

  static final SimpleSymbol symTinyDb1;

  static final SimpleSymbol symConnect;

  /**
   * The component property Text, capitalised. It is distinct from symText, the lowercase coercion
   * tag that is passed as the last argument of setAndCoerceProperty$Ex.
   */
  static final SimpleSymbol symTextProperty;

  static final SimpleSymbol symListPicker1;

  static final PairWithPosition initNotArgTypes;

  static final SimpleSymbol symEnabled;

  static final SimpleSymbol symBluetoothClient1;

  static final SimpleSymbol symStartActivity;

  static final SimpleSymbol symAction;

  static final SimpleSymbol symActivityStarter1;

  static final IntNum versionCodeValue;

  static final SimpleSymbol symVersionCode;

  static final SimpleSymbol symTitle;

  static final SimpleSymbol symIcon;

  static final IntNum formBackgroundColor;

  static final SimpleSymbol symBackgroundColor;

  static final SimpleSymbol symAppName;

  /**
   * Global variable name that $define binds to the result of nullValueThunk.
   */
  static final SimpleSymbol symTheNullValue;

  /**
   * Method name that processException looks up by name, so any exception object with a getMessage
   * method can be reported.
   */
  static final SimpleSymbol symGetMessage;

  static final SimpleSymbol symScreen1;

  public Boolean $Stdebug$Mnform$St;

  /**
   * Each component field is set to null in run(CallContext). Outside the REPL, $define fills it by
   * reflection through SlotSet, using the field whose name equals the component's symbol, so a
   * field and its symbol must keep the same name.
   */
  public ActivityStarter ActivityStarter1;

  public BluetoothClient BluetoothClient1;

  public Clock Clock1;

  public Label Label_ERROR_MESSAGE;

  public ListPicker ListPicker1;

  public TinyDB TinyDB1;

  /**
   * Each entry is a four-item list: container symbol, class name, component symbol, and a property
   * thunk or Boolean.FALSE. addToComponents prepends entries, so the list is in reverse
   * declaration order until $define reverses it.
   */
  public LList components$Mnto$Mncreate;

  /**
   * Pairs of (component symbol . event symbol), newest first. $define registers them without
   * reversing.
   */
  public LList events$Mnto$Mnregister;

  /**
   * Promises queued outside the REPL. $define forces them in queue order after the global
   * variables are set.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Maps component and handler symbols to their objects. run(CallContext) creates it, so before
   * then lookups return their default and isBoundInFormEnvironment cannot be used, because it does
   * not check for null.
   */
  public Environment form$Mnenvironment;

  public Symbol form$Mnname$Mnsymbol;

  /**
   * Holds the values of global variables. $define fills it from global$Mnvars$Mnto$Mncreate.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Two-item lists of (symbol, value thunk), newest first.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Each public ModuleMethod wraps the Java method of matching meaning with a selector that
   * Screen1Frame dispatches on, so Scheme code can call these methods as procedures.
   */
  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookup$Mnhandler;

  public final ModuleMethod $define;

  public final ModuleMethod Screen1$Initialize;

  public final ModuleMethod Screen1$BackPressed;

  public final ModuleMethod Screen1$ErrorOccurred;

  public final ModuleMethod ListPicker1$TouchDown;

  public final ModuleMethod ListPicker1$AfterPicking;

  public final ModuleMethod BluetoothClient1$BluetoothError;

  public final ModuleMethod ActivityStarter1$AfterActivity;

  public final ModuleMethod Clock1$Timer;

  /**
   * Discards its argument, so the messages that callers format for it are built but written
   * nowhere.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * The put replaces any earlier binding under the same symbol. The log text fills its three ~A
   * slots with name, environment and value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Returns defaultValue when run(CallContext) has not yet made the environment or when the symbol
   * is unbound. For example, looking up ListPicker1 before $define creates it gives defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (form$Mnenvironment != null && form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Precondition: run(CallContext) must already have created form$Mnenvironment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Unlike the form environment, this one is never checked for null here, so it is only usable
   * after run(CallContext).
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends, so after adding Initialize and then BackPressed, the list starts with BackPressed.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * $define reads the container with car, the class with cadr, the name with caddr and the thunk
   * with cadddr, so the order of the four values here must match.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * The thunk is stored uncalled; $define calls it once to produce the variable's value.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Stores any object. $define hands each entry to misc.force, which evaluates a Promise such as
   * the one wrapping setInitialPropertiesThunk.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Converts the error to its string form, passing null through as null, before handing it to
   * RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }

  /**
   * Calls getMessage through a named-part lookup and shows the result in an alert. The alert's
   * title is the YailRuntimeError's error type, or "Runtime Error" for any other exception, and
   * its button reads "End Application". A failure while doing this is rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Runs a handler only when the registered name is bound in the form environment to this exact
   * component object, and returns true only if the handler finished without throwing. If the name
   * has no binding, the event is unregistered so it stops arriving. A name bound to a different
   * object is ignored without unregistering.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // Identity comparison: the event source must be the same object that $define bound under
      // this name.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event arguments become a Scheme list spread over the handler's parameters. For
          // example, a BluetoothError with two arguments reaches
          // BluetoothClient1$BluetoothError(functionName, message).
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable throwable) {
          // A failing handler is logged and reported through processException instead of
          // propagating, and handled stays false.
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Builds the full event name from the component and event names and returns the handler bound
   * under it, or Boolean.FALSE if nothing is bound. The built name has to equal the symbol
   * run(CallContext) used, such as ListPicker1$TouchDown.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }

  /**
   * Finishes the form in a fixed order. It runs the module body to fill the lists, publishes this
   * instance, registers events, evaluates globals and forces queued property promises. Then it
   * creates every component, applies their designer properties and calls Initialize on each. All
   * components must exist before any property thunk runs, because the thunks address components by
   * symbol. A YailRuntimeError from the later steps is shown through processException; any other
   * Throwable is rethrown unchecked.
   */
  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run() evaluates the module body.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from the module body is reported, and $define then carries on with whatever
        // the lists hold.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Assigned only after run() returns, because run(CallContext) resets the field to null.
      Screen1 = this;
      // Binding the form under Screen1 lets the creation loop below find the container of every
      // component.
      addToFormEnvironment(symScreen1, this);
      // Walks the pairs newest first. Each car and cdr is turned into a string for
      // EventDispatcher.
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString());
      }
      try {
        // This binding is prepended last, so after the reversal below it is evaluated after every
        // variable queued by run(CallContext).
        addToGlobalVars(symTheNullValue, nullValueThunk);
        // Reversal restores queue order, and each value is bound before the next thunk runs.
        LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        for (Object vars = varValPairs; vars != LList.Empty; vars = ((Pair) vars).getCdr()) {
          Object varVal = ((Pair) vars).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // The thunk is called at this point and its result is bound. The cast requires the first
          // item to be a Symbol.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Forced in queue order. Outside the REPL, this is where Screen1's own AppName, Title and
        // other properties are set.
        for (Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        // Reversed once and reused by the three passes below, so components are created,
        // configured and initialized in declaration order: ListPicker1, Label_ERROR_MESSAGE,
        // BluetoothClient1, TinyDB1, ActivityStarter1, Clock1.
        LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
        // create every component inside its container first
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // Every container recorded here is Screen1, which was bound to this form earlier in
          // $define.
          Object componentContainer = lookupInFormEnvironment((Symbol) containerName);
          // Instantiates the class named by the string, passing the container as the constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Sets the public field with the same name as the symbol, then binds the same object in
          // the form environment, where lookups and dispatchEvent's identity check find it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // then apply the designer properties
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // BluetoothClient1, TinyDB1 and ActivityStarter1 were queued with Boolean.FALSE, so they
          // keep their defaults.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads each component back from its field by name and passes it to callInitialize,
          // inherited from Form, once all properties are in place.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Joins symbol names into one symbol. Each argument's name is consed onto a list, which is
   * reversed in place to restore argument order, string-appended and turned into a symbol. For
   * example, Screen1 and Initialize give Screen1Initialize. An argument that is not a Symbol fails
   * with ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(args, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) joined);
  }

  /**
   * One-argument form; a missing binding yields Boolean.FALSE, which lookupHandler then returns as
   * its result.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runs the module body with the thread's consumer swapped for VoidConsumer, so the values that
   * run(CallContext) writes are dropped. ModuleBody.runCleanup then restores the saved consumer
   * and deals with any Throwable that was caught.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(context);
      error = null;
    } catch (Throwable throwable) {
      error = throwable;
    }
    ModuleBody.runCleanup(context, error, consumer);
  }

  /**
   * Registers the module and creates one Screen1Frame tied to this form. Each ModuleMethod gets a
   * name, an argument-count code and a selector number, and the selector must match a case in
   * Screen1Frame's applyN and matchN methods. The static thunks are reassigned on every
   * construction, so they belong to the frame of the most recently built form.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    frame.screen1 = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, symAndroidLogForm, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, symAddToFormEnvironment, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symLookupInFormEnvironment, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symIsBoundInFormEnvironment, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, symAddToGlobalVarEnvironment, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, symAddToEvents, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, symAddToComponents, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, symAddToGlobalVars, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, symAddToFormDoAfterCreation, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, symSendError, 4097);
    // Named by a plain string rather than a symbol field. Selector 4 is not assigned to any
    // method.
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, symDispatchEvent, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, symLookupHandler, 8194);
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime7695471361782535217.scm:553");
    // Selector 16 lets Scheme code call $define through Screen1Frame.apply0.
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    setInitialPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    isConnectedThunk = new ModuleMethod(frame, 18, null, 0);
    enabledThunk = new ModuleMethod(frame, 19, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 20, symScreen1Initialize, 0);
    this.Screen1$BackPressed = new ModuleMethod(frame, 21, symScreen1BackPressed, 0);
    this.Screen1$ErrorOccurred = new ModuleMethod(frame, 22, symScreen1ErrorOccurred, 16388);
    listPicker1PropertiesThunk = new ModuleMethod(frame, 23, null, 0);
    listPicker1PropertiesNonReplThunk = new ModuleMethod(frame, 24, null, 0);
    this.ListPicker1$TouchDown = new ModuleMethod(frame, 25, symListPicker1TouchDown, 0);
    this.ListPicker1$AfterPicking = new ModuleMethod(frame, 26, symListPicker1AfterPicking, 0);
    labelPropertiesThunk = new ModuleMethod(frame, 27, null, 0);
    labelPropertiesNonReplThunk = new ModuleMethod(frame, 28, null, 0);
    this.BluetoothClient1$BluetoothError = new ModuleMethod(frame, 29, symBluetoothClient1BluetoothError, 8194);
    this.ActivityStarter1$AfterActivity = new ModuleMethod(frame, 30, symActivityStarter1AfterActivity, 4097);
    clock1PropertiesThunk = new ModuleMethod(frame, 31, null, 0);
    clock1PropertiesNonReplThunk = new ModuleMethod(frame, 32, null, 0);
    this.Clock1$Timer = new ModuleMethod(frame, 33, symClock1Timer, 0);
  }

  /**
   * Module body. It loads the youngandroid runtime, makes fresh environments and empty lists, then
   * records every component, handler and event. In the REPL each item is applied to the live form
   * at once; otherwise it is queued in the lists that $define replays. It ends by calling
   * runtime.initRuntime.
   */
  public final void run(CallContext context) throws Throwable {
    // When called from run(), this consumer is VoidConsumer, so the writeValues calls below
    // produce no output.
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(symScreen1));
    // The global variable environment is named after the form plus "-global-vars", so Screen1 gets
    // Screen1-global-vars.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symScreen1), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = symScreen1;
    // The lists start empty on every run, so rerunning the body does not duplicate queued entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // in the REPL everything is applied at once; otherwise it is queued for $define
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "1", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symBackgroundColor, formBackgroundColor, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symIcon, "microphone.png", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "1", symText);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symScreen1, symVersionCode, versionCodeValue, symNumber), result);
    } else {
      // The properties are wrapped in a Promise so they run only when $define forces the queue,
      // after the form and its environment exist.
      addToFormDoAfterCreation(new Promise(setInitialPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symScreen1Initialize, this.Screen1$Initialize);
    } else {
      // Each handler is bound under its full event name, and its event is then queued, pairing the
      // name that lookupHandler builds with the event that EventDispatcher delivers.
      addToFormEnvironment(symScreen1Initialize, this.Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(symScreen1, symInitialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symScreen1BackPressed, this.Screen1$BackPressed);
    } else {
      addToFormEnvironment(symScreen1BackPressed, this.Screen1$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "BackPressed");
    } else {
      addToEvents(symScreen1, symBackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symScreen1ErrorOccurred, this.Screen1$ErrorOccurred);
    } else {
      addToFormEnvironment(symScreen1ErrorOccurred, this.Screen1$ErrorOccurred);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "ErrorOccurred");
    } else {
      addToEvents(symScreen1, symErrorOccurred);
    }

    // The field is cleared before the component is recorded; outside the REPL, $define fills it
    // later.
    this.ListPicker1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, listPickerRuntimeClass, symListPicker1, listPicker1PropertiesThunk), result);
    } else {
      addToComponents(symScreen1, listPickerClassName, symListPicker1, listPicker1PropertiesNonReplThunk);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symListPicker1TouchDown, this.ListPicker1$TouchDown);
    } else {
      addToFormEnvironment(symListPicker1TouchDown, this.ListPicker1$TouchDown);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ListPicker1", "TouchDown");
    } else {
      addToEvents(symListPicker1, symTouchDown);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symListPicker1AfterPicking, this.ListPicker1$AfterPicking);
    } else {
      addToFormEnvironment(symListPicker1AfterPicking, this.ListPicker1$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ListPicker1", "AfterPicking");
    } else {
      addToEvents(symListPicker1, symAfterPicking);
    }

    this.Label_ERROR_MESSAGE = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, labelRuntimeClass, symLabelErrorMessage, labelPropertiesThunk), result);
    } else {
      // Label_ERROR_MESSAGE receives text from Screen1$Initialize, ListPicker1$AfterPicking and
      // both error handlers.
      addToComponents(symScreen1, labelClassName, symLabelErrorMessage, labelPropertiesNonReplThunk);
    }
    this.BluetoothClient1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, bluetoothClientRuntimeClass, symBluetoothClient1, Boolean.FALSE), result);
    } else {
      // No property thunk: Boolean.FALSE tells $define to skip the property pass for this
      // component.
      addToComponents(symScreen1, bluetoothClientClassName, symBluetoothClient1, Boolean.FALSE);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBluetoothClient1BluetoothError, this.BluetoothClient1$BluetoothError);
    } else {
      addToFormEnvironment(symBluetoothClient1BluetoothError, this.BluetoothClient1$BluetoothError);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "BluetoothClient1", "BluetoothError");
    } else {
      addToEvents(symBluetoothClient1, symBluetoothError);
    }

    this.TinyDB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, tinyDbRuntimeClass, symTinyDb1, Boolean.FALSE), result);
    } else {
      addToComponents(symScreen1, tinyDbClassName, symTinyDb1, Boolean.FALSE);
    }

    this.ActivityStarter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, activityStarterRuntimeClass, symActivityStarter1, Boolean.FALSE), result);
    } else {
      addToComponents(symScreen1, activityStarterClassName, symActivityStarter1, Boolean.FALSE);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symActivityStarter1AfterActivity, this.ActivityStarter1$AfterActivity);
    } else {
      addToFormEnvironment(symActivityStarter1AfterActivity, this.ActivityStarter1$AfterActivity);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ActivityStarter1", "AfterActivity");
    } else {
      addToEvents(symActivityStarter1, symAfterActivity);
    }

    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, clockRuntimeClass, symClock1, clock1PropertiesThunk), result);
    } else {
      // Clock1 is recorded last, so it is created and initialized after every component that its
      // Timer handler could affect.
      addToComponents(symScreen1, clockClassName, symClock1, clock1PropertiesNonReplThunk);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symClock1Timer, this.Clock1$Timer);
    } else {
      addToFormEnvironment(symClock1Timer, this.Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1", "Timer");
    } else {
      addToEvents(symClock1, symTimer);
    }

    runtime.initRuntime();
  }

  /**
   * Sets the same five Screen1 properties as the REPL branch of run(CallContext). It returns the
   * result of the last setter, so the Promise has a value.
   */
  static Object setInitialProperties()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "1", symText);
    runtime.setAndCoerceProperty$Ex(symScreen1, symBackgroundColor, formBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symScreen1, symIcon, "microphone.png", symText);
    runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "1", symText);
    return runtime.setAndCoerceProperty$Ex(symScreen1, symVersionCode, versionCodeValue, symNumber);
  }

  /**
   * First fires the Bluetooth enable request through ActivityStarter1. If Bluetooth is off, it
   * shows prompts; otherwise it connects to the entry saved by ListPicker1$AfterPicking. When the
   * link is connected and Bluetooth is enabled, the screen becomes one large label showing the
   * title, the title is sent as text and Clock1 starts; otherwise the method returns Values.empty.
   */
  public Object Screen1$Initialize()
    throws Throwable {
    runtime.setThisForm();
    // Only this handler sets Action, and ListPicker1$TouchDown reuses it when it starts
    // ActivityStarter1 again.
    runtime.setAndCoerceProperty$Ex(symActivityStarter1, symAction, "android.bluetooth.adapter.action.REQUEST_ENABLE", symText);
    runtime.callComponentMethod(symActivityStarter1, symStartActivity, LList.Empty, LList.Empty);
    // Applies yail-not to Enabled, with the argument coerced as initNotArgTypes gives.
    if (runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.getProperty$1(symBluetoothClient1, symEnabled)), initNotArgTypes, "not") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Jane SAMPLE: video.example/channel/demo", symText);
      runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, "Please Enable bluetooth", symText);
    } else {
      // reconnect to the stored device; its address is the first 17 characters of the stored entry
      Object address = runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callComponentMethod(symTinyDb1, symGetValue, LList.list2("MAC address and name", "000000000000000000000000"), getValueArgTypes), "1", "17"), substringArgTypes, "segment");
      // The result of Connect is not examined here; the IsConnected check below decides what
      // happens next.
      runtime.callComponentMethod(symBluetoothClient1, symConnect, LList.list1(address), initConnectArgTypes);
    }
    Object result;
    // Receives the connected and enabled thunks. The block runs only when both give true, so the
    // call returns something other than Boolean.FALSE.
    if (runtime.processAndDelayed$V(new Object[] { isConnectedThunk, enabledThunk }) != Boolean.FALSE) {
      // Hides ListPicker1, the status bar and the title bar, leaving Label_ERROR_MESSAGE, whose
      // property thunks set it to fillParent in both directions.
      runtime.setAndCoerceProperty$Ex(symListPicker1, symVisible, Boolean.FALSE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symShowStatusBar, Boolean.FALSE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitleVisible, Boolean.FALSE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symFontSize, labelFontSize, symNumber);
      // Title is read twice, once for the label and once for SendText, so both carry the same
      // string.
      runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextProperty, runtime.getProperty$1(symScreen1, symTitle), symText);
      runtime.callComponentMethod(symBluetoothClient1, symSendText, LList.list1(runtime.getProperty$1(symScreen1, symTitle)), sendTextArgTypes);
      // After this, Clock1$Timer closes the app when the timer first fires, TimerInterval 500
      // later.
      result = runtime.setAndCoerceProperty$Ex(symClock1, symTimerEnabled, Boolean.TRUE, symBoolean);
    } else {
      result = Values.empty;
    }
    return result;
  }

  /**
   * Body of isConnectedThunk, reached through selector 18.
   */
  static Object bluetoothIsConnected()
    throws Throwable {
    return runtime.getProperty$1(symBluetoothClient1, symIsConnected);
  }

  /**
   * Body of enabledThunk, reached through selector 19.
   */
  static Object bluetoothEnabled()
    throws Throwable {
    return runtime.getProperty$1(symBluetoothClient1, symEnabled);
  }

  /**
   * Does not leave directly. It enables Clock1, so the app closes from Clock1$Timer on the next
   * tick.
   */
  public Object Screen1$BackPressed()
    throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(symClock1, symTimerEnabled, Boolean.TRUE, symBoolean);
  }

  /**
   * Sanitizes the four event arguments and builds a seven-item list: message, newline, function
   * name, newline, error number, newline, component. It replaces Label_ERROR_MESSAGE's text with
   * the join of that list. For example, message "x", function "Connect" and error number 1 give
   * "x\nConnect\n1\n" followed by the component's text form.
   */
  public Object Screen1$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message) throws Throwable {
    Object sanitizedComponent = runtime.sanitizeComponentData(component);
    Object sanitizedFunctionName = runtime.sanitizeComponentData(functionName);
    Object sanitizedErrorNumber = runtime.sanitizeComponentData(errorNumber);
    Object sanitizedMessage = runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    // message, function name, error number and component, one per line
    Pair parts = LList.list1(sanitizedMessage instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symMessageParam), " is not bound in the current context"), "Unbound Variable")
        : sanitizedMessage);
    if (sanitizedFunctionName instanceof Package) {
      sanitizedFunctionName = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symFunctionNameParam), " is not bound in the current context"), "Unbound Variable");
    }
    if (sanitizedErrorNumber instanceof Package) {
      sanitizedErrorNumber = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symErrorNumberParam), " is not bound in the current context"), "Unbound Variable");
    }
    // chain4 returns the last pair it added, and chain1 then adds the third newline. tail is that
    // newline's pair, where the component is attached below.
    Pair tail = LList.chain1(LList.chain4(parts, "\n", sanitizedFunctionName, "\n", sanitizedErrorNumber), "\n");
    if (sanitizedComponent instanceof Package) {
      sanitizedComponent = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symComponentParam), " is not bound in the current context"), "Unbound Variable");
    }
    LList.chain1(tail, sanitizedComponent);
    // The join coerces all seven items to text, as errorOccurredArgTypes gives.
    return runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextProperty, runtime.callYailPrimitive(strings.string$Mnappend, parts, errorOccurredArgTypes, "join"), symText);
  }

  /**
   * REPL copy of ListPicker1's designer properties. listPicker1PropertiesNonRepl sets the same
   * values.
   */
  static Object listPicker1Properties()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symListPicker1, symBackgroundColor, listPickerBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symListPicker1, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symListPicker1, symItemBackgroundColor, listPickerItemBackgroundColor, symNumber);

    // This prompt is also restored by ListPicker1$AfterPicking when Connect fails.
    runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, "CLICK and select Bluetooth DEVICE", symText);
    return runtime.setAndCoerceProperty$Ex(symListPicker1, symTextColor, listPickerTextColor, symNumber);
  }

  static Object listPicker1PropertiesNonRepl()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symListPicker1, symBackgroundColor, listPickerBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symListPicker1, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symListPicker1, symItemBackgroundColor, listPickerItemBackgroundColor, symNumber);

    runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, "CLICK and select Bluetooth DEVICE", symText);
    return runtime.setAndCoerceProperty$Ex(symListPicker1, symTextColor, listPickerTextColor, symNumber);
  }

  /**
   * Runs before the picker opens. With Bluetooth off, it starts ActivityStarter1 with the Action
   * set in Screen1$Initialize. Otherwise it loads BluetoothClient1's AddressesAndNames into
   * Elements, so the picker lists the current devices.
   */
  public Object ListPicker1$TouchDown()
    throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.getProperty$1(symBluetoothClient1, symEnabled)), touchDownNotArgTypes, "not") != Boolean.FALSE) {
      result = runtime.callComponentMethod(symActivityStarter1, symStartActivity, LList.Empty, LList.Empty);
    } else {
      Object addressesAndNames = runtime.getProperty$1(symBluetoothClient1, symAddressesAndNames);
      result = runtime.setAndCoerceProperty$Ex(symListPicker1, symElements, addressesAndNames, symList);
    }
    return result;
  }

  /**
   * The result of Connect picks the branch. On success, the selection is stored under "MAC address
   * and name" so Screen1$Initialize can reconnect on the next launch, is shown on the picker, and
   * becomes the title as "Connected: " plus the selection. On failure, the picker text and title
   * are reset.
   */
  public Object ListPicker1$AfterPicking()
    throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.callComponentMethod(symBluetoothClient1, symConnect, LList.list1(runtime.getProperty$1(symListPicker1, symSelection)), pickConnectArgTypes) != Boolean.FALSE) {
      runtime.callComponentMethod(symTinyDb1, symStoreValue, LList.list2("MAC address and name", runtime.getProperty$1(symListPicker1, symSelection)), storeValueArgTypes);
      runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, runtime.getProperty$1(symListPicker1, symSelection), symText);
      // For example, a selection S gives the title "Connected: S".
      Object title = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Connected: ", runtime.getProperty$1(symListPicker1, symSelection)), afterPickingArgTypes, "join");
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, title, symText);
      result = runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextProperty, "ok ", symText);
    } else {
      runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, "CLICK and select Bluetooth DEVICE", symText);
      result = runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Bluetooth Not Connected", symText);
    }
    return result;
  }

  /**
   * REPL copy of Label_ERROR_MESSAGE's designer properties. labelPropertiesNonRepl sets the same
   * values.
   */
  static Object labelProperties()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symBackgroundColor, labelBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symHasMargins, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symHeight, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextAlignment, labelTextAlignment, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextColor, labelTextColor, symNumber);
  }

  static Object labelPropertiesNonRepl()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symBackgroundColor, labelBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symHasMargins, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symHeight, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextAlignment, labelTextAlignment, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextColor, labelTextColor, symNumber);
  }

  /**
   * Appends rather than replaces: the new label text joins the current text, a newline, the
   * function name, a newline and the message, so successive errors stack up. For example, text "ok
   * ", function Connect and message m give "ok \nConnect\nm".
   */
  public Object BluetoothClient1$BluetoothError(Object functionName, Object message)
    throws Throwable {
    Object sanitizedFunctionName = runtime.sanitizeComponentData(functionName);
    Object sanitizedMessage = runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    // appends function name and message to the label's current text, one per line
    Pair parts = LList.list1(runtime.getProperty$1(symLabelErrorMessage, symTextProperty));
    if (sanitizedFunctionName instanceof Package) {
      sanitizedFunctionName = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symFunctionNameParam), " is not bound in the current context"), "Unbound Variable");
    }
    LList.chain4(parts, "\n", sanitizedFunctionName, "\n", sanitizedMessage instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symMessageParam), " is not bound in the current context"), "Unbound Variable")
        : sanitizedMessage);
    return runtime.setAndCoerceProperty$Ex(symLabelErrorMessage, symTextProperty, runtime.callYailPrimitive(strings.string$Mnappend, parts, bluetoothErrorArgTypes, "join"), symText);
  }

  /**
   * Sanitizes the returned result but does not use it. Whatever the outcome of the activity, the
   * title and picker text change to prompt a device choice.
   */
  public Object ActivityStarter1$AfterActivity(Object result)
    throws Throwable {
    runtime.sanitizeComponentData(result);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Bluetooth Enable CLICK and select Bluetooth DEVICE", symText);
    return runtime.setAndCoerceProperty$Ex(symListPicker1, symTextProperty, "ok CLICK and select Bluetooth DEVICE", symText);
  }

  /**
   * The timer starts disabled, so the close on tick begins only when a handler sets TimerEnabled.
   */
  static Object clock1Properties()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symClock1, symTimerEnabled, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, clockTimerInterval, symNumber);
  }

  static Object clock1PropertiesNonRepl()
    throws Throwable {
    runtime.setAndCoerceProperty$Ex(symClock1, symTimerEnabled, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, clockTimerInterval, symNumber);
  }

  /**
   * Closes the app on the first tick. Only Screen1$Initialize and Screen1$BackPressed enable the
   * timer.
   */
  public Object Clock1$Timer()
    throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
  }

  /**
   * Body of nullValueThunk, selector 15.
   */
  static Object nullValue()
  {
    return null;
  }

  /**
   * Throws any Throwable unchanged without the caller having to declare it, because the cast to T
   * is erased. The RuntimeException return type lets callers write throw rethrow(...), so the
   * compiler treats that branch as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T {
    throw (T) thrown;
  }

  static {
    // Builds every symbol, type list and constant once, when the class loads. readResolve returns
    // the shared symbol for each name, so these fields match the symbols the runtime uses for the
    // same names.
    try {
      symAny = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();

      symTimer = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      symClock1Timer = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      clockClassName = new FString("com.google.appinventor.components.runtime.Clock");

      // Written to Clock1.TimerInterval by both Clock1 property thunks.
      clockTimerInterval = IntNum.make(500);

      symTimerInterval = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      clockRuntimeClass = new FString("com.google.appinventor.components.runtime.Clock");

      symAfterActivity = (SimpleSymbol) new SimpleSymbol("AfterActivity").readResolve();
      symActivityStarter1AfterActivity = (SimpleSymbol) new SimpleSymbol("ActivityStarter1$AfterActivity").readResolve();
      activityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");

      activityStarterRuntimeClass = new FString("com.google.appinventor.components.runtime.ActivityStarter");

      tinyDbClassName = new FString("com.google.appinventor.components.runtime.TinyDB");

      tinyDbRuntimeClass = new FString("com.google.appinventor.components.runtime.TinyDB");

      symBluetoothError = (SimpleSymbol) new SimpleSymbol("BluetoothError").readResolve();
      symBluetoothClient1BluetoothError = (SimpleSymbol) new SimpleSymbol("BluetoothClient1$BluetoothError").readResolve();
      symText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Built innermost first. Each make call puts one more text tag in front, together with a
      // source position, giving five tags in all.
      bluetoothErrorArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 266484), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 266479), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 266474), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 266469), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 266463);

      bluetoothClientClassName = new FString("com.google.appinventor.components.runtime.BluetoothClient");

      bluetoothClientRuntimeClass = new FString("com.google.appinventor.components.runtime.BluetoothClient");

      labelClassName = new FString("com.google.appinventor.components.runtime.Label");

      labelTextColor = IntNum.make(new int[] { -1, 0 });

      labelTextAlignment = IntNum.make(1);

      symTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();

      symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();

      symHasMargins = (SimpleSymbol) new SimpleSymbol("HasMargins").readResolve();

      labelBackgroundColor = IntNum.make(new int[] { -3355444, 0 });

      labelRuntimeClass = new FString("com.google.appinventor.components.runtime.Label");

      symAfterPicking = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
      symListPicker1AfterPicking = (SimpleSymbol) new SimpleSymbol("ListPicker1$AfterPicking").readResolve();
      afterPickingArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 168462), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 168456);

      storeValueArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symAny, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 168208), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 168202);

      symStoreValue = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
      pickConnectArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 168056);

      symSelection = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
      symTouchDown = (SimpleSymbol) new SimpleSymbol("TouchDown").readResolve();
      symListPicker1TouchDown = (SimpleSymbol) new SimpleSymbol("ListPicker1$TouchDown").readResolve();
      symList = (SimpleSymbol) new SimpleSymbol("list").readResolve();

      symAddressesAndNames = (SimpleSymbol) new SimpleSymbol("AddressesAndNames").readResolve();
      symElements = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
      symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      touchDownNotArgTypes = PairWithPosition.make(symBoolean, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 159847);

      listPickerClassName = new FString("com.google.appinventor.components.runtime.ListPicker");

      listPickerTextColor = IntNum.make(new int[] { -1, 0 });

      symTextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();

      listPickerItemBackgroundColor = IntNum.make(new int[] { -12303292, 0 });

      symItemBackgroundColor = (SimpleSymbol) new SimpleSymbol("ItemBackgroundColor").readResolve();

      fillParent = IntNum.make(-2);

      symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();

      listPickerBackgroundColor = IntNum.make(new int[] { -7829368, 0 });

      listPickerRuntimeClass = new FString("com.google.appinventor.components.runtime.ListPicker");

      symErrorOccurred = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
      symScreen1ErrorOccurred = (SimpleSymbol) new SimpleSymbol("Screen1$ErrorOccurred").readResolve();
      // Seven nested make calls, one text tag for each item that Screen1$ErrorOccurred joins.
      errorOccurredArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90385), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90380), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90375), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90370), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90365), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90360), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 90354);

      symComponentParam = (SimpleSymbol) new SimpleSymbol("$component").readResolve();
      symErrorNumberParam = (SimpleSymbol) new SimpleSymbol("$errorNumber").readResolve();
      symFunctionNameParam = (SimpleSymbol) new SimpleSymbol("$functionName").readResolve();
      symMessageParam = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
      symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      symScreen1BackPressed = (SimpleSymbol) new SimpleSymbol("Screen1$BackPressed").readResolve();
      symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      symScreen1Initialize = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      symTimerEnabled = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      symClock1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();

      sendTextArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 75110);

      symSendText = (SimpleSymbol) new SimpleSymbol("SendText").readResolve();
      labelFontSize = IntNum.make(300);

      symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();

      symLabelErrorMessage = (SimpleSymbol) new SimpleSymbol("Label_ERROR_MESSAGE").readResolve();
      symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      symShowStatusBar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      symVisible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      symIsConnected = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
      initConnectArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74530);

      symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();

      // Text, number and number tags, in the order of the segment arguments: string, start and
      // length.
      substringArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symNumber, PairWithPosition.make(symNumber, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74509), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74502), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74496);

      getValueArgTypes = PairWithPosition.make(symText, PairWithPosition.make(symAny, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74479), "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74473);

      symGetValue = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
      symTinyDb1 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
      symConnect = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
      // Capital-T Text names the component property; lowercase text (symText) names the coercion
      // type.
      symTextProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      symListPicker1 = (SimpleSymbol) new SimpleSymbol("ListPicker1").readResolve();
      initNotArgTypes = PairWithPosition.make(symBoolean, LList.Empty, "/tmp/1536409167019_0.24579384626112044-0/youngandroidproject/../src/valvadex/ai_g916414/B1/Screen1.yail", 74020);

      symEnabled = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
      symBluetoothClient1 = (SimpleSymbol) new SimpleSymbol("BluetoothClient1").readResolve();
      symStartActivity = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
      symAction = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
      symActivityStarter1 = (SimpleSymbol) new SimpleSymbol("ActivityStarter1").readResolve();
      // Written to Screen1.VersionCode by setInitialProperties and by the REPL branch.
      versionCodeValue = IntNum.make(3);

      symVersionCode = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();

      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symIcon = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      formBackgroundColor = IntNum.make(new int[] { -3355444, 0 });

      symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();

      symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();

      symTheNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      // The form is bound under this symbol in $define, and its name also names both environments
      // in run(CallContext).
      symScreen1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
