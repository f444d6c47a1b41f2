/*
 * Encodes a Map.Entry as two fields, writing the key and then the value into the EncoderContext
 * under field descriptors taken from ProtobufConstants.
 */
package app.encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements serialization.ValueEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless value is a Map.Entry and target is an
        // EncoderContext.
        Map.Entry entry = (Map.Entry) value;
        serialization.EncoderContext context = (serialization.EncoderContext) target;
        Charset charset = ProtobufConstants.charset;
        Object key = entry.getKey();
        context.add(ProtobufConstants.keyField, key);
        context.add(ProtobufConstants.valueField, entry.getValue());
    }
}
