/*
 * Binds parameter_set_tab_item_layout, a LinearLayout holding a single TextView, tab_title.
 * inflate builds the view, bind finds tab_title or throws, and the binding keeps both views.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * @noinspection unused
 */
public final class ParameterSetTabItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabTitle;

    private ParameterSetTabItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParameterSetTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until one adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParameterSetTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, addView is called on the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.parameter_set_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParameterSetTabItemLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.tab_title;
            // With only one child, any failure of bind names tab_title, for example a message
            // ending in id/tab_title.
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after tab_title was found. Any other root type
            // throws a ClassCastException here.
            return new ParameterSetTabItemLayoutBinding((LinearLayout) rootView, tabTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
