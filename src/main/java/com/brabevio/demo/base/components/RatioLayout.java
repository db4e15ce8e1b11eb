/*
 * Forces a RelativeLayout's height to its measured width times the rl_ratio attribute, which
 * defaults to 1 and so gives a square.
 */
package com.brabevio.demo.base.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brabevio.base.R;
import com.brabevio.abc.log.LogUtil;

public class RatioLayout extends RelativeLayout {
    float ratio = 1.0f;

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        this.ratio = array.getFloat(R.styleable.RatioLayout_rl_ratio, 1.0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            int measuredWidth = this.getMeasuredWidth();
            // Height becomes exact at width × ratio, truncated: a 1080 px width with ratio 0.5
            // gives 540 px. The original width spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (measuredWidth * this.ratio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception ex) {
            // On any exception, measuring falls back to the parent. If the failure came from
            // super.onMeasure itself, heightMeasureSpec already holds the ratio spec.
            LogUtil.logThrowable("RatioLayout", ex);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
