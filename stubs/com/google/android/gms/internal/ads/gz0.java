package com.google.android.gms.internal.ads;

import app.tasks.PendingTask;

/**
 * Stand-in for an R8-merged utility class that the program calls under this minified name:
 * g = kotlin.jvm.internal.Intrinsics.checkNotNullParameter, f = Intrinsics.checkNotNullExpressionValue,
 * h = com.google.android.gms.tasks.Tasks.forException (a task already failed with the given exception).
 */
public final class gz0 {
    private gz0() {
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static PendingTask h(Exception e) {
        PendingTask task = new PendingTask();
        task.setException(e);
        return task;
    }
}
