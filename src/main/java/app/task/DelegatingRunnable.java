package app.task;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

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
    public DelegatingRunnable(Object object, Object object2, int i) {
        this.mode = i;
        this.owner = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        // Mode 0 expects Camera2CameraControl with a Completer, and mode 1 CameraRepository with a
        // CameraInternal. Mode 2 expects DeferrableSurface with a String, and any other mode
        // BaseLoadMoreModule with a LayoutManager. Mismatches throw only when run() executes.
        int i = this.mode;
        if (i == 0) {
            Camera2CameraControl.c((Camera2CameraControl) this.owner, (CallbackToFutureAdapter.Completer) this.argument);
        } else if (i == 1) {
            CameraRepository.b((CameraRepository) this.owner, (CameraInternal) this.argument);
        } else if (i != 2) {
            BaseLoadMoreModule.c((BaseLoadMoreModule) owner, (RecyclerView.LayoutManager) argument);
        } else {
            DeferrableSurface.a((DeferrableSurface) this.owner, (String) this.argument);
        }
    }
}
