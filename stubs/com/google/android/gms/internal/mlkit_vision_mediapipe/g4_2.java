package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the R8-merged helpers that build field descriptors in ML Kit's shaded Firebase
 * encoders (FieldDescriptor.Builder) under this minified name: m starts the properties of one
 * field, o builds them, e builds them and starts the next field's builder, t builds the last.
 */
public final class g4_2 {
    private g4_2() {
    }

    public static Map m(Class propertyType, Object property) {
        HashMap properties = new HashMap();
        properties.put(propertyType, property);
        return properties;
    }

    public static Object o(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static fo0 e(Map properties, int kind) {
        o(properties);
        return new fo0(kind);
    }

    public static Object t(Map properties) {
        return o(properties);
    }
}
