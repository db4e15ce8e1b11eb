/*
 * Draws one dashed stroke along the view's top edge or left edge, with color, width and direction
 * read from XML attributes in the constructor. The constructor builds one Paint and one Path, and
 * onDraw reuses them, resetting the path and sizing it to the current width or height on each
 * draw.
 */
package com.brabevio.demo.base.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brabevio.base.R;

/**
 * 可以设置颜色、宽度和方向的虚线
 */
public class DashedLineView extends View {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /**
     * Default grey, used when the layout sets no line color.
     */
    private int lineColor = Color.parseColor("#c5c5c5");
    private Paint paint;
    private int orientation; // 画虚线的方向 0：表示上下 1：表示左右
    private Path path;


    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tya = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        // 画笔的设置
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//设置画笔为空心
        lineColor = tya.getColor(R.styleable.DashedLineView_PartyDashedLineColor, lineColor);
        int width = tya.getInt(R.styleable.DashedLineView_PartyDashedLineWidth, 2);
        orientation = tya.getInt(R.styleable.DashedLineView_PartyDrientation, ORIENTATION_HORIZONTAL);
        tya.recycle();
        // The width attribute is in dp and is scaled to pixels here: the default 2 on a density
        // 3.0 screen gives a 6 px stroke.
        paint.setStrokeWidth(width * getDensity());
        paint.setColor(lineColor);
        // 路径设置
        path = new Path();
    }

    private float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same Path is reused on every draw, so it must be reset first or segments from
        // earlier sizes would pile up.
        path.reset();
        if (orientation == ORIENTATION_VERTICAL) {
            int height = getHeight();
            path.moveTo(0, 0);// 路径设置，moveTo的目的是定义起始点
            path.lineTo(0, height);
        } else {
            int width = getWidth();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
        }

        // 画笔设置
        float[] intervals = new float[]{5.0f, 5.0f, 5.0f, 5.0f};
        // Dashes are 5 px on and 5 px off, not scaled by density, and the pattern is shifted by a
        // phase of 1 px.
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);
        paint.setPathEffect(dashPathEffect);
        canvas.drawPath(path, paint);

    }


}
