/*
 * Holds the configuration for diffing lists: a main executor, a background executor and the item
 * callback that compares entries. The nested Builder stores the item callback and an optional
 * background executor. Builder also carries a static default executor and a lock that are shared
 * by all builders.
 */
package gallery;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DiffConfig<T> {

    public DiffConfig(Executor backgroundExecutor, DiffUtil.ItemCallback diffCallback) {
        // The main executor is always null here. Only the background executor and the diff
        // callback come from the caller.
        this.mainExecutor = null;
        this.backgroundExecutor = backgroundExecutor;
        this.diffCallback = diffCallback;
    }

    public static final class Builder<T> {

        /**
         * This field is static, so every builder sees the same value, and it stays null until
         * something assigns it.
         */
        public static ExecutorService defaultExecutor;

        public Executor backgroundThreadExecutor;

        public final DiffUtil.ItemCallback<T> mDiffCallback;

        public final static Object lock;

        public Builder(DiffUtil.ItemCallback<T> mDiffCallback) {
            this.mDiffCallback = mDiffCallback;
        }

        static {
            // The lock is created once, when the Builder class is initialised, and is shared by
            // all builders.
            lock = new Object();
        }
    }

    public final Executor mainExecutor;

    public final Executor backgroundExecutor;

    public final DiffUtil.ItemCallback<T> diffCallback;

}
