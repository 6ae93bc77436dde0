package app.oss;

/**
 * Told by gallery.SaveTask how saving one picture to the gallery went.
 */
public interface SaveCallback {
    /** The picture at position was written to the gallery; called before onFinished. */
    void onSaved(int position);

    /** The picture at position could not be had or written; called before onFinished. */
    void onFailed(int position);

    /** The save task is over, whether it wrote the picture or not. */
    void onFinished();
}
