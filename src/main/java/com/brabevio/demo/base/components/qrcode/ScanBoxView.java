/*
 * Draws a scanner overlay: once the view has a size, onLayout builds a mask bitmap and sets it as
 * the background. The mask is a translucent dark fill with four blue corner marks, a fully
 * transparent square window and a centred hint line below it. onDraw works out the same window
 * again and draws a growing slice of a scan-line image inside it. The index and lastFrameTime
 * fields carry the animation from one draw to the next, and each draw requests the next one.
 */
package com.brabevio.demo.base.components.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.brabevio.res.R2;

public class ScanBoxView extends View {

    /**
     * Set by createMaskBitmap to the size of the cleared window; the local boxWidth there shadows
     * this field.
     */
    private float boxWidth, boxHeight;

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag so onDraw runs and the scan line animates.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // The first layout pass can report zero size, and Bitmap.createBitmap rejects a zero width
        // or height.
        if (measuredWidth > 0 && measuredHeight > 0) {
            Bitmap bitmap = createMaskBitmap(measuredWidth, measuredHeight);
            setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Bitmap createMaskBitmap(int width, int height) {
        // A 74dp lift in pixels, e.g. 222 at density 3.
        int topMargin = (int) (74 * getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Everything starts dimmed; only the pixels cleared later become see-through.
        canvas.drawColor(Color.parseColor("#aa111111"));
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#0b8ef0"));
        paint.setAntiAlias(true);
        // SRC writes the blue straight over the dark pixels instead of blending with them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));


        // The box is about 83% of the width, e.g. width 1080 gives a box about 900 wide starting
        // at x 90.
        float boxWidth = (float) (width * 0.8333333134651184);
        float markerOffset = 2 * getResources().getDisplayMetrics().density;
        float borderWidth = 6 * getResources().getDisplayMetrics().density;
        // The box is centred vertically, then lifted by topMargin; boxBottom subtracts 2 *
        // topMargin so the height equals boxWidth and the box stays square.
        float boxTop = (height - boxWidth) / 2 - topMargin;
        float boxLeft = (float) (width * 0.1666666865348816 / 2);
        // Example: width 1080, height 1920, density 3 gives topMargin 222, boxWidth 900, boxTop
        // (1920 - 900) / 2 - 222 = 288 and boxBottom 1920 - 288 - 444 = 1188, so the window is 900
        // tall.
        float boxBottom = height - boxTop - topMargin * 2;
        float boxRight = width - boxLeft;
        this.boxWidth = boxRight - boxLeft;
        this.boxHeight = boxBottom - boxTop;
        // 10% of the width, e.g. 108 for width 1080.
        float markerLength = (float) (width * 0.1);

        // corner markers around the scan box
        RectF topLeftMarker = new RectF(boxLeft - markerOffset, boxTop - markerOffset, boxLeft - markerOffset + markerLength, boxTop - markerOffset + markerLength);
        RectF topRightMarker = new RectF(boxRight + markerOffset - markerLength, boxTop - markerOffset, boxRight + markerOffset, boxTop - markerOffset + markerLength);
        RectF bottomLeftMarker = new RectF(boxLeft - markerOffset, boxBottom + markerOffset - markerLength, boxLeft - markerOffset + markerLength, boxBottom + markerOffset);
        RectF bottomRightMarker = new RectF(boxRight + markerOffset - markerLength, boxBottom + markerOffset - markerLength, boxRight + markerOffset, boxBottom + markerOffset);

        // Each marker is a filled square that reaches markerOffset past the box edges.
        canvas.drawRect(topLeftMarker, paint);
        canvas.drawRect(topRightMarker, paint);
        canvas.drawRect(bottomLeftMarker, paint);
        canvas.drawRect(bottomRightMarker, paint);

        paint.setColor(Color.TRANSPARENT);
        // CLEAR makes the window fully transparent and also erases the inner part of each marker
        // square, so only an L-shaped band markerOffset thick stays outside each corner.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(boxLeft, boxTop, boxRight, boxBottom);
        canvas.drawRect(rect, paint);

        paint.setColor(Color.parseColor("#c5c5c5"));
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        // SRC_OVER brings back normal blending so the anti-aliased text edges mix with the dark
        // fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // The width is used both to centre the text and, divided by the character count, as a
        // per-character size for the baseline offset.
        float textWidth = paint.measureText("将二维码放入框内，即可自动扫描");
        // The baseline sits about two character widths below the box bottom edge (boxBottom).
        canvas.drawText("将二维码放入框内，即可自动扫描", (width - textWidth) / 2, (boxBottom) + (textWidth / "将二维码放入框内，即可自动扫描".length()) * 2, paint);

        return bitmap;
    }

    /**
     * Frame of the 0 to 60 scan-line sweep, kept between draws.
     */
    int index = 0;
    /**
     * Time of the previous draw, so the sweep advances by real elapsed time.
     */
    long lastFrameTime = System.currentTimeMillis();

    @Override
    protected void onDraw(Canvas canvas) {
        // Asking for another draw from inside onDraw keeps the animation running on every frame.
        postInvalidate();
        super.onDraw(canvas);
        int topMargin = (int) (74 * getResources().getDisplayMetrics().density);
        int width = getWidth();
        int height = getHeight();
        // Same window geometry as createMaskBitmap; the two must stay in step or the scan line
        // leaves the cleared window.
        float boxTop = (height - (float) (width * 0.8333333134651184)) / 2 - topMargin;
        float boxLeft = (float) (width * 0.1666666865348816 / 2);
        float boxBottom = height - boxTop - topMargin * 2;
        float boxRight = width - boxLeft;
        // index can jump past 60 in one step, so every value above 60 restarts the sweep, and
        // drawing only ever sees 0 to 60.
        if (index > 60) {
            index = 0;
        }
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R2.drawable.base_bg_qrcode_scan)).getBitmap();
        // The bottom index/60 of the image is stretched from boxTop down to index/60 of the box
        // height; e.g. index 30, a 600 px image and a 900 px box copy rows 300 to 600 into the top
        // 450 px.
        canvas.drawBitmap(bitmap, new Rect(0, bitmap.getHeight() - bitmap.getHeight() / 60 * index, bitmap.getWidth(), bitmap.getHeight()), new RectF(boxLeft, boxTop, boxRight, (boxBottom - boxTop) / 60 * index + boxTop), null);
        // advance the scan line by the number of ~16.7 ms frames elapsed
        index += (System.currentTimeMillis() - lastFrameTime) / 16.7;
        // The += above narrows the double by truncation, e.g. 40 ms adds 2 frames; the timestamp
        // is then reset for the next draw.
        lastFrameTime = System.currentTimeMillis();

    }
}
