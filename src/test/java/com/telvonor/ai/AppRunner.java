/*
 * Runs the app's normal start path under Robolectric against the in-process backend filled with
 * demo data, then records each screen it reaches. run builds the splash, confirms the first-run
 * notice when it appears, and builds the main screen from the intent the splash started. show
 * prints every visible text of a screen and renders its whole window into a PNG at the display's
 * pixel size. The main screen's intent is read only after the notice is confirmed, because the
 * confirm click is what moves the splash on.
 */
package com.telvonor.ai;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric as Android would: SplashActivity, the first-run notice (confirmed),
 * then the main screen, on a 360x640dp phone. Prints the texts of each screen and saves a PNG of it,
 * drawn at the display's own pixel size, under target/screens/.
 * Run with: mvn -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws IOException {
        // backend() first resets the backend and points the app at it, so seedDemo's data is what
        // the screens show.
        AppTestSupport.backend().seedDemo();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either outcome ends the wait: the notice's confirm view appears, or the splash has
        // already finished by itself.
        waitFor("the notice or the main screen", () -> find(splash, R.id.tv_confirm) != null || splash.isFinishing());
        show("splash", splash);
        // The confirm is clicked only while the splash is still open; a finished splash is left as
        // it is.
        if (!splash.isFinishing()) {
            find(splash, R.id.tv_confirm).performClick();
        }
        // getNextStartedActivity consumes the intent the splash launched, so the main screen gets
        // the same extras the app passed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the gallery", () -> find(main, R.id.recycle_view) != null);
        // A gallery view can exist before its pictures load, so the looper is kept running for 3
        // more seconds; waitFor idles the main looper until this deadline passes, inside its own
        // 10 s limit.
        long end = System.currentTimeMillis() + 3000;
        waitFor("pictures", () -> System.currentTimeMillis() > end);
        show("main", main);
    }

    private static void show(String name, Activity activity) throws IOException {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : AppTestSupport.texts(activity)) {
            System.out.println("  " + text);
        }
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out with EXACTLY specs at the display's pixel size
        // before drawing, because a view that was never laid out has no size to draw; at xhdpi,
        // 360x640dp gives a 720x1280 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs also creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved target/screens/" + name + ".png");
    }
}
