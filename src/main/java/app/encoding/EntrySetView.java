package app.encoding;

/**
 * The cached entries view of a multimap (the role of Guava's Multimap.entries()).
 */
public final class EntrySetView {
}
