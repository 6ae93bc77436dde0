/*
 * Shared color and fade-duration values, parsed once when the class loads and kept in mutable
 * static fields.
 */
package app.theme;

import android.graphics.Color;

public final class ThemeColors {
    public static int darkBackgroundColor;
    public static int darkScrimColor;
    public static int fadeDuration;
    public static int lightScrimColor;

    static {
        darkBackgroundColor = Color.parseColor("#121212");
        // Both scrims are black with an alpha byte, so they are translucent.
        lightScrimColor = Color.parseColor("#55000000");
        darkScrimColor = Color.parseColor("#7F000000");
        fadeDuration = 300;
    }
}
