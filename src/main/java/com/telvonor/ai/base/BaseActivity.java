package com.telvonor.ai.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import report.ErrorReporter;

/**
 * Base of every screen: content runs under a transparent status bar, whose height is recorded so
 * that each screen can push its title bar below it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        ErrorReporter.statusBarHeight = ImmersionBar.getStatusBarHeight(this);
    }
}
