package util;

/**
 * Holds check, left where R8 removed the class a value was cast to: it accepts any value and does
 * nothing.
 */
public final class ColorUtils {
    public static void check(Object value) {
    }
}
