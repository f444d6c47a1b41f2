/*
 * Supplies one shared ValueEncoder instance. Its static block creates two fo0 objects with p set
 * to 1 and 2, and the second comes from the first one's t() result together with
 * PreviewHost.class.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class LoadEventEncoderTwo implements ValueEncoder
{
    /**
     * Created ahead of the static block, because static initializers run in source order.
     */
    public static final LoadEventEncoderTwo INSTANCE = new LoadEventEncoderTwo();

    // Registers field numbers 1 and 2
    static {
        fo0 statusBuilderDefaultInstance = new fo0(16);
        statusBuilderDefaultInstance.p = 1;
        fo0 durationMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, statusBuilderDefaultInstance.t()), 16);
        durationMsBuilderDefaultInstance.p = 2;
        g4_2.t(g4_2.m(PreviewHost.class, durationMsBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
