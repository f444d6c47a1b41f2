package app.ui;

import app.segmenter.SegmenterFactory;

import java.util.HashMap;

/**
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MlKitContext (common), under the R8-merged name the
 * program uses: getInstance() and get(component class). The real one throws unless MlKitInitProvider
 * initialised it; this one sets itself up on first use, so building a segmenter never throws.
 */
public final class AdFailedListener {
    private static AdFailedListener instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AdFailedListener() {
        components.put(SegmenterFactory.class, new SegmenterFactory());
        components.put(ExecutorSource.class, new ExecutorSource());
    }

    public static synchronized AdFailedListener getInstance() {
        if (instance == null) {
            instance = new AdFailedListener();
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
