/*
 * Sets a two-colour gradient shader on a TextView's paint, spanning the measured width of the text
 * it holds now.
 */
package app.oss;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Paints a text with a left-to-right gradient between two colour resources.
 */
public final class GradientTextUtil {

    public static void apply(TextView textView, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(textView.getContext(), startColorRes);
        int end = ContextCompat.getColor(textView.getContext(), endColorRes);
        float width = textView.getPaint().measureText(textView.getText().toString());
        // The gradient runs from (0,0) to (width, text size), and CLAMP repeats the end colours
        // beyond it.
        textView.getPaint().setShader(new LinearGradient(0, 0, width, textView.getTextSize(), start, end, Shader.TileMode.CLAMP));
        // Changing the paint's shader does not redraw the view by itself.
        textView.invalidate();
    }
}
