package serialization;

import java.io.IOException;

/**
 * Writes one value's fields into an encoder context (the role of the Firebase encoders'
 * ObjectEncoder).
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
