package app.sdk;

/**
 * Makes close guards that use the ML Kit cleaner (the role of ML Kit's CloseGuard.Factory).
 */
public final class CleanerClient {
    public final int kind;
    public final ReferenceCleaner cleaner;

    public CleanerClient(int kind, ReferenceCleaner cleaner) {
        this.kind = kind;
        this.cleaner = cleaner;
    }
}
