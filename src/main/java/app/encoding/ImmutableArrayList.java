/*
 * Read-only list backed by the first count slots of an array, which it hands out directly through
 * getArray with an offset of 0.
 */
package app.encoding;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase
{
    public static final ImmutableArrayList EMPTY;

    static
    {
        EMPTY = new ImmutableArrayList(0, new Object[0]);
    }

    /**
     * Shared with the constructor's caller and not copied; slots at and beyond count are ignored.
     */
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableArrayList(int elementCount, Object[] array)
    {
        this.elements = array;
        this.count = elementCount;
    }
    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int length = this.count;
        // Throws IndexOutOfBoundsException if objArr is shorter than count. The return value is
        // the number of slots written.
        System.arraycopy(objArr2, 0, objArr, 0, length);
        return length;
    }

    @Override
    public final int getCount()
    {
        return count;
    }

    @Override
    public final Object get(int i)
    {
        Objects.checkIndex(i, count);
        Object obj = elements[i];
        // Throws NullPointerException if the stored element is null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int getOffset()
    {
        return 0;
    }

    @Override
    public final Object[] getArray()
    {
        return elements;
    }

    @Override
    public final int size() {
        return count;
    }
}
