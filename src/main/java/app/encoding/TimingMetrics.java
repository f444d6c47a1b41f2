/*
 * Immutable record of six timing values, each copied as a Long from a builder at construction.
 */
package app.encoding;

import com.google.android.gms.internal.ads.jl0;

public final class TimingMetrics {
    public final Long startTime;
    public final Long endTime;
    public final Long pauseTime;
    public final Long resumeTime;
    public final Long firstFrameTime;
    public final Long lastFrameTime;

    /**
     * Values are cast, not converted, so null is kept and a non-Long builder field throws
     * ClassCastException.
     */
    public TimingMetrics(jl0 builder) {
        this.startTime = (Long) builder.o;
        this.endTime = (Long) builder.p;
        this.firstFrameTime = (Long) builder.s;
        this.lastFrameTime = (Long) builder.t;
        this.pauseTime = (Long) builder.q;
        this.resumeTime = (Long) builder.r;
    }
}
