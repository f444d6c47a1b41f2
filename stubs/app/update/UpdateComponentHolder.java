package app.update;

import app.support.ComponentHolder;

/**
 * Stand-in for Play Core's static holder of the in-app update component (app-update); MainActivity builds it once
 * under this class's lock.
 */
public final class UpdateComponentHolder {
    public static ComponentHolder component;

    private UpdateComponentHolder() {
    }
}
