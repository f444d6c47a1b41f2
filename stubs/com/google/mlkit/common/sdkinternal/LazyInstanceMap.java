package com.google.mlkit.common.sdkinternal;

import app.logging.LoggerOptions;
import app.logging.VisionLogger;

import java.util.HashMap;

/**
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.LazyInstanceMap (common, not served) with its
 * R8-merged subclasses: get(key) builds one instance per key on first use, kind picks what it builds. Kind 1
 * holds the per-library telemetry loggers.
 */
public final class LazyInstanceMap {
    public final int kind;
    private final HashMap<Object, Object> instances = new HashMap<>();

    public LazyInstanceMap(int kind) {
        this.kind = kind;
    }

    public final synchronized Object get(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = create(key);
            instances.put(key, instance);
        }
        return instance;
    }

    private Object create(Object key) {
        switch (kind) {
            case 1:
                return new VisionLogger((LoggerOptions) key);
            default:
                throw new IllegalStateException("Unknown instance map " + kind);
        }
    }
}
