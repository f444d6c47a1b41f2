/*
 * Singleton value encoder whose class initializer builds a chain of two builder steps tied to
 * PreviewHost.class, numbered 1 and 2.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;

public final class TwoFieldSchemaThirdEncoder implements serialization.ValueEncoder {
    public static final TwoFieldSchemaThirdEncoder INSTANCE = new TwoFieldSchemaThirdEncoder();

    static {
        fo0 builder = new fo0(16);
        builder.p = 1;
        fo0 builder2 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder.t()), 16);
        builder2.p = 2;
        com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.t(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder2.t()));
    }

    @Override
    public void encode(Object value, Object target) {
        util.ColorUtils.check(value);
        serialization.EncoderContext context = (serialization.EncoderContext) target;
        throw null;
    }
}
