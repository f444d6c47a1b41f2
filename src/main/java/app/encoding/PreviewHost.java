package app.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protobuf field annotation whose type keys a field descriptor's properties (the role of the
 * Firebase encoders' Protobuf annotation).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PreviewHost {
}
