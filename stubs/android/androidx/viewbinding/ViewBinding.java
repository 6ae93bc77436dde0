// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the Maven
// registry here does not serve: only the member the generated bindings use.
package androidx.viewbinding;

import android.view.View;

/** Implemented by every generated binding class; gives the root view of the bound layout. */
public interface ViewBinding {
    View getRoot();
}
