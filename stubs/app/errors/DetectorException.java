package app.errors;

/**
 * Stand-in for ML Kit's com.google.mlkit.common.MlKitException (common), as the detector's failures carry it.
 */
public final class DetectorException extends Exception {
    public DetectorException(String message) {
        super(message);
    }
}
