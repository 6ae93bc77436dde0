package crash;

import com.telvonor.ai.base.CQApplication;

import java.io.File;

import app.storage.AppLogStore;

/**
 * The app's uncaught-exception handler. CQApplication installs INSTANCE as the default handler;
 * the handler that was the default when INSTANCE was created is kept and still gets every crash.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();

    /** The default handler before this one was installed (the platform's, which ends the process). */
    public final Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Writes the stack trace to crash.log in the app's files directory through AppLogStore, then
     * hands the crash on to the previous handler.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CQApplication app = CQApplication.instance;
            if (app != null && AppLogStore.logFileName.isEmpty()) {
                AppLogStore.logDir = app.getFilesDir().getPath() + File.separator + "crash";
                AppLogStore.logFileName = "crash.log";
                AppLogStore.logTag = "crash " + thread.getName();
            }
            AppLogStore.logException(throwable);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
