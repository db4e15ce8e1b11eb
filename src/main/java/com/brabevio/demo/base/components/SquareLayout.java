/*
 * Relative layout that forces its height to equal its width. onMeasure takes the size offered by
 * the width spec and measures itself and its children with that size as an exact spec in both
 * directions.
 */
package com.brabevio.demo.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brabevio.abc.log.LogUtil;

/**
 * 正方形的layout
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // getDefaultSize returns the spec's size for EXACTLY or AT_MOST and 0 for UNSPECIFIED,
            // so an unspecified width gives a 0 by 0 square.
            int mWidth = getDefaultSize(0, widthMeasureSpec);
            int mHeight = getDefaultSize(0, heightMeasureSpec);
            setMeasuredDimension(mWidth, mHeight);
            //设置高度等于宽度
            int width = getMeasuredWidth();
            //根据宽度生成精确的测量规则，宽高共用
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // Passing the width spec twice makes the height match: a width of 1080 offered against
            // a height of 1920 ends as 1080 by 1080.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } catch (Exception e) {
            // The exception is logged and measurement still runs with the width spec for both
            // sides, so a size is still set.
            LogUtil.logThrowable("SquareLayout", e);
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

    }
}
