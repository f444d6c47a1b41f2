package app.encoding;

import java.util.Map;

/**
 * A multimap kept in a backing map from each key to its values (the role of Guava's
 * AbstractMapBasedMultimap).
 */
public abstract class StoredMultimap extends AbstractMultimap {
    public transient Map storage;
}
