/*
 * Accepts a value only when it is a NetworkInfo or null, and returns the answer as a boxed
 * Boolean.
 */
package network;

import android.net.NetworkInfo;

public final class NetworkInfoValidator implements CachedCall.Validator {
  @Override
  public final Object validate(Object value) {
    return value instanceof NetworkInfo || value == null;
  }
}
