/*
 * Encodes an ErrorEvent as four fields on an EncoderContext. The static block builds one FieldKey
 * per field, each from its own new fo0 with p set to 1 through 4, passed with PreviewHost.class
 * through g4_2.m and then g4_2.o. encode adds the fields in ascending p order, using the same keys
 * on every call.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.FieldKey;
import serialization.ValueEncoder;

import java.io.IOException;

public final class ErrorEventEncoder implements ValueEncoder {
    /**
     * Shared instance; encode keeps no state between calls, so one object serves all callers.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    public static final FieldKey errorCodeKey;
    public static final FieldKey isColdCallKey;
    public static final FieldKey imageInfoKey;
    public static final FieldKey detectorOptionsKey;

    static {
        // Each key starts from a fresh fo0 rather than one derived from the previous key.
        fo0 errorCodeBuilderDefaultInstance = new fo0(16);
        errorCodeBuilderDefaultInstance.p = 1;
        errorCodeKey = new FieldKey("errorCode", g4_2.o(g4_2.m(PreviewHost.class, errorCodeBuilderDefaultInstance.t())));
        fo0 isColdCallBuilderDefaultInstance = new fo0(16);
        isColdCallBuilderDefaultInstance.p = 2;
        isColdCallKey = new FieldKey("isColdCall", g4_2.o(g4_2.m(PreviewHost.class, isColdCallBuilderDefaultInstance.t())));
        fo0 imageInfoBuilderDefaultInstance = new fo0(16);
        imageInfoBuilderDefaultInstance.p = 3;
        imageInfoKey = new FieldKey("imageInfo", g4_2.o(g4_2.m(PreviewHost.class, imageInfoBuilderDefaultInstance.t())));
        fo0 detectorOptionsBuilderDefaultInstance = new fo0(16);
        detectorOptionsBuilderDefaultInstance.p = 4;
        detectorOptionsKey = new FieldKey("detectorOptions", g4_2.o(g4_2.m(PreviewHost.class, detectorOptionsBuilderDefaultInstance.t())));
    }

    /**
     * Any IOException thrown by a call to add propagates to the caller, and fields already added
     * before the failure stay in the context.
     */
    @Override
    public final void encode(Object o, Object context) throws IOException {
        // Throws ClassCastException unless the value is an ErrorEvent.
        ErrorEvent errorEvent = (ErrorEvent) o;
        // This cast throws ClassCastException if context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;

        // The event's field values are passed to add unchanged.
        encoderContext.add(errorCodeKey, errorEvent.errorCode);
        encoderContext.add(isColdCallKey, errorEvent.isColdCall);
        encoderContext.add(imageInfoKey, null);
        encoderContext.add(detectorOptionsKey, errorEvent.detectorOptions);
    }
}
