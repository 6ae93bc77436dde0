/*
 * Empty ViewModel that LoginPopWindow obtains from its ViewModelStoreOwner.
 */
package com.telvonor.ai.ui.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {}
