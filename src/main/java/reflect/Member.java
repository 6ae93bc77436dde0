package reflect;

/**
 * Combines Container and Element and adds no members of its own.
 */
public interface Member<T> extends Container, Element {
}
