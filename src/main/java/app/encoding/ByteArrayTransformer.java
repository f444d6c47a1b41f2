/*
 * Identity transformer that returns a byte array unchanged and throws ClassCastException on any
 * other non-null type.
 */
package app.encoding;

public final class ByteArrayTransformer implements app.transform.Transformer {
    public static final ByteArrayTransformer INSTANCE = new ByteArrayTransformer();

    @Override public Object apply(Object value) {
        return (byte[]) value;
    }
}
