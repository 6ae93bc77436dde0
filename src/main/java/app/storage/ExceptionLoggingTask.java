package app.storage;

import z5.TaskRunner;

/**
 * Runs a task so that its failures are logged instead of propagating.
 */
public final class ExceptionLoggingTask implements Runnable {
    public final TaskRunner task;

    public ExceptionLoggingTask(TaskRunner taskRunner) {
        this.task = taskRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only Exception subclasses are caught and logged; Errors still propagate.
        try {
            TaskRunner.execute(this.task);
        } catch (Exception e) {
            AppLogStore.logException(e);
        }
    }
}
