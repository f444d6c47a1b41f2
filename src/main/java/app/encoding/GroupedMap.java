package app.encoding;

/**
 * A map that holds several values per key (the role of Guava's Multimap).
 */
public interface GroupedMap {
}
