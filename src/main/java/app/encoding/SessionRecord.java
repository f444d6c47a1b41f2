/*
 * Immutable holder for three references taken from a SessionRecordBuilder. Each cast throws
 * ClassCastException on a wrong type but accepts null.
 */
package app.encoding;

import sessions.SessionRecordBuilder;

public final class SessionRecord
{
    public final SessionOptions options;
    public final SessionSizes sizes;
    public final SessionStats stats;

    public SessionRecord(SessionRecordBuilder builder)
    {
        this.options = (SessionOptions) builder.options;
        this.sizes = (SessionSizes) builder.sizes;
        this.stats = (SessionStats) builder.stats;
    }
}
