package com.gyf.immersionbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvonor.ai.R;

public final class a_2 {
    public final boolean f;
    public final float g;
    public final int a;
    public final int b;
    public final int d;
    public final int e;
    public final boolean c;

    public a_2(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        // 1 is ORIENTATION_PORTRAIT.
        this.f = orientation == 1;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Smallest screen side in dp. Example: 1080x2340 px at density 3 gives min(360, 780) =
        // 360.
        this.g = Math.min(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density);
        this.a = a(activity, "status_bar_height");
        View viewById = activity.getWindow().findViewById(R.id.action_bar_container);
        int measuredHeight = viewById != null ? viewById.getMeasuredHeight() : 0;
        // Height is 0 before layout or when the container is missing, so the theme's actionBarSize
        // is used instead.
        if (measuredHeight == 0) {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            measuredHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
        }
        this.b = measuredHeight;
        // Both navigation values are 0 when c reports no navigation bar.
        this.d = c(activity) ? b(activity) : 0;
        this.e = c(activity) ? a(activity, "navigation_bar_width") : 0;
        this.c = this.d > 0;
    }

    public static int b(@NonNull Context context) {
        String str;
        // Picks the portrait or the landscape navigation-bar height resource for the current
        // orientation.
        if (context.getResources().getConfiguration().orientation == 1) {
            str = "navigation_bar_height";
        } else {
            str = "navigation_bar_height_landscape";
        }
        return a(context, str);
    }

    /**
     * Returns 0 when the system dimen is absent.
     */
    public static int a(Context context, String str) {
        try {
            int identifier = Resources.getSystem().getIdentifier(str, "dimen", "android");
            if (identifier > 0) {
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
                int systemDimensionPixelSize = Resources.getSystem().getDimensionPixelSize(identifier);
                // Rescales when the app's value exceeds the system value. On API 29+ it also
                // rescales every key except status_bar_height.
                if (systemDimensionPixelSize < dimensionPixelSize || (Build.VERSION.SDK_INT >= 29 && !str.equals("status_bar_height"))) {
                    // Converts from app density to system density. Example: 48 px, system density
                    // 3.0, app density 2.75 gives 52.36, which rounds to 52.
                    float f = (dimensionPixelSize * Resources.getSystem().getDisplayMetrics().density) / context.getResources().getDisplayMetrics().density;
                    // Rounds half away from zero.
                    return (int) (f >= 0.0f ? f + 0.5f : f - 0.5f);
                }
                return systemDimensionPixelSize;
            }
            return 0;
        } catch (Resources.NotFoundException ignored) {
            return 0;
        }
    }

    // A navigation bar is present when the real display is larger than the usable area
    @TargetApi(14)
    public final boolean c(Activity activity) {
        GestureUtils.GestureBean navigationInfo = GestureUtils.getGestureBean(activity);
        if (!navigationInfo.checkNavigation && navigationInfo.isGesture) {
            return false;
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics usableMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        // A difference in either width or height counts, so a side bar in landscape is detected
        // too.
        if (realWidth - usableMetrics.widthPixels <= 0 && realHeight - usableHeight <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True when the smallest width is at least 600 dp or the screen is portrait. d_2 then uses the
     * navigation height d instead of the width e.
     */
    public final boolean d() {
        if (this.g >= 600.0f || this.f) {
            return true;
        }
        return false;
    }
}
