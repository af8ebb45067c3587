// Stand-in for Kawa's gnu.kawa.functions.Format: formatToString with the ~A directive (display).
package gnu.kawa.functions;

/**
 * Only ~A is replaced here; Kawa's other directives stay literal text.
 */
public class Format {
  public static String formatToString(int column, Object format, Object... args) {
    StringBuilder out = new StringBuilder();
    String text = format.toString();
    int next = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.startsWith("~A", i) && next < args.length) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(text.charAt(i));
      }
    }
    return out.toString();
  }
}
