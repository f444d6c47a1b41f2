/*
 * Supplies one shared ValueEncoder instance. Its static block, run once at class initialization,
 * creates three fo0 objects with p set to 1, 2 and 3. Each object after the first comes from the
 * previous one's t() result combined with PreviewHost.class.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class ModelUpdateEncoder implements ValueEncoder
{
    /**
     * Initialized before the static block, because static initializers execute in source order.
     */
    public static final ModelUpdateEncoder INSTANCE = new ModelUpdateEncoder();

    // Registers field numbers 1 to 3
    static {
        fo0 isSuccessfulBuilderDefaultInstance = new fo0(16);
        isSuccessfulBuilderDefaultInstance.p = 1;
        fo0 updateDurationMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, isSuccessfulBuilderDefaultInstance.t()), 16);
        updateDurationMsBuilderDefaultInstance.p = 2;
        fo0 errorCodeBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, updateDurationMsBuilderDefaultInstance.t()), 16);
        errorCodeBuilderDefaultInstance.p = 3;
        g4_2.t(g4_2.m(PreviewHost.class, errorCodeBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object modelUpdateEvent, Object context) {
        ColorUtils.check(modelUpdateEvent);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
