/*
 * Immutable holder for five references taken from an EventRecordBuilder, each narrowed from the
 * builder's field to a concrete type.
 */
package app.encoding;

import records.EventRecordBuilder;

public final class EventRecord
{
    public final ImageClientInfo clientInfo;
    public final EventOptions options;
    public final ModelType modelType;
    public final SessionRecord session;
    public final InferenceMetrics inferenceMetrics;

    public EventRecord(EventRecordBuilder builder)
    {
        // Each cast throws ClassCastException for a value of the wrong type but lets null through.
        this.clientInfo = (ImageClientInfo) builder.clientInfo;
        this.options = (EventOptions) builder.options;
        this.modelType = (ModelType) builder.modelType;
        this.session = (SessionRecord) builder.session;
        this.inferenceMetrics = (InferenceMetrics) builder.inferenceMetrics;
    }
}
