/*
 * Text view that draws its text struck through by setting its paint flags at construction.
 */
package com.telvonor.ai.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public final class CenterLineTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CenterLineTextView(Context context, AttributeSet attrs) {
        // XML inflation enters here and passes a default style attribute of 0 to the full
        // constructor.
        this(context, attrs, 0);
    }

    public CenterLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces all paint flags with a strike-through line
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Needed because setFlags above cleared the anti-alias flag along with every other flag.
        getPaint().setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
