package app.serialization;

import java.io.IOException;

/**
 * Writes one value's fields into an encoding context (the role of the Firebase encoders'
 * ObjectEncoder, in a second shaded copy).
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
