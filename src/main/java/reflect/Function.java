/*
 * Describes a callable element by its modifiers, visibility, type parameters, parameters and
 * return type. It can be invoked either with positional arguments through call or with a map of
 * arguments through callBy.
 */
package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface Function<R> extends KAnnotatedElement {
    boolean isOpen();

    boolean isAbstract();

    List<Object> getTypeParameters();

    KType getReturnType();

    List<Object> getParameters();

    boolean isSuspend();

    R callBy(Map<Object, ? extends Object> args);

    R call(Object... args);

    boolean isFinal();

    KVisibility getVisibility();
}
