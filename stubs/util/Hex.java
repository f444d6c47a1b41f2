package util;

/**
 * Stand-in for Glide's Util.HEX_CHAR_ARRAY: the lower-case hexadecimal digits.
 */
public final class Hex {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
