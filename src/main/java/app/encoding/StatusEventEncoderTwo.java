/*
 * Provides one shared ValueEncoder instance. At class initialization a static block creates four
 * fo0 objects and sets their p values to 1, 2, 3 and 4. Every object after the first is built from
 * the previous one's t() result paired with PreviewHost.class, so the order of these statements
 * matters.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class StatusEventEncoderTwo implements ValueEncoder {
    /**
     * Initialized ahead of the static block, since static initializers execute in source order.
     */
    public static final StatusEventEncoderTwo INSTANCE = new StatusEventEncoderTwo();

    // Registers field numbers 1 to 4
    static {
        fo0 eventCountBuilderDefaultInstance = new fo0(16);
        eventCountBuilderDefaultInstance.p = 1;
        fo0 avgLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, eventCountBuilderDefaultInstance.t()), 16);
        avgLatencyMsBuilderDefaultInstance.p = 2;
        fo0 maxLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, avgLatencyMsBuilderDefaultInstance.t()), 16);
        maxLatencyMsBuilderDefaultInstance.p = 3;
        fo0 maxConcurrentEventCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, maxLatencyMsBuilderDefaultInstance.t()), 16);
        maxConcurrentEventCountBuilderDefaultInstance.p = 4;
        // The fourth object's t() result goes through g4_2.m and then g4_2.t, closing the chain.
        g4_2.t(g4_2.m(PreviewHost.class, maxConcurrentEventCountBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
