/*
 * Binds the nav_bottom_layout2 layout. inflate creates the tree, bind looks up the centerIcon,
 * homeIcon and userIcon image views, and the constructor stores them with the FrameLayout root.
 * NavBottomLayoutBinding binds the same three ids, but its root is a LinearLayout instead.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * @noinspection unused
 */
public final class NavBottomLayout2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ImageView userIcon;

    private NavBottomLayout2Binding(@NonNull FrameLayout rootView, @NonNull ImageView centerIcon,
            @NonNull ImageView homeIcon, @NonNull ImageView userIcon) {
        this.rootView = rootView;
        this.centerIcon = centerIcon;
        this.homeIcon = homeIcon;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBottomLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root, so its XML layout
        // attributes take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBottomLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_bottom_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBottomLayout2Binding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        missingId: {
            // Lookups run centerIcon, then homeIcon, then userIcon. If both homeIcon and userIcon
            // were absent, the exception would name homeIcon.
            id = R.id.centerIcon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.homeIcon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.userIcon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a view whose root is not a FrameLayout passes
            // the id checks and then fails with a ClassCastException.
            return new NavBottomLayout2Binding((FrameLayout) rootView, centerIcon, homeIcon,
                    userIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
