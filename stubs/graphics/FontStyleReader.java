package graphics;

/**
 * Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (getWeight, isItalic) under
 * the names the program uses.
 */
public interface FontStyleReader {
    int getItemWidth(Object font);

    boolean isItemEnabled(Object font);
}
