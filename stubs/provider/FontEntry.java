package provider;

/**
 * Stand-in for androidx.core's FontsContractCompat.FontInfo: its weight and italic flag.
 */
public final class FontEntry {
    public int width;
    public boolean enabled;
}
