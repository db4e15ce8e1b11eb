package com.brabevio.demo.base.components.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XFlowLayout extends ViewGroup {
    private float verticalSpacing = 10.0F;
    private float horizontalSpacing = 10.0F;

    public XFlowLayout(Context context) {
        super(context);
    }

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(float horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int otherHeight = 0;
        int otherWidth = 0;
        // Slot i mirrors child i; a GONE child is stored as -1 in both arrays so the row pass
        // below skips it.
        int[] xRow = new int[this.getChildCount()];
        int[] yRow = new int[this.getChildCount()];
        int childCount = this.getChildCount();
        int childState = 0;

        int specModeHeight;
        for(specModeHeight = 0; specModeHeight < childCount; ++specModeHeight) {
            View x = this.getChildAt(specModeHeight);
            if(x.getVisibility() != 8) {
                this.measureChild(x, widthMeasureSpec, heightMeasureSpec);
                // Re-measures at the size measureChild produced, fixing each child to exact pixels
                // before the widths are summed.
                x.measure(MeasureSpec.makeMeasureSpec(x.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(x.getMeasuredHeight(), MeasureSpec.EXACTLY));
                int measuredWidth = x.getMeasuredWidth();
                int measuredHeight = x.getMeasuredHeight();
                // The ideal width is every visible child on one row, each followed by one
                // horizontal spacing, trailing gap included.
                otherWidth = (int)((float)otherWidth + ((float)measuredWidth + this.horizontalSpacing));
                childState = combineMeasuredStates(childState, x.getMeasuredState());
                xRow[specModeHeight] = measuredWidth;
                yRow[specModeHeight] = measuredHeight;
            } else {
                xRow[specModeHeight] = -1;
                yRow[specModeHeight] = -1;
            }
        }

        int widthSizeIdeal = otherWidth + (this.getPaddingLeft() + this.getPaddingRight());
        int widthSize = Math.max(widthSizeIdeal, this.getSuggestedMinimumWidth());
        // The ideal one-row width is clamped by the parent spec, so an AT_MOST or EXACTLY width
        // forces wrapping in the pass below.
        widthSize = resolveSize(widthSize, widthMeasureSpec);
        int rowl = this.getPaddingLeft();
        int rowsHeight = 0;

        for(specModeHeight = 0; specModeHeight < xRow.length; ++specModeHeight) {
            if(xRow[specModeHeight] != -1) {
                // Wraps when the child plus right padding would pass the resolved width, as in
                // onLayout; the wrapped child starts the new row.
                if((float)(rowl + xRow[specModeHeight] + this.getPaddingRight()) > (float)widthSize) {
                    rowl = this.getPaddingLeft() + xRow[specModeHeight];
                    rowsHeight = (int)((float)rowsHeight + ((float)otherHeight + this.verticalSpacing));
                    otherHeight = yRow[specModeHeight];
                } else {
                    rowl = (int)((float)rowl + ((float)xRow[specModeHeight] + this.horizontalSpacing));
                }
                otherHeight = Math.max(otherHeight, yRow[specModeHeight]);
            }
        }

        // Adds the last row, which the loop never commits, plus top and bottom padding. With no
        // visible children this is just the padding.
        rowsHeight += otherHeight + (this.getPaddingTop() + this.getPaddingBottom());
        int heightSize = Math.max(rowsHeight, this.getSuggestedMinimumHeight());
        // Shifting the combined child state by 16 moves the height bits into the form
        // resolveSizeAndState expects.
        heightSize = resolveSizeAndState(heightSize, heightMeasureSpec, childState << 16);
        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingRight = this.getPaddingRight();
        int count = this.getChildCount();
        int rowy = 0;
        int col = paddingLeft;

        for(int hg = 0; hg < count; ++hg) {
            View v = this.getChildAt(hg);
            if(v.getVisibility() != 8) {
                int wd = v.getMeasuredWidth();
                int ht = v.getMeasuredHeight();
                // rowy holds the tallest child of the current row, not a y position; the running
                // top is kept in paddingTop.
                if(col + wd + paddingRight > width) {
                    paddingTop = (int)((float)paddingTop + ((float)rowy + this.verticalSpacing));
                    col = paddingLeft;
                    rowy = ht;
                }
                rowy = Math.max(ht, rowy);

                v.layout(col, paddingTop, col + wd, ht + paddingTop);
                col = (int)((float)col + ((float)wd + this.horizontalSpacing));
            }
        }
    }
}
