/*
 * Hands the security SDK's init result to a waiting thread through a shared one-slot array and a
 * ConditionVariable.
 */
package network;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class TokenInitListener implements APSecuritySdk.InitResultListener {
  public final ConditionVariable latch;
  public final String[] results;

  /**
   * The results array must have at least one slot, and the caller reads it after the latch opens.
   */
  public TokenInitListener(String[] results, ConditionVariable latch) {
    this.results = results;
    this.latch = latch;
  }

  @Override
  public final void onResult(APSecuritySdk.TokenResult result) {
    if (result != null) {
      results[0] = result.apdidToken;
    }
    // Opens the latch on every result, including null, so the waiter never blocks forever. In the
    // null case results[0] stays as it was.
    latch.open();
  }
}
