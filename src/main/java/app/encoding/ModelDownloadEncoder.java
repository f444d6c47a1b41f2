/*
 * Provides one shared ValueEncoder instance. At class initialization a static block creates three
 * fo0 objects with p set to 1, 2 and 3. Each later object is derived from the previous one's t()
 * result together with PreviewHost.class.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class ModelDownloadEncoder implements ValueEncoder
{
    /**
     * Constructed before the static block, since static initializers run in source order.
     */
    public static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    // Registers field numbers 1 to 3
    static {
        fo0 isSuccessfulBuilderDefaultInstance = new fo0(16);
        isSuccessfulBuilderDefaultInstance.p = 1;
        fo0 downloadDurationMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, isSuccessfulBuilderDefaultInstance.t()), 16);
        downloadDurationMsBuilderDefaultInstance.p = 2;
        fo0 errorCodeBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, downloadDurationMsBuilderDefaultInstance.t()), 16);
        errorCodeBuilderDefaultInstance.p = 3;
        g4_2.t(g4_2.m(PreviewHost.class, errorCodeBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException when context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
