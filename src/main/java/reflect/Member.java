/*
 * Combines a declaration container with annotations and adds no members of its own.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface Member<T> extends KDeclarationContainer, KAnnotatedElement {
}
