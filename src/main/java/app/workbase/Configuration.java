package app.workbase;

import app.clock.Clock;

/**
 * WorkManager's settings that scheduling reads (the role of WorkManager's Configuration): its
 * clock and how many pieces of work a limited scheduler gets at once.
 */
public final class Configuration {
    public Clock clock;
    public int schedulerLimit;
}
