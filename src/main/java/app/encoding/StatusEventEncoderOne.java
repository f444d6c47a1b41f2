/*
 * Provides one shared ValueEncoder instance. Loading the class runs a static block that creates
 * five fo0 objects and sets p to 1 through 5 in order. Each object after the first is obtained
 * from the previous one's t() result together with PreviewHost.class, so every statement relies on
 * the one before it.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class StatusEventEncoderOne implements ValueEncoder
{
    /**
     * Created first, since static field initializers and static blocks run in source order.
     */
    public static final StatusEventEncoderOne INSTANCE = new StatusEventEncoderOne();

    // Registers field numbers 1 to 5
    static {
        fo0 minLatencyMsBuilderDefaultInstance = new fo0(16);
        minLatencyMsBuilderDefaultInstance.p = 1;
        fo0 avgOverallLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, minLatencyMsBuilderDefaultInstance.t()), 16);
        avgOverallLatencyMsBuilderDefaultInstance.p = 2;
        fo0 maxLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, avgOverallLatencyMsBuilderDefaultInstance.t()), 16);
        maxLatencyMsBuilderDefaultInstance.p = 3;
        fo0 avgActiveWaitMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, maxLatencyMsBuilderDefaultInstance.t()), 16);
        avgActiveWaitMsBuilderDefaultInstance.p = 4;
        fo0 avgActiveProcessingLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, avgActiveWaitMsBuilderDefaultInstance.t()), 16);
        avgActiveProcessingLatencyMsBuilderDefaultInstance.p = 5;
        // The last object's t() result is handed through g4_2.m to g4_2.t, ending the chain
        // without a sixth object.
        g4_2.t(g4_2.m(PreviewHost.class, avgActiveProcessingLatencyMsBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
