/*
 * Takes a snapshot of an activity's screen and system bar sizes in pixels when constructed and
 * stores it in final fields, so it does not follow later rotation or window changes. Bar sizes
 * come from named framework dimension resources through getInternalDimensionSize. Navigation
 * values are kept only when hasNavBar finds the usable display smaller than the real one.
 * isNavigationAtBottom tells callers whether the navigation height or the navigation width
 * applies.
 */
package com.gyf.immersionbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvonor.ai.R;

public final class BarMetrics {
    public final boolean inPortrait;
    public final float smallestWidthDp;
    public final int statusBarHeight;
    public final int actionBarHeight;
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean hasNavigationBar;

    public BarMetrics(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        this.inPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Uses the real display size, system bars included, so the value does not depend on which
        // bars are showing; e.g. 1080 x 2340 px at density 2.75 gives min(392.7, 850.9) = 392.7
        // dp.
        this.smallestWidthDp = Math.min(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density);
        this.statusBarHeight = getInternalDimensionSize(activity, "status_bar_height");
        View viewById = activity.getWindow().findViewById(R.id.action_bar_container);
        // A missing or not yet measured container leaves 0, which triggers the theme fallback
        // below.
        int measuredHeight = viewById != null ? viewById.getMeasuredHeight() : 0;
        if (measuredHeight == 0) {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            measuredHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
        }
        this.actionBarHeight = measuredHeight;
        // Both navigation values are 0 when hasNavBar reports no navigation bar.
        this.navigationBarHeight = hasNavBar(activity) ? getNavigationBarHeight(activity) : 0;
        this.navigationBarWidth = hasNavBar(activity) ? getInternalDimensionSize(activity, "navigation_bar_width") : 0;
        this.hasNavigationBar = this.navigationBarHeight > 0;
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        String key;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            key = "navigation_bar_height";
        } else {
            key = "navigation_bar_height_landscape";
        }
        return getInternalDimensionSize(context, key);
    }

    public static int getInternalDimensionSize(Context context, String key) {
        try {
            // Looks the name up among the framework's "android" dimens; an identifier of 0 means
            // the name does not exist, and the method returns 0.
            int identifier = Resources.getSystem().getIdentifier(key, "dimen", "android");
            if (identifier > 0) {
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
                int systemDimensionPixelSize = Resources.getSystem().getDimensionPixelSize(identifier);
                // The context's resources may scale differently from the system's. When the system
                // value is smaller, or on API 29 and above for every key except status_bar_height,
                // the context value is rescaled by system density over context density.
                if (systemDimensionPixelSize < dimensionPixelSize || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !key.equals("status_bar_height"))) {
                    float size = (dimensionPixelSize * Resources.getSystem().getDisplayMetrics().density) / context.getResources().getDisplayMetrics().density;
                    // Rounds half away from zero; e.g. 66 px with system density 2.75 and context
                    // density 2.5 gives 72.6, then 73.1, cast to 73.
                    return (int) (size >= 0.0f ? size + 0.5f : size - 0.5f);
                }
                return systemDimensionPixelSize;
            }
            return 0;
        } catch (Resources.NotFoundException ignored) {
            return 0;
        }
    }

    // A navigation bar is present when the real display is larger than the usable area
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final boolean hasNavBar(Activity activity) {
        GestureUtils.GestureBean navigationInfo = GestureUtils.getGestureBean(activity);
        // A gesture bean with isGesture true and checkNavigation false ends the check without
        // measuring the display.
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
        // Any positive gap in width or height counts as a bar; e.g. a real height of 2340 against
        // a usable 2214 leaves 126 and returns true.
        if (realWidth - usableMetrics.widthPixels <= 0 && realHeight - usableHeight <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True when the smallest width is at least 600 dp or the screen is portrait. KeyboardFitter then
     * uses the navigation height instead of the width.
     */
    public final boolean isNavigationAtBottom() {
        // Example: 392.7 dp in landscape fails both tests and returns false, so the side width
        // applies; a 600 dp screen in landscape returns true.
        if (this.smallestWidthDp >= 600.0f || this.inPortrait) {
            return true;
        }
        return false;
    }
}
