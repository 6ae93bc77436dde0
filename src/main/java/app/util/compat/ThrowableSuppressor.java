/*
 * Gives Kotlin's platform hook for suppressed exceptions an Android-aware version. It calls
 * Throwable.addSuppressed directly unless the SDK level is known to be below KitKat, API 19, the
 * first level that has that method. On older levels it falls back to the base implementation. The
 * nested SdkVersion reads the level once, reflectively, in its static initializer.
 */
package app.util.compat;

import android.os.Build;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer retrieveSdkInt;
            try {
                // Reflection keeps the lookup from failing hard; any error leaves the value
                // unknown.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    retrieveSdkInt = (Integer) value;
                } else {
                    retrieveSdkInt = null;
                }
            } catch (Throwable unused) {
                retrieveSdkInt = null;
            }
            // Zero or negative levels are treated as unknown, the same as a failed lookup.
            sdkInt = (retrieveSdkInt == null || retrieveSdkInt.intValue() <= 0) ? null : retrieveSdkInt;
        }
    }

    @Override // kotlin.internal.PlatformImplementations
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = SdkVersion.sdkInt;
        // An unknown level (null) takes the direct path; e.g. level 18 uses super, while 19 or
        // higher, or unknown, calls addSuppressed.
        if (!(sdkInt != null && sdkInt.intValue() < Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
