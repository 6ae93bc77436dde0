/*
 * Wraps any non-null object as a Glide Key. Equality and hash code come from the wrapped value,
 * and the disk cache digest comes from its toString() text.
 */
package key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
  public final Object value;

  public ObjectKey(@NonNull Object value) {
    // A null value fails here with a NullPointerException, so every later method can dereference
    // value without a check.
    this.value = Objects.requireNonNull(value, "Argument must not be null");
  }

  @Override
  public final String toString() {
    StringBuilder valueBuilder = new StringBuilder("ObjectKey{");
    valueBuilder.append("object=").append(this.value);
    valueBuilder.append('}');
    return valueBuilder.toString();
  }

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Only the toString() text is hashed, so two values that are unequal but print the same text
    // give the same disk digest.
    messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return this.value.equals(other.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }
}
