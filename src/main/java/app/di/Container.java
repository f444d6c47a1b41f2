package app.di;

import app.inject.LazyProvider;

import java.util.Set;

/**
 * Hands a component factory the components it depends on (the role of Firebase Components'
 * ComponentContainer): one instance, a provider that makes it on first use, or every instance
 * registered into a set.
 */
public interface Container {
    Object get(Class type);

    LazyProvider getProvider(Class type);

    Set setOf(Class type);
}
