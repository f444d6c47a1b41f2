package graphics;

/**
 * Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (not public) under the name
 * the program uses.
 */
public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
