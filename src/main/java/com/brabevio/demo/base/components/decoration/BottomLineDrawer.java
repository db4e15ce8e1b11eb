package com.brabevio.demo.base.components.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.brabevio.base.R;

/**
 * Draws a one-pixel separator line along the bottom edge of the view it was made for.
 */
public class BottomLineDrawer {

    private final View view;
    private final Paint paint = new Paint();

    public BottomLineDrawer(View view) {
        this.view = view;
        paint.setColor(view.getResources().getColor(R.color.color_seperator));
    }

    /**
     * Reads the view's size at call time, so call it during that view's draw pass.
     */
    public void draw(Canvas canvas) {
        // Fills only the last pixel row: for a 48 px tall view, from y = 47 to 48.
        canvas.drawRect(0, view.getHeight() - 1, view.getWidth(), view.getHeight(), paint);
    }
}
