package app.lanvivo;

/**
 * Address of the frame server that the ring grid, the frame strip and the editor build their image
 * URLs on (no trailing slash). The system property "frameserver.url" points it elsewhere, e.g. at
 * the stand-in server on this machine; without it the app's own server is used.
 */
public final class FrameServerAddress {
    public static String get() {
        return System.getProperty("frameserver.url", "http://203.0.113.10");
    }
}
