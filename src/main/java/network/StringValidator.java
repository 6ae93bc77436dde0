/*
 * Accepts only a String or null, and returns the answer as a boxed Boolean.
 */
package network;

public final class StringValidator implements CachedCall.Validator {
  @Override
  public final Object validate(Object value) {
    return value instanceof String || value == null;
  }
}
