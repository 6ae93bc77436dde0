/*
 * Holds no state; the activity and its adapter share one instance.
 */
package com.telvonor.ai.ui.integral;

import androidx.lifecycle.ViewModel;

public final class IntegralViewModel extends ViewModel {
    public IntegralViewModel() {

    }
}
