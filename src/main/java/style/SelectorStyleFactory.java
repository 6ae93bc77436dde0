package style;

import android.content.Context;

import com.luck.picture.lib.style.PictureSelectorStyle;

/** The PictureSelector UI style used by the avatar and reference-image pickers. */
public final class SelectorStyleFactory {

    private SelectorStyleFactory() {
    }

    /** The picker's style for a picker opened from context (the library's default look). */
    public static PictureSelectorStyle selectorStyle(Context context) {
        return new PictureSelectorStyle();
    }
}
