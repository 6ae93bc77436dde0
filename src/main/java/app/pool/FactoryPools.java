/*
 * Builds object pools that hand out recycled instances and fall back to a factory when none are
 * free. create wraps a fixed-capacity SynchronizedPool in a FactoryPool with a do-nothing
 * resetter. acquire and release on that FactoryPool flip the inPool flag of Poolable objects, so
 * each instance records whether it currently sits in the pool.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        public void reset(@NonNull Object object) {

        }
    };

    @NonNull
    public static <T extends Poolable> Pool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // SynchronizedPool guards acquire and release with a lock and keeps at most maxPoolSize
        // idle instances; its constructor rejects a size of zero or less.
        SynchronizedPool<T> pool = new SynchronizedPool<>(maxPoolSize);
        @SuppressWarnings("unchecked")
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }


    public interface Poolable {
        /**
         * Returns the state tracker that records whether this instance currently sits in a pool.
         */
        @NonNull
        StateTracker getPoolState();
    }

    public interface Resetter<T> {
        /**
         * Reset the data in an instance so it can be reused.
         */
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        /**
         * Create a new instance of the pooled class. This is only called if there are no free
         * instances remaining in the pool.
         */
        T newInstance();
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public T acquire() {
            T instance = pool.acquire();
            if (instance == null) {
                instance = factory.newInstance();
                String logTag = "FactoryPools";
                if (Log.isLoggable(logTag, Log.VERBOSE)) {
                    Log.v(logTag, "Created new " + instance.getClass());
                }
            }
            // The flag is cleared for fresh and recycled instances alike; getPoolState must return
            // a StateTracker.PoolState or this cast throws ClassCastException.
            if (instance instanceof Poolable) {
                ((StateTracker.PoolState) ((Poolable) instance).getPoolState()).inPool = false;
            }
            return instance;
        }

        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((StateTracker.PoolState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            // Reset runs before the hand-back, and SynchronizedPool returns false when all
            // maxPoolSize slots are full, dropping the instance; releasing one already in the pool
            // throws IllegalStateException.
            resetter.reset(instance);
            return pool.release(instance);
        }

        public FactoryPool(
                @NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }
}
