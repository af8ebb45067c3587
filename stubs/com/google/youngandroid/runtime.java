// Stand-in for the language runtime module that compiled screens run on: the REPL flag, the current
// form, component properties and methods called by name with their arguments coerced to the blocks'
// types (text, number, boolean, list, any), and the primitives the screen calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  private static final runtime module = new runtime();
  private static final Object NOT_COERCED = new Object();

  /** Set in live (REPL) mode, where a screen's body applies itself to the current form at once. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  public static final ModuleMethod yail$Mnnot = new ModuleMethod(module, 1, "yail-not", 4097);
  /** Text, 1-based start and length: the "segment" block. */
  public static final ModuleMethod string$Mnsubstring = new ModuleMethod(module, 2, "string-substring", 12291);
  public static final ModuleMethod close$Mnapplication = new ModuleMethod(module, 3, "close-application", 0);

  public runtime() {
    ModuleInfo.register(this);
  }

  /** The module body: its definitions are the static fields above, made once. */
  @Override
  public void run() {
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Environment currentFormEnvironment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  private static Object lookupComponent(Object name) throws Throwable {
    return currentFormEnvironment().get((Symbol) name);
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    currentFormEnvironment().put((Symbol) name, value);
    return Values.empty;
  }

  /** Makes the component in its container, sets the form's field and binding of its name, then applies its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object propertiesThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment(name, component);
    if (propertiesThunk != Boolean.FALSE)
      Scheme.applyToArgs.apply1(propertiesThunk);
    return Values.empty;
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object[] coerced = coerceArgs(LList.list1(value), LList.list1(type), property);
    return Invoke.invoke.apply3(lookupComponent(component), property, coerced[0]);
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return Invoke.invoke.apply2(lookupComponent(component), property);
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    Object[] coerced = coerceArgs(args, types, method);
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookupComponent(component), method)).applyN(coerced);
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(args, types, name));
  }

  private static Object[] coerceArgs(Object args, Object types, Object operation) {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    Object[] coerced = new Object[values.length];
    for (int i = 0; i < values.length; i++) {
      coerced[i] = coerce(values[i], typeNames[i].toString());
      if (coerced[i] == NOT_COERCED)
        signalRuntimeError("The operation " + operation + " cannot accept the arguments: " + Arrays.toString(values), "Bad arguments to " + operation);
    }
    return coerced;
  }

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "text":
        return value == null ? NOT_COERCED : getDisplayRepresentation(value);
      case "number":
        if (value instanceof Number)
          return value;
        try {
          return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
          return NOT_COERCED;
        }
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCED;
      case "list":
        return value instanceof List ? value : value instanceof LList ? Arrays.asList(((LList) value).toArray()) : NOT_COERCED;
      default:
        return value;
    }
  }

  /** Event arguments here are texts, numbers and components, which the blocks take as they are. */
  public static Object sanitizeComponentData(Object data) {
    // Data comes back unchanged in this stub, unlike the App Inventor runtime, which turns Java
    // lists and arrays into YAIL lists.
    return data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  /** Runs the thunks in order until one gives false, and returns that false, else the last value. */
  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    Object result = Boolean.TRUE;
    for (Object thunk : thunks) {
      result = Scheme.applyToArgs.apply1(thunk);
      // Any result that is not false carries on here, unlike the App Inventor runtime, which
      // signals an error for a conjunct that is not a boolean.
      if (result == Boolean.FALSE)
        break;
    }
    return result;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    if (method.selector != 3)
      return super.apply0(method);
    Form.getActiveForm().finish();
    return Values.empty;
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    return method.selector == 1 ? (value == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE) : super.apply1(method, value);
  }

  @Override
  public Object apply3(ModuleMethod method, Object text, Object start, Object length) throws Throwable {
    if (method.selector != 2)
      return super.apply3(method, text, start, length);
    String whole = text.toString();
    int from = ((Number) start).intValue();
    int count = ((Number) length).intValue();
    if (from < 1 || count < 0 || from - 1 + count > whole.length())
      signalRuntimeError("Segment: start " + from + " and length " + count + " do not fit in a text of length " + whole.length() + ".", "Invalid text operation");
    return whole.substring(from - 1, from - 1 + count);
  }
}
