package app.encoding;

/**
 * An immutable map kept as one array of alternating keys and values (the role of Guava's
 * RegularImmutableMap).
 */
public final class PairArrayMap {
    public int entryCount;
    public Object[] keysAndValues;
}
