package network;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Cached, time-limited device lookups for NetworkHelper (the Alipay SDK's m.a0.a, whose validator
 * type is package-private in the served jar). A value is kept per key and reused while it is
 * younger than the given age and the validator accepts it.
 */
public final class CachedCall {

    public interface Validator {
        /**
         * Returns Boolean.TRUE when a cached value may be reused.
         */
        Object validate(Object value);
    }

    /**
     * key -> {time stored in ms, value}; the value may be null.
     */
    private static final ConcurrentHashMap<Integer, Object[]> cache = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private CachedCall() {
    }

    public static Context appContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * Returns the cached value for key if it is fresh and valid; otherwise runs the callable (on a
     * worker, waiting at most timeout, when onWorker is set), stores and returns its result. With
     * skipOnMainThread set, a call from the main thread returns null instead of running it. Any
     * failure returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(int key, long maxAge, TimeUnit maxAgeUnit, Validator validator, Callable<T> callable,
                            boolean onWorker, long timeout, TimeUnit timeoutUnit, com.alipay.sdk.m.w.a tag,
                            boolean skipOnMainThread) {
        try {
            Object[] entry = cache.get(key);
            if (entry != null && System.currentTimeMillis() - (Long) entry[0] < maxAgeUnit.toMillis(maxAge)
                    && Boolean.TRUE.equals(validator.validate(entry[1]))) {
                return (T) entry[1];
            }
            if (skipOnMainThread && Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            T value = onWorker ? executor.submit(callable).get(timeout, timeoutUnit) : callable.call();
            cache.put(key, new Object[]{System.currentTimeMillis(), value});
            return value;
        } catch (Throwable e) {
            return null;
        }
    }
}
