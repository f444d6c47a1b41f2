package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.FieldKey;

import java.nio.charset.Charset;

/**
 * The protobuf encoding context's constants (the role of the Firebase encoders'
 * ProtobufDataEncoderContext): its charset and the two fields a map entry is written as.
 */
public final class ProtobufConstants {
    public static final Charset charset = Charset.forName("UTF-8");

    public static final FieldKey keyField;
    public static final FieldKey valueField;

    static {
        // The key is field 1 and the value field 2.
        fo0 keyBuilder = new fo0(16);
        keyBuilder.p = 1;
        keyField = new FieldKey("key", g4_2.o(g4_2.m(PreviewHost.class, keyBuilder.t())));
        fo0 valueBuilder = new fo0(16);
        valueBuilder.p = 2;
        valueField = new FieldKey("value", g4_2.o(g4_2.m(PreviewHost.class, valueBuilder.t())));
    }
}
