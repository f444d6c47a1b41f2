/*
 * Base for insert operations: a subclass binds a value onto a pooled statement, and execute then
 * runs the insert.
 */
package app.ui;

import database.Database;
import input.InputModel;
import internal.SharedStatement;
import output.OutputModel;
import sqlite.Statement;

public abstract class TemplateOperation extends SharedStatement
 {
    public TemplateOperation(final int n) {
        super(n);
    }

    public TemplateOperation(final Database database) {
        super(database);
    }

    /**
     * release is in a finally block, so the statement goes back even when binding or the insert
     * throws.
     */
    public void execute(final Object o) {
        final Statement statement = this.acquire();
        try {
            this.doExecute(statement, o);
            statement.executeInsert();
        }
        finally {
            this.release(statement);
        }
    }

    public abstract OutputModel createOutput(final InputModel input);

    public abstract void doExecute(final Statement statement, final Object value);
}
