package app.registry;

import java.util.Set;

/**
 * Manages remote models through every registered entry (the role of ML Kit's RemoteModelManager).
 */
public final class Registry {
    public final Set entries;

    public Registry(Set entries) {
        this.entries = entries;
    }
}
