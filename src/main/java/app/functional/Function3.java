/*
 * Three-argument function type on Kotlin's Function marker, with a single invoke method.
 */
package app.functional;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
