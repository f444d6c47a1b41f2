package app.update;

import app.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for Play Core's install-state listener register (app-update). Play listens for install-state
 * broadcasts while it has listeners (notifyListeners starts or stops that); this stand-in has no store to
 * broadcast, so states reach the listeners only through dispatch, from UpdateManager's test method.
 */
public final class ListenerRegistry {
    public final UpdateLogger logger = new UpdateLogger();
    public final HashSet<InstallStateUpdatedListener> listeners = new HashSet<>();
    private boolean listening;

    public final synchronized void notifyListeners() {
        listening = !listeners.isEmpty();
    }

    /** Tells each registered listener, on the main thread, that the install state changed. */
    final synchronized void dispatch(final InstallState state) {
        if (!listening) {
            return;
        }
        for (final InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            TaskExecutors.DEFAULT.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStateUpdate(state);
                }
            });
        }
    }
}
