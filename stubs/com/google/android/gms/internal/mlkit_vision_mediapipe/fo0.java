package com.google.android.gms.internal.mlkit_vision_mediapipe;

/**
 * Stand-in for the protobuf field builder that ML Kit ships shaded from the Firebase encoders
 * (AtProtobuf) under this minified name: p is the field's tag, and t() builds the property that
 * marks a field descriptor with it.
 */
public final class fo0 {
    public int p;

    public fo0(int kind) {
    }

    public final Object t() {
        return Integer.valueOf(this.p);
    }
}
