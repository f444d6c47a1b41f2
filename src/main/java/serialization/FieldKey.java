package serialization;

/**
 * One field of an encoded value: its name and its properties, such as the protobuf tag (the role
 * of the Firebase encoders' FieldDescriptor).
 */
public final class FieldKey {
    public final String name;
    public final Object properties;

    public FieldKey(String name, Object properties) {
        this.name = name;
        this.properties = properties;
    }
}
