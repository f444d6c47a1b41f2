package app.registry;

import app.inject.LazyProvider;

/**
 * One kind of remote model registered with the Registry, with a provider of the manager that
 * handles it (the role of ML Kit's RemoteModelManager.RemoteModelManagerRegistration).
 */
public final class RegistryEntry {
    public final LazyProvider provider;

    public RegistryEntry(LazyProvider provider) {
        this.provider = provider;
    }
}
