/*
 * A Function variant for accessors that adds nothing to Function's members.
 */
package reflect;

public interface Accessor<V> extends Function<V> {
}
