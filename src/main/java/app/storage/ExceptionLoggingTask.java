/*
 * Wraps a Callable as a Runnable. run calls it and discards the result. Any thrown Exception goes
 * to AppLogStore.logException instead of propagating; Errors still propagate.
 */
package app.storage;

import java.util.concurrent.Callable;

public final class ExceptionLoggingTask implements Runnable {
    public final Callable<?> task;

    public ExceptionLoggingTask(Callable<?> taskRunner) {
        this.task = taskRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.call();
        } catch (Exception e) {
            AppLogStore.logException(e);
        }
    }
}
