/*
 * Encodes an InferenceMetrics value as three fields on an EncoderContext. The static block builds
 * one FieldKey per field, each from a new fo0 whose p is set to 1, 2 or 3 and combined with
 * PreviewHost.class through g4_2.m and g4_2.o. encode then adds logEvent, eventCount and
 * inferenceDurationStats under those keys, in ascending p order.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.FieldKey;
import serialization.ValueEncoder;

import java.io.IOException;

public final class InferenceMetricsEncoder implements ValueEncoder
{
    /**
     * Stateless shared instance, so one object serves every call.
     */
    public static final InferenceMetricsEncoder INSTANCE = new InferenceMetricsEncoder();

    public static final FieldKey logEventKey;
    public static final FieldKey eventCountKey;
    public static final FieldKey durationStatsKey;

    static {
        // Each key gets its own new fo0, so no key is derived from another.
        fo0 logEventBuilderDefaultInstance = new fo0(16);
        logEventBuilderDefaultInstance.p = 1;
        logEventKey = new FieldKey("logEventKey", g4_2.o(g4_2.m(PreviewHost.class, logEventBuilderDefaultInstance.t())));
        fo0 eventCountBuilderDefaultInstance = new fo0(16);
        eventCountBuilderDefaultInstance.p = 2;

        eventCountKey = new FieldKey("eventCount", g4_2.o(g4_2.m(PreviewHost.class, eventCountBuilderDefaultInstance.t())));

        fo0 durationStatsBuilderDefaultInstance = new fo0(16);
        durationStatsBuilderDefaultInstance.p = 3;
        durationStatsKey = new FieldKey("inferenceDurationStats", g4_2.o(g4_2.m(PreviewHost.class, durationStatsBuilderDefaultInstance.t())));
    }

    @Override
    public final void encode(Object o, Object context) throws IOException {
        // Throws ClassCastException unless the value is an InferenceMetrics.
        InferenceMetrics inferenceMetrics = (InferenceMetrics) o;
        // This cast throws ClassCastException when context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;

        // An IOException from any add call ends encode and propagates, and later fields are not
        // added.
        encoderContext.add(logEventKey, inferenceMetrics.logEvent);
        encoderContext.add(eventCountKey, inferenceMetrics.eventCount);
        encoderContext.add(durationStatsKey, inferenceMetrics.inferenceDurationStats);
    }
}
