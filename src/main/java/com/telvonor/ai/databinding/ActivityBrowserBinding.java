/*
 * View binding for R.layout.activity_browser that holds its FrameLayout root and three required
 * children: a progress bar, a title bar and a web view. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind. bind looks up each
 * child by ID and fails fast with a NullPointerException naming the first missing one, so a
 * binding that exists always has every field set.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final WebView webView;

    private ActivityBrowserBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TitleBarView titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false; attaching is done by addView below, so the root is
        // returned instead of the parent.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        String missingId;

        // progress_bar
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            // The resource name is resolved only to make the error message readable, for example
            // naming progress_bar.
            missingId = rootView.getResources().getResourceName(R.id.progress_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // title_bar
        TitleBarView titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (titleBar == null) {
            missingId = rootView.getResources().getResourceName(R.id.title_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // web_view
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            missingId = rootView.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Assumes the layout's root is a FrameLayout; any other root view type throws
        // ClassCastException here.
        return new ActivityBrowserBinding((FrameLayout) rootView, progressBar, titleBar, webView);
    }
}
