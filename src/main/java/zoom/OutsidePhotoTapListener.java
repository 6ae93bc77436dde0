package zoom;

/**
 * Listener slot of ZoomAttacher (PhotoView's attacher, which is not a dependency). ZoomAttacher
 * only holds it, so it declares no members.
 */
public interface OutsidePhotoTapListener {
}
