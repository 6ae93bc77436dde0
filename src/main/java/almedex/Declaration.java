/*
 * Describes a declaration through its Kotlin parameters, its enclosing declaration and its Java
 * class.
 */
package almedex;

import kotlin.reflect.KParameter;

public interface Declaration {
    KParameter[] getParameters();

    Declaration getContainer();

    Class<?> getJavaClass();
}
