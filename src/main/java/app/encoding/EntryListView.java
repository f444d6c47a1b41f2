/*
 * Shows a PairArrayMap's interleaved key/value array as a read-only list of entries, reading the
 * map on each call rather than copying it.
 */
package app.encoding;

import java.util.Objects;

import java.util.AbstractMap;

public final class EntryListView extends ImmutableListBase {
    public final PairArrayMap source;

    public EntryListView(PairArrayMap map) {
        this.source = map;
    }

    // Keys and values are stored alternately, so entry i starts at index 2 * i
    @Override
    public final Object get(int i) {
        PairArrayMap map = source;
        // Rejects any i outside 0 to entryCount - 1. For i = 2 the key is at index 4 and the value
        // at 5.
        Objects.checkIndex(i, map.entryCount);
        int keyIndex = i + i;
        Object obj = map.keysAndValues[keyIndex];
        // getClass() throws NullPointerException on a null key or value.
        obj.getClass();
        Object value = map.keysAndValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(obj, value);
    }

    @Override public final int size() {
        return source.entryCount;
    }
}
