/*
 * Binds parame_set_layout, a FrameLayout screen holding a TitleBarView, a tab RecyclerView, a
 * ViewPager2, a FlexboxLayout, a ProgressBar and several text and image controls. inflate builds
 * the tree and hands it to bind, which requires all ten children in a fixed order and gives up at
 * the first absent one. The constructor then keeps every reference in final fields for the
 * binding's lifetime, and callers read the children straight from the public fields.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * @noinspection unused
 */
public final class ParameSetLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this FrameLayout. It is the same object passed to bind, not a child found by
     * id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView chooseNumberTv;

    @NonNull
    public final TextView deleteAll;

    @NonNull
    public final TextView endChoice;

    /**
     * This field is declared as a FlexboxLayout, so the view under flow_layout must be that class
     * or a subclass. Otherwise, assigning the generic lookup's result fails with a
     * ClassCastException.
     */
    @NonNull
    public final FlexboxLayout flowLayout;

    @NonNull
    public final LinearLayout listNono;

    @NonNull
    public final RecyclerView parameterTabRv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView showOrHide;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    private ParameSetLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView chooseNumberTv, @NonNull TextView deleteAll,
            @NonNull TextView endChoice, @NonNull FlexboxLayout flowLayout,
            @NonNull LinearLayout listNono, @NonNull RecyclerView parameterTabRv,
            @NonNull ProgressBar progressBar, @NonNull ImageView showOrHide,
            @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.chooseNumberTv = chooseNumberTv;
        this.deleteAll = deleteAll;
        this.endChoice = endChoice;
        this.flowLayout = flowLayout;
        this.listNono = listNono;
        this.parameterTabRv = parameterTabRv;
        this.progressBar = progressBar;
        this.showOrHide = showOrHide;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParameSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParameSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given. The view is only added when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.parame_set_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParameSetLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        // Lookup order follows the fields, from choose_number_tv first to view_pager last. When
        // several children are absent, only the earliest in this order is named.
        missingId: {
            id = R.id.choose_number_tv;
            TextView chooseNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseNumberTv == null) {
                break missingId;
            }

            id = R.id.delete_all;
            TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
            if (deleteAll == null) {
                break missingId;
            }

            id = R.id.end_choice;
            TextView endChoice = ViewBindings.findChildViewById(rootView, id);
            if (endChoice == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.list_nono;
            LinearLayout listNono = ViewBindings.findChildViewById(rootView, id);
            if (listNono == null) {
                break missingId;
            }

            id = R.id.parameter_tab_rv;
            RecyclerView parameterTabRv = ViewBindings.findChildViewById(rootView, id);
            if (parameterTabRv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.show_or_hide;
            ImageView showOrHide = ViewBindings.findChildViewById(rootView, id);
            if (showOrHide == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Assigning the generic lookup to a TitleBarView casts it, so a title_bar view of
            // another class throws a ClassCastException before the null check runs.
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root is cast to FrameLayout only
            // now, so a wrong root type surfaces after the id checks.
            return new ParameSetLayoutBinding((FrameLayout) rootView, chooseNumberTv, deleteAll,
                    endChoice, flowLayout, listNono, parameterTabRv, progressBar, showOrHide,
                    titleBar, viewPager);
        }
        // For example, if every child up to list_nono exists but parameter_tab_rv does not, id
        // still holds parameter_tab_rv. The message then ends with its resource name, such as
        // com.telvonor.ai:id/parameter_tab_rv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
