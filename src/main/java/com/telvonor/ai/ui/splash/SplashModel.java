/*
 * Holds no state; SplashActivity obtains it only through ViewModelProvider.
 */
package com.telvonor.ai.ui.splash;

import androidx.lifecycle.ViewModel;

public final class SplashModel extends ViewModel {}
