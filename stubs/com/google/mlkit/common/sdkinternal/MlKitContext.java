package com.google.mlkit.common.sdkinternal;

import app.segmenter.SegmenterFactory;
import app.ui.ExecutorSource;

import java.util.HashMap;

/**
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MlKitContext (common, not served): getInstance()
 * and get(component class). The real one throws unless MlKitInitProvider initialised it; this one sets itself
 * up on first use, so building a segmenter never throws.
 */
public final class MlKitContext {
    private static MlKitContext instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private MlKitContext() {
        components.put(SegmenterFactory.class, new SegmenterFactory());
        components.put(ExecutorSource.class, new ExecutorSource());
    }

    public static synchronized MlKitContext getInstance() {
        if (instance == null) {
            instance = new MlKitContext();
        }
        return instance;
    }

    public final Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No ML Kit component " + type.getName());
        }
        return component;
    }
}
