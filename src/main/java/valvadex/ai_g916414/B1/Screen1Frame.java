/*
 * Routes Kawa procedure calls on Screen1's ModuleMethods back to Java. Each ModuleMethod carries
 * the selector that Screen1's constructor gave it. The applyN method for the call's argument count
 * switches on that selector and calls the matching Screen1 method, while the matchN methods check
 * arguments before a call made through a CallContext. Selectors that are not listed fall through
 * to ModuleBody, and methods that return nothing in Java give Values.empty.
 */
package valvadex.ai_g916414.B1;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * One frame per Screen1; it holds the form that instance selectors call into.
 */
public class Screen1Frame extends ModuleBody
{
  /**
   * Set by Screen1's constructor right after the frame is created. Instance selectors go through
   * it; the static thunks do not.
   */
  Screen1 screen1;

  /**
   * Zero-argument selectors. Property thunks and connection-state thunks are static calls, while
   * $define and the event handlers run on the form.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
      case 15:
        return Screen1.nullValue();
      case 16:
        this.screen1.$define();
        return Values.empty;
      // Reached when $define forces the Promise that run(CallContext) queued.
      case 17:
        return Screen1.setInitialProperties();
      case 18:
        return Screen1.bluetoothIsConnected();
      case 19:
        return Screen1.bluetoothEnabled();
      case 20:
        return screen1.Screen1$Initialize();
      case 21:
        return screen1.Screen1$BackPressed();
      case 23:
        return Screen1.listPicker1Properties();
      case 24:
        return Screen1.listPicker1PropertiesNonRepl();
      case 25:
        return screen1.ListPicker1$TouchDown();
      case 26:
        return screen1.ListPicker1$AfterPicking();
      case 27:
        return Screen1.labelProperties();
      case 28:
        return Screen1.labelPropertiesNonRepl();
      case 31:
        return Screen1.clock1Properties();
      case 32:
        return Screen1.clock1PropertiesNonRepl();
      case 33:
        return screen1.Clock1$Timer();
    }
    return super.apply0(method);
  }

  /**
   * Selector 3 appears here with the caller's default and in apply1 with Boolean.FALSE as the
   * default, so lookup-in-form-environment accepts one or two arguments.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    case 2:
      // The Symbol casts for selectors 2, 3 and 6 depend on match2 having checked arg1.
      this.screen1.addToFormEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    case 3:
      return this.screen1.lookupInFormEnvironment((Symbol) arg1, arg2);
    case 6:
      this.screen1.addToGlobalVarEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    case 7:
      this.screen1.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.screen1.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14:
      return this.screen1.lookupHandler(arg1, arg2);
    // BluetoothError delivers two values, a function name and a message.
    case 29:
      return this.screen1.BluetoothClient1$BluetoothError(arg1, arg2);
    default:
      return super.apply2(method, arg1, arg2);
    }
  }

  /**
   * Four-argument selectors: the ErrorOccurred event, component recording and event dispatch.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    case 22:
      return this.screen1.Screen1$ErrorOccurred(arg1, arg2, arg3, arg4);
    case 8:
      this.screen1.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13:
      // The boolean result is boxed so the procedure returns a Scheme value.
      return Boolean.valueOf(this.screen1.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4));
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * One-argument selectors, including the one-argument form of lookup-in-form-environment with its
   * Boolean.FALSE default.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    case 3:
      return this.screen1.lookupInFormEnvironment((Symbol) arg);
    case 5:
      return this.screen1.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
    case 10:
      this.screen1.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11:
      this.screen1.sendError(arg);
      return Values.empty;
    case 1:
      this.screen1.androidLogForm(arg);
      return Values.empty;
    case 12:
      this.screen1.processException(arg);
      return Values.empty;
    case 30:
      return this.screen1.ActivityStarter1$AfterActivity(arg);
    }

    return super.apply1(method, arg);
  }

  /**
   * Every zero-argument selector is accepted without checks. proc is set to the method and pc to
   * 0, the argument count, and returning 0 signals a match.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 15:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 16:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33:
      context.proc = method;
      context.pc = 0;
      return 0;
    default:
      return super.match0(method, context);
    }
  }

  /**
   * Selectors 3 and 5 require a Symbol and selector 12 a Screen1. A mismatch returns a nonzero
   * code before anything is stored, while an accepted call stores the argument in value1 and sets
   * pc to 1.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    case 1:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12:
      if (!(arg instanceof Screen1)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 30:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    default:
      return super.match1(method, arg, context);
    }
  }

  /**
   * Only selectors 2, 3 and 6 check that the first argument is a Symbol, which matches the casts
   * in apply2. The others take any two values.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    case 29:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 2:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 14:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    default:
      return super.match2(method, arg1, arg2, context);
    }
  }

  /**
   * For dispatchEvent (13), each argument is checked and stored in turn, and each failing position
   * returns its own nonzero code. Selectors 22 and 8 accept any four values.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    case 22:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13:
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    }
  }
}
