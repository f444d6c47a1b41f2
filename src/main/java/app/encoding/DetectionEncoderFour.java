/*
 * Supplies one shared ValueEncoder instance. Loading the class runs a static block that creates
 * three fo0 objects in turn and sets p to 3, 4 and 5. Each object after the first comes from the
 * previous one's t() result, combined with PreviewHost.class.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class DetectionEncoderFour implements ValueEncoder
{

    /**
     * Created before the static block runs, because static initializers execute in source order.
     */
    public static final DetectionEncoderFour INSTANCE = new DetectionEncoderFour();

    // Registers field numbers 3 to 5
    static {
        fo0 minLatencyMsBuilderDefaultInstance = new fo0(16);
        minLatencyMsBuilderDefaultInstance.p = 3;
        fo0 average99thPercentileLatencyMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, minLatencyMsBuilderDefaultInstance.t()), 16);
        average99thPercentileLatencyMsBuilderDefaultInstance.p = 4;
        fo0 averageWaitMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, average99thPercentileLatencyMsBuilderDefaultInstance.t()), 16);
        averageWaitMsBuilderDefaultInstance.p = 5;
        // The last object's t() result goes through g4_2.m and then g4_2.t, which ends the chain
        // without making a fourth object.
        g4_2.t(g4_2.m(PreviewHost.class, averageWaitMsBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException when context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
