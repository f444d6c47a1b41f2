/*
 * Supplies one shared ValueEncoder instance. Class initialization runs a static block that creates
 * five fo0 objects, setting p to 1 through 5 in turn. Each object after the first is built from
 * the previous one's t() result together with PreviewHost.class, so the statements must keep this
 * order.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class LoadEventEncoderOne implements ValueEncoder
{
    /**
     * Constructed before the static block runs, because static initializers execute in source
     * order.
     */
    public static final LoadEventEncoderOne INSTANCE = new LoadEventEncoderOne();

    // Registers field numbers 1 to 5
    static {
        fo0 startedBuilderDefaultInstance = new fo0(16);
        startedBuilderDefaultInstance.p = 1;
        fo0 successMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, startedBuilderDefaultInstance.t()), 16);
        successMsBuilderDefaultInstance.p = 2;
        fo0 failureMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, successMsBuilderDefaultInstance.t()), 16);
        failureMsBuilderDefaultInstance.p = 3;
        fo0 durationMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, failureMsBuilderDefaultInstance.t()), 16);
        durationMsBuilderDefaultInstance.p = 4;
        fo0 errorCodeBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, durationMsBuilderDefaultInstance.t()), 16);
        errorCodeBuilderDefaultInstance.p = 5;
        // The fifth object's t() result goes through g4_2.m and then g4_2.t, closing the chain.
        g4_2.t(g4_2.m(PreviewHost.class, errorCodeBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
