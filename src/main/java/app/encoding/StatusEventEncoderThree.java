/*
 * Supplies one shared ValueEncoder instance. Its static block creates two fo0 objects with p set
 * to 1 and 2, and the second is derived from the first one's t() result together with
 * PreviewHost.class.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class StatusEventEncoderThree implements ValueEncoder
{
    /**
     * Constructed before the static block, because static initializers run in source order.
     */
    public static final StatusEventEncoderThree INSTANCE = new StatusEventEncoderThree();

    // Registers field numbers 1 and 2
    static {
        fo0 eventCountBuilderDefaultInstance = new fo0(16);
        eventCountBuilderDefaultInstance.p = 1;
        fo0 avgLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, eventCountBuilderDefaultInstance.t()), 16);
        avgLatencyMsBuilderDefaultInstance.p = 2;
        g4_2.t(g4_2.m(PreviewHost.class, avgLatencyMsBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException when context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
