package report;

import app.storage.AppLogStore;

/**
 * Screen facts shared by every screen.
 */
public final class ErrorReporter {
    /** Status-bar height in px, set by BaseActivity. */
    public static int statusBarHeight;

    /** Writes the throwable to the app's log store. */
    public static void report(Throwable throwable) {
        AppLogStore.logException(throwable);
    }
}
