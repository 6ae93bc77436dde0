/*
 * Sets up a full-screen WebView page. onCreate inflates the binding, moves the title bar below the
 * status bar, turns on JavaScript and DOM storage, and attaches a page client and a chrome client
 * that drive the progress bar and title, then loads the URL. The WebView is destroyed in
 * onDestroy.
 */
package com.telvonor.ai.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.databinding.ActivityBrowserBinding;

import report.ErrorReporter;
import titlebar.ActivityActions;

/**
 * In-app browser for the agreement, privacy, contact, feedback, about and tutorial links. Loads
 * the Intent extra "url"; the title bar shows the page title and the progress bar the load.
 */
public final class BrowserActivity extends BaseActivity implements ActivityActions {

    public static final String EXTRA_URL = "url";

    public ActivityBrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate records the status bar height that the title-bar margin below
        // reads, so this call must come first.
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.configure(null, null, -1, this);
        ViewGroup.LayoutParams titleParams = binding.titleBar.getLayoutParams();
        // The layout params are rebuilt as LinearLayout params from the current ones, so the width
        // and height are kept and a top margin can be added.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleParams);
        // setMargins takes pixels, so the bar sits the status bar height plus 22 px below the top.
        lp.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(lp);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // This hides the bar at 100 even if onPageFinished comes late, and shows it again
                // if progress restarts.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null title is shown as empty text.
                binding.titleBar.titleText.setText(title == null ? "" : title);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    protected void onDestroy() {
        // binding is null if onCreate never got as far as inflating the layout.
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
