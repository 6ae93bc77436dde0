/*
 * Empty ViewModel that the set-up observer obtains scoped to the fragment.
 */
package com.telvonor.ai.ui.create.fragment;

import androidx.lifecycle.ViewModel;

public final class PainterViewModel extends ViewModel {
}
