/*
 * Checks that an anonymous TypeToken subclass keeps List<String>: its raw type is List and
 * toString spells the full generic type.
 */
package app.util.reflect;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void aSubclassCarriesItsTypeArgument() {
        // The empty braces make a subclass, which keeps the type argument readable at runtime.
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };

        assertEquals(List.class, token.rawType);
        assertEquals("java.util.List<java.lang.String>", token.toString());
    }
}
