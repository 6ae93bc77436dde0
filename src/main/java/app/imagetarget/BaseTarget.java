package app.imagetarget;

/**
 * Kept only for compatibility; onDestroy() is final and empty, so subclasses cannot hook it.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    public BaseTarget() {
    }

    @Override
    public final void onDestroy() {
    }
}
