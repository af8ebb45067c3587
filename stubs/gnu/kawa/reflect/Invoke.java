// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make builds an object of a class (or class name) from
// constructor arguments; invoke calls an object's public method by name. Both pick the public member
// whose parameters take the arguments, numbers and strings converted to the parameter types.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure {
  public static final Invoke make = new Invoke(true);
  public static final Invoke invoke = new Invoke(false);

  private final boolean construct;

  private Invoke(boolean construct) {
    this.construct = construct;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Object target = args[0];
    Object[] rest = Arrays.copyOfRange(args, construct ? 1 : 2, args.length);
    Executable[] candidates = construct
        ? (target instanceof Class ? (Class<?>) target : Class.forName(target.toString())).getConstructors()
        : target.getClass().getMethods();
    // The first member in reflection order whose parameters take the arguments wins here; Kawa
    // picks the most specific applicable one.
    for (Executable candidate : candidates) {
      Object[] converted = !construct && !candidate.getName().equals(args[1].toString()) ? null : convert(candidate.getParameterTypes(), rest);
      if (converted == null)
        continue;
      try {
        Object result = construct ? ((Constructor<?>) candidate).newInstance(converted) : ((Method) candidate).invoke(target, converted);
        // reflection may box a boolean result as a new object; Scheme tests false by identity
        return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException("no " + (construct ? "constructor of " + target : "method " + args[1] + " of " + target.getClass().getName()) + " takes " + Arrays.toString(rest));
  }

  /** The arguments converted to the types, or null where one of them doesn't fit. */
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length)
      return null;
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      if (arg instanceof Number && (type == int.class || type == Integer.class))
        arg = ((Number) arg).intValue();
      else if (arg instanceof Number && (type == float.class || type == Float.class))
        arg = ((Number) arg).floatValue();
      else if (arg instanceof Number && (type == double.class || type == Double.class))
        arg = ((Number) arg).doubleValue();
      else if (arg instanceof CharSequence && type == String.class)
        arg = arg.toString();
      if (type.isPrimitive() ? !(arg instanceof Number || arg instanceof Boolean) || (type == boolean.class) != (arg instanceof Boolean)
          : arg != null && !type.isInstance(arg))
        return null;
      converted[i] = arg;
    }
    return converted;
  }
}
