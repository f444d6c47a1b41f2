/*
 * Provides one shared ValueEncoder instance. Its static block, run once when the class
 * initializes, creates eight fo0 objects and sets their p values to 1 through 8 in ascending
 * order. Every object after the first is derived from the previous object's t() result paired with
 * PreviewHost.class, so each statement depends on the one before it and they cannot be reordered.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_mediapipe.fo0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g4_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;
import util.ColorUtils;

public final class LoadEventEncoderThree implements ValueEncoder
{
    /**
     * Initialized first, since static field initializers and static blocks run in the order
     * written.
     */
    public static final LoadEventEncoderThree INSTANCE = new LoadEventEncoderThree();

    // Registers field numbers 1 to 8
    static {
        fo0 successMsBuilderDefaultInstance = new fo0(16);
        successMsBuilderDefaultInstance.p = 1;
        fo0 successCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, successMsBuilderDefaultInstance.t()), 16);
        successCountBuilderDefaultInstance.p = 2;
        fo0 failureCountBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, successCountBuilderDefaultInstance.t()), 16);
        failureCountBuilderDefaultInstance.p = 3;
        fo0 durationMsBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, failureCountBuilderDefaultInstance.t()), 16);
        durationMsBuilderDefaultInstance.p = 4;
        // The local names fifthField through eighthField carry only their position, set in p.
        fo0 fifthFieldBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, durationMsBuilderDefaultInstance.t()), 16);
        fifthFieldBuilderDefaultInstance.p = 5;
        fo0 sixthFieldBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, fifthFieldBuilderDefaultInstance.t()), 16);
        sixthFieldBuilderDefaultInstance.p = 6;
        fo0 seventhFieldBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, sixthFieldBuilderDefaultInstance.t()), 16);
        seventhFieldBuilderDefaultInstance.p = 7;
        fo0 eighthFieldBuilderDefaultInstance = g4_2.e(g4_2.m(PreviewHost.class, seventhFieldBuilderDefaultInstance.t()), 16);
        eighthFieldBuilderDefaultInstance.p = 8;
        // The eighth object's t() result is passed through g4_2.m to g4_2.t instead of producing a
        // ninth object.
        g4_2.t(g4_2.m(PreviewHost.class, eighthFieldBuilderDefaultInstance.t()));
    }

    @Override
    public final void encode(Object o, Object context) {
        ColorUtils.check(o);
        // This cast throws ClassCastException when context is not an EncoderContext.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
