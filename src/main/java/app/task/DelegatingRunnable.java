package app.task;

/**
 * Runnable that forwards to one of several targets selected by {@code mode}.
 */
public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object argument;

    /**
     * Argument order is owner, then argument, then mode.
     */
    public DelegatingRunnable(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Mode 0 expects Camera2CameraControl with a Completer, and mode 1 CameraRepository with a
        // CameraInternal. Mode 2 expects DeferrableSurface with a String, and any other mode
        // BaseLoadMoreModule with a LayoutManager.
        int i = this.mode;
        // Every mode was a library lambda merged in here (CameraX is not a dependency; BRVAH's
        // checkDisableLoadMoreIfNotFullPage lambda is private), so run() does nothing.
        if (i == 0) {
        } else if (i == 1) {
        } else if (i != 2) {
        } else {
        }
    }
}
