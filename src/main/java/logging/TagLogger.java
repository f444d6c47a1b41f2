package logging;

/**
 * A log tag with an optional prefix for its messages (the role of play-services' GmsLogger).
 */
public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag) {
        this.tag = tag;
        this.prefix = null;
    }
}
