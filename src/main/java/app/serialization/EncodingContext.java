package app.serialization;

import serialization.FieldKey;

import java.io.IOException;

/**
 * Receives the fields of the value being encoded (the role of the Firebase encoders'
 * ObjectEncoderContext, in a second shaded copy).
 */
public interface EncodingContext {
    void add(FieldKey field, Object value) throws IOException;
}
