/*
 * Binds parameter_right_rv_item_layout, whose ConstraintLayout root holds a CardView, an ImageView
 * and a TextView. inflate creates the tree, and bind looks up the three children and wraps them
 * together with the root. The root is exposed twice: through getRoot and through the public
 * rootGroup field.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * @noinspection unused
 */
public final class ParameterRightRvItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView parameterItemIm;

    @NonNull
    public final TextView parameterItemTv;

    /**
     * This is the same object as rootView, reachable here without calling getRoot.
     */
    @NonNull
    public final ConstraintLayout rootGroup;

    private ParameterRightRvItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView parameterItemIm,
            @NonNull TextView parameterItemTv, @NonNull ConstraintLayout rootGroup) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.parameterItemIm = parameterItemIm;
        this.parameterItemTv = parameterItemTv;
        this.rootGroup = rootGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParameterRightRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParameterRightRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout params that match it. If
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.parameter_right_rv_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParameterRightRvItemLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        missingId: {
            // card_view is checked first, so a layout lacking both card_view and parameter_item_tv
            // reports card_view.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.parameter_item_im;
            ImageView parameterItemIm = ViewBindings.findChildViewById(rootView, id);
            if (parameterItemIm == null) {
                break missingId;
            }

            id = R.id.parameter_item_tv;
            TextView parameterItemTv = ViewBindings.findChildViewById(rootView, id);
            if (parameterItemTv == null) {
                break missingId;
            }

            // The lookups search only below the root, so there is no child lookup for the root
            // itself. rootGroup is instead taken by casting the passed view.
            ConstraintLayout rootGroup = (ConstraintLayout) rootView;

            // The rootView and rootGroup arguments are the same view. A root that is not a
            // ConstraintLayout has already failed at the cast on the line above.
            return new ParameterRightRvItemLayoutBinding((ConstraintLayout) rootView, cardView,
                    parameterItemIm, parameterItemTv, rootGroup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
