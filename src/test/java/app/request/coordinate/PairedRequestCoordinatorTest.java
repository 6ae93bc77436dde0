/*
 * Drives a PairedRequestCoordinator with two stub child requests whose only state is whether their
 * image is set, and checks two rules. A thumbnail may set its image only until the primary has
 * done so. Only the primary may report status such as a placeholder or an error, and it may not do
 * so once the thumbnail's image is shown.
 */
package app.request.coordinate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;

import org.junit.Test;

/** A picture loaded with a thumbnail: which of the two requests may show an image or a placeholder. */
public class PairedRequestCoordinatorTest {

    /** A child request that only says whether it has set its image. */
    private static final class Child implements Request {
        /**
         * isRunning, isComplete and isAnyResourceSet all follow this flag, so setting it before
         * onRequestSuccess models a finished request.
         */
        boolean resourceSet;

        @Override public void begin() {}
        @Override public void clear() {}
        @Override public void pause() {}
        @Override public boolean isRunning() { return !resourceSet; }
        @Override public boolean isComplete() { return resourceSet; }
        @Override public boolean isCleared() { return false; }
        @Override public boolean isAnyResourceSet() { return resourceSet; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }

    private final Child primary = new Child();
    private final Child thumbnail = new Child();
    private final PairedRequestCoordinator coordinator = new PairedRequestCoordinator(new Object(), null);

    /**
     * Both children are wired in before begin() in every test, so each test starts from the same
     * fresh state.
     */
    private void begin() {
        coordinator.primary = primary;
        coordinator.thumbnail = thumbnail;
        coordinator.begin();
    }

    @Test
    public void aThumbnailThatLoadsFirstIsShownAndThenThePrimaryReplacesIt() {
        begin();
        assertTrue("the thumbnail arrives first", coordinator.canSetImage(thumbnail));
        thumbnail.resourceSet = true;
        coordinator.onRequestSuccess(thumbnail);

        assertTrue("the primary arrives later", coordinator.canSetImage(primary));
        primary.resourceSet = true;
        coordinator.onRequestSuccess(primary);
        // Once the primary's image is set, a late thumbnail must not replace the full picture.
        assertFalse("a thumbnail after the primary", coordinator.canSetImage(thumbnail));
    }

    @Test
    public void onlyThePrimaryShowsAPlaceholderOrErrorAndNotOverAShownThumbnail() {
        begin();
        assertTrue(coordinator.canNotifyStatusChanged(primary));
        // The thumbnail never drives the placeholder or error view, even before anything has
        // loaded.
        assertFalse("the thumbnail starting or failing", coordinator.canNotifyStatusChanged(thumbnail));

        thumbnail.resourceSet = true;
        coordinator.onRequestSuccess(thumbnail);
        // With the thumbnail already shown, a failing primary must not cover it with an error
        // image.
        assertFalse("the primary failing after the thumbnail is shown", coordinator.canNotifyStatusChanged(primary));
    }
}
