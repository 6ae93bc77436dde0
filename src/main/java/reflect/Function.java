package reflect;

import java.util.List;
import java.util.Map;

/**
 * R is the result type of both call and callBy.
 */
public interface Function<R> extends Element {
    boolean isOpen();

    boolean isAbstract();

    List<Object> getTypeParameters();

    TypeInfo getReturnType();

    List<Object> getParameters();

    boolean isSuspend();

    /**
     * Arguments are passed as a map here, and positionally to call.
     */
    R callBy(Map<Object, ? extends Object> args);

    R call(Object... args);

    boolean isFinal();

    Visibility getVisibility();
}
