/*
 * Holds one shared SimpleLoadMoreView in a public, mutable static field.
 */
package ui.adapter;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class LoadMoreViews {

    public static SimpleLoadMoreView defaultLoadMoreView = new SimpleLoadMoreView();
}
