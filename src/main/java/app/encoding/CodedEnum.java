package app.encoding;

/**
 * An enum written to protobuf as its number (the role of the Firebase encoders' ProtoEnum).
 */
public interface CodedEnum {
    int getCode();
}
