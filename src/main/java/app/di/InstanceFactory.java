package app.di;

/**
 * Makes one component from the container (the role of Firebase Components' ComponentFactory).
 */
public interface InstanceFactory {
    Object create(Container container);
}
