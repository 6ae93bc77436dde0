/*
 * Binds pop_splash_explain_layout, a LinearLayout holding a title, a tv_xy text and two
 * AppCompatTextView controls, tv_cancel and tv_confirm. inflate builds the views, and bind
 * resolves all four by id before the constructor stores them. Callers reach the controls through
 * the public fields and the whole tree through getRoot.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * @noinspection unused
 */
public final class PopSplashExplainLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as an AppCompatTextView, so the tv_cancel view must be that class or a
     * subclass. Otherwise, the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvXy;

    private PopSplashExplainLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
            @NonNull TextView tvTitle, @NonNull TextView tvXy) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.tvXy = tvXy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSplashExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSplashExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. If attachToParent is true, the parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_splash_explain_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSplashExplainLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        missingId: {
            // The two AppCompatTextView controls are checked before the TextViews, so a layout
            // lacking both tv_confirm and tv_title reports tv_confirm.
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_xy;
            TextView tvXy = ViewBindings.findChildViewById(rootView, id);
            if (tvXy == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root is cast last, so a view with
            // another root type passes every id check and then throws a ClassCastException.
            return new PopSplashExplainLayoutBinding((LinearLayout) rootView, tvCancel, tvConfirm,
                    tvTitle, tvXy);
        }
        // getResourceName turns the integer id into a readable name, such as
        // com.telvonor.ai:id/tv_xy when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
