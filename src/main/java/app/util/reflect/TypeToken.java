/*
 * Captures a generic Java type for Gson, either from the type argument of an anonymous subclass or
 * from a Type passed in. The type is canonicalized with Gson's helpers, and its raw class and hash
 * code are computed once in the constructor. Equality compares the canonical types, so two tokens
 * for the same type are equal and hash alike.
 */
package app.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hashCode;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A plain new TypeToken() has a Class superclass with no type argument and throws; new
        // TypeToken<List<String>>(){} yields type List<String> and rawType List.
        if (!(superclass instanceof Class)) {
            Type canonicalType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
            this.type = canonicalType;
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonicalType);
            this.hashCode = canonicalType.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public TypeToken(Type type) {
        // A null Type fails at once with a NullPointerException.
        Objects.requireNonNull(type);
        Type canonicalType = $Gson$Types.canonicalize(type);
        this.type = canonicalType;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonicalType);
        // The hash code is cached so that it stays consistent with the canonical type used in
        // equals.
        this.hashCode = this.type.hashCode();
    }

    public final boolean equals(Object o) {
        return (o instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) o).type);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
