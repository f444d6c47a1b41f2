/*
 * Singleton value encoder whose class initializer creates INSTANCE and then runs a chain of seven
 * builder steps tied to PreviewHost.class, numbered 1 through 7; encode passes the value to
 * ColorUtils.check and casts the target to an EncoderContext.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;

public final class SevenFieldSchemaEncoder implements serialization.ValueEncoder {
    public static final SevenFieldSchemaEncoder INSTANCE = new SevenFieldSchemaEncoder();

    static {
        fo0 builder = new fo0(16);
        builder.p = 1;
        fo0 builder2 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder.t()), 16);
        builder2.p = 2;
        fo0 builder3 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder2.t()), 16);
        builder3.p = 3;
        fo0 builder4 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder3.t()), 16);
        builder4.p = 4;
        fo0 builder5 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder4.t()), 16);
        builder5.p = 5;
        fo0 builder6 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder5.t()), 16);
        builder6.p = 6;
        fo0 builder7 = com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.e(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder6.t()), 16);
        builder7.p = 7;
        com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.t(com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2.m(PreviewHost.class,
                builder7.t()));
    }

    @Override
    public void encode(Object value, Object target) {
        util.ColorUtils.check(value);
        // The cast throws ClassCastException when target is not an EncoderContext.
        serialization.EncoderContext context = (serialization.EncoderContext) target;
        throw null;
    }
}
