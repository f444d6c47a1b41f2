/*
 * Supplies one shared ValueEncoder instance. Its static block runs once, at class initialization,
 * and creates four fo0 objects, setting their p values to 1, 2, 3 and 4. Each object after the
 * first is derived from the previous one's t() result together with PreviewHost.class, so
 * reordering these statements would break the chain.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class DetectionEncoderOne implements ValueEncoder
{
    /**
     * Initialized ahead of the static block, since static initializers run in source order.
     */
    public static final DetectionEncoderOne INSTANCE = new DetectionEncoderOne();

    // Registers field numbers 1 to 4
    static {
        fo0 eventDurationMsBuilderDefaultInstance = new fo0(16);
        eventDurationMsBuilderDefaultInstance.p = 1;
        fo0 detectionCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, eventDurationMsBuilderDefaultInstance.t()), 16);
        detectionCountBuilderDefaultInstance.p = 2;
        fo0 maxDetectionCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, detectionCountBuilderDefaultInstance.t()), 16);
        maxDetectionCountBuilderDefaultInstance.p = 3;
        fo0 scaledDetectionCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, maxDetectionCountBuilderDefaultInstance.t()), 16);
        scaledDetectionCountBuilderDefaultInstance.p = 4;
        // The fourth object's t() result is passed through g4_2.m and then g4_2.t instead of
        // starting another object.
        g4_2.t(g4_2.m(PreviewHost.class, scaledDetectionCountBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
