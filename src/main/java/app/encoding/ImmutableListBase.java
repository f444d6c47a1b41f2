package app.encoding;

import java.util.AbstractList;

/**
 * An immutable list (the role of Guava's ImmutableList). A list backed by one array reports it
 * through getArray, getOffset and getCount; the others keep these defaults.
 */
public abstract class ImmutableListBase extends AbstractList {

    /**
     * Copies every element into the start of the target array and returns how many were copied.
     */
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    public Object[] getArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        throw new UnsupportedOperationException();
    }
}
