/*
 * Empty view model, obtained per fragment by the lifecycle observer.
 */
package com.telvonor.ai.ui.create.fragment;

import androidx.lifecycle.ViewModel;

public final class FreeViewModel extends ViewModel {

}
