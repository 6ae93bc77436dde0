package app.pool;

/**
 * Tracks whether a pooled instance currently sits in its pool (Glide's StateVerifier, whose
 * setRecycled is package-private in the served jar). FactoryPools sets PoolState.inPool on acquire
 * and release.
 */
public abstract class StateTracker {

    public static final class PoolState extends StateTracker {
        public volatile boolean inPool;
    }
}
