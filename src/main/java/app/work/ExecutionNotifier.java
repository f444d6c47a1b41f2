/*
 * Turns each execution-finished event into a ListenerNotifier run on the given executor, which
 * cancels that work in every scheduler and then starts a new scheduling pass. The boolean argument
 * is ignored.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.model.WorkGenerationalId;
import app.workbase.Configuration;
import app.workutils.WorkExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionNotifier implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase database;

    public ExecutionNotifier(WorkExecutor executor, List list, Configuration configuration, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(final WorkGenerationalId workGenerationalId, boolean z) {
        // A new Runnable is made per event; it shares this object's scheduler list, configuration
        // and database and takes only the id from the event.
        this.executor.execute(new ListenerNotifier(this.schedulers, workGenerationalId, this.configuration, this.database));
    }
}
