package com.google.android.gms.internal.ads;

/**
 * Stand-in for the builder, under this minified name, of ML Kit's telemetry record of six optional
 * timestamps (the slots o to t, copied by app.encoding.TimingMetrics).
 */
public final class jl0 {
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
}
