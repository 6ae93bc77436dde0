/*
 * Combines a primary request and a thumbnail request into one Request that outer code treats as a
 * single load. begin, clear and pause reach both children, while running, complete and cleared
 * reflect the primary alone. The children report back through the RequestCoordinator methods,
 * which record their status, forward primary success or failure to the optional parent, and decide
 * which child may set the image or notify placeholders. All status fields are guarded by
 * requestLock. primary and thumbnail are assigned from outside after construction and must be set
 * before begin, clear or pause.
 */
package app.request.coordinate;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

// 状态值：1 运行中，2 已暂停，3 已清除，4 已完成，5 失败
public final class PairedRequestCoordinator implements RequestCoordinator,
                                                                    Request {
    /**
     * begin, clear, pause and the success path dereference these without null checks.
     */
    public volatile Request primary;
    public volatile Request thumbnail;
    @Nullable
    public final RequestCoordinator parent;
    /**
     * Every status read and write synchronises on this object; isEquivalentTo is the one method
     * that takes no lock.
     */
    public final Object requestLock;

    /**
     * {@code true} 表示 begin() 正在执行中。
     */
    @GuardedBy("requestLock")
    public boolean isRequestInProgress;
    /**
     * Both statuses start at 3, so isCleared is true before the first begin.
     */
    @GuardedBy("requestLock")
    public int primaryStatus = 3;
    @GuardedBy("requestLock")
    public int thumbnailStatus = 3;

    public PairedRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    /**
     * Starts the thumbnail before the primary and skips a child already running. Because the lock
     * is reentrant, a clear() on this coordinator reached from thumbnail.begin() on the same
     * thread resets isRequestInProgress and stops the primary from starting.
     */
    @Override
    public void begin() {
        synchronized(requestLock) {
            isRequestInProgress = true;

            try {
                // 主请求已完成时不再启动缩略图请求。
                if (primaryStatus != 4 && thumbnailStatus != 1) {
                    thumbnailStatus = 1;
                    thumbnail.begin();
                }

                if (isRequestInProgress && primaryStatus != 1) {
                    primaryStatus = 1;
                    primary.begin();
                }
            } finally {
                // Reset in finally, so an exception from a child's begin cannot leave the flag
                // set.
                isRequestInProgress = false;
            }

        }
    }

    /**
     * Statuses are reset to cleared before the children are cleared, thumbnail first.
     */
    @Override
    public void clear() {
        synchronized(requestLock) {
            isRequestInProgress = false;
            primaryStatus = 3;
            thumbnailStatus = 3;
            thumbnail.clear();
            primary.clear();
        }
    }

    /**
     * A finished child (success or failure) keeps its status and is not paused.
     */
    @Override
    public void pause() {
        synchronized(requestLock) {
            if (!isFinished(thumbnailStatus)) {
                thumbnailStatus = 2;
                thumbnail.pause();
            }

            if (!isFinished(primaryStatus)) {
                // Status 2 makes canNotifyCleared() refuse the primary until begin() sets the
                // status back to 1.
                primaryStatus = 2;
                primary.pause();
            }

        }
    }

    /**
     * running, complete and cleared read only the primary's status; the thumbnail's state never
     * affects them.
     */
    @Override
    public boolean isRunning() {
        synchronized(requestLock) {
            return primaryStatus == 1;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized(requestLock) {
            return primaryStatus == 4;
        }
    }

    /**
     * 如果缩略图请求或主请求已设置资源，则返回 true。
     */
    @Override
    public boolean isAnyResourceSet() {
        synchronized(requestLock) {
            return thumbnail.isAnyResourceSet() || primary.isAnyResourceSet();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized(requestLock) {
            return primaryStatus == 3;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized(requestLock) {
            // A thumbnail success only records status 4. A primary success records 4, tells the
            // parent, then clears a thumbnail that is still running or paused, e.g. one at status
            // 1.
            if (request.equals(thumbnail)) {
                thumbnailStatus = 4;
                return;
            }

            primaryStatus = 4;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }

            if (!isFinished(thumbnailStatus)) {
                thumbnail.clear();
            }

        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized(requestLock) {
            // Any request other than the primary counts as the thumbnail; its failure is recorded
            // but not passed to the parent.
            if (!request.equals(primary)) {
                thumbnailStatus = 5;
                return;
            }

            primaryStatus = 5;
            if (parent != null) {
                parent.onRequestFailed(this);
            }

        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized(requestLock) {
            boolean result;
            // The primary may always set the image, the thumbnail only until the primary
            // completes, and either only if the parent agrees.
            if ((parent == null || parent.canSetImage(this))
                    && (request.equals(primary) || primaryStatus != 4)) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized(requestLock) {
            boolean result;
            // Only the primary reports status changes (placeholder, error), and only while
            // neither child has set a resource.
            if ((parent == null || parent.canNotifyStatusChanged(this))
                    && request.equals(primary)
                    && !this.isAnyResourceSet()) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized(requestLock) {
            boolean result;
            // Only the primary may notify a clear, never while paused, and only with the parent's
            // consent.
            if ((parent == null || parent.canNotifyCleared(this))
                    && request.equals(primary)
                    && primaryStatus != 2) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Compares the children pairwise without the lock; two coordinators whose children are all
        // null are equivalent.
        if (other instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator otherCoordinator = (PairedRequestCoordinator) other;
            return (primary == null ? otherCoordinator.primary == null : primary.isEquivalentTo(otherCoordinator.primary))
                    && (thumbnail == null ? otherCoordinator.thumbnail == null : thumbnail.isEquivalentTo(otherCoordinator.thumbnail));
        } else {
            return false;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized(requestLock) {
            RequestCoordinator root;
            // Follows parents recursively up to the coordinator that has none.
            if (parent != null) {
                root = parent.getRoot();
            } else {
                root = this;
            }

            return root;
        }
    }

    /**
     * Success (4) and failure (5) are the finished states.
     */
    private static boolean isFinished(int status) {
        return status == 4 || status == 5;
    }
}
