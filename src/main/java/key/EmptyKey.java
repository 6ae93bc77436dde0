/*
 * Supplies a Glide Key that is a shared singleton and adds no bytes to the disk cache digest.
 */
package key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptyKey implements Key {
  public static final EmptyKey INSTANCE = new EmptyKey();

  /**
   * The body is empty, so this key leaves the digest exactly as it was given.
   */
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
