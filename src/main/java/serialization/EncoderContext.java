package serialization;

import java.io.IOException;

/**
 * Receives the fields of the value being encoded (the role of the Firebase encoders'
 * ObjectEncoderContext).
 */
public interface EncoderContext {
    void add(FieldKey field, Object value) throws IOException;
}
