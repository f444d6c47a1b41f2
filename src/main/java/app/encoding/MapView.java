package app.encoding;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The map view of a stored multimap, reading straight through to its backing map (the role of
 * Guava's AbstractMapBasedMultimap.AsMap).
 */
public final class MapView extends AbstractMap {
    public final StoredMultimap multimap;
    public final Map delegate;

    public MapView(StoredMultimap multimap, Map delegate) {
        this.multimap = multimap;
        this.delegate = delegate;
    }

    @Override
    public Set entrySet() {
        return delegate.entrySet();
    }
}
