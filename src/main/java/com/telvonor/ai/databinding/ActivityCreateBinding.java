/*
 * View binding for R.layout.activity_create that holds its FrameLayout root and three required
 * children: a TabLayout, a title bar and a ViewPager2. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind. bind looks up each
 * child by ID and stops with a NullPointerException naming the first missing one, so a binding
 * that exists always has every field set.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TabLayout paintTab;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityCreateBinding(@NonNull FrameLayout rootView, @NonNull TabLayout paintTab, @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.paintTab = paintTab;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false; attaching is done by addView below, so the root is
        // returned instead of the parent.
        View root = inflater.inflate(R.layout.activity_create, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateBinding bind(@NonNull View rootView) {
        String missingId;

        // paint_tab
        TabLayout paintTab = ViewBindings.findChildViewById(rootView, R.id.paint_tab);
        if (paintTab == null) {
            // The resource name is resolved only to make the error message readable, for example
            // naming paint_tab.
            missingId = rootView.getResources().getResourceName(R.id.paint_tab);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // title_bar
        TitleBarView titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (titleBar == null) {
            missingId = rootView.getResources().getResourceName(R.id.title_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // view_pager
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            missingId = rootView.getResources().getResourceName(R.id.view_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Assumes the layout's root is a FrameLayout; any other root view type throws
        // ClassCastException here.
        return new ActivityCreateBinding((FrameLayout) rootView, paintTab, titleBar, viewPager);
    }
}
