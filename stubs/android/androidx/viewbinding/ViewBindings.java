// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which the Maven
// registry here does not serve: only the member the generated bindings use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by generated bindings. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Looks for a view with the given id among the descendants of rootView's children (rootView
     * itself is not matched). Returns null when rootView is not a ViewGroup or nothing matches.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
