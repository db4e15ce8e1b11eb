/*
 * Arranges children left to right in rows, starting a new row whenever the next visible child plus
 * the right padding would pass the container's width. onMeasure measures each non-gone child and
 * sums the widths into a one-row ideal width. It resolves that width against the parent's spec,
 * then replays the wrapping rule at that width to add up the row heights. onLayout applies the
 * same rule at the final width to place children, so the two wrap tests must change together.
 */
package com.brabevio.demo.base.components.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XFlowLayout extends ViewGroup {
    /**
     * Gaps in raw pixels with no density scaling: verticalSpacing between rows, horizontalSpacing
     * after every child in a row; both are truncated to int when added.
     */
    private float verticalSpacing = 10.0F;
    private float horizontalSpacing = 10.0F;

    public XFlowLayout(Context context) {
        super(context);
    }

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only; no new layout is requested, so the value applies from the next measure and
     * layout pass.
     */
    public void setHorizontalSpacing(float horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = 0;
        int totalWidth = 0;
        // Indexed by child position; -1 marks a gone child so the second pass skips it.
        int[] childWidths = new int[this.getChildCount()];
        int[] childHeights = new int[this.getChildCount()];
        int childCount = this.getChildCount();
        int childState = 0;

        int i;
        for(i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() != View.GONE) {
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // Re-measures the child at exactly the size measureChild produced, fixing that
                // size for onLayout to read.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                // The spacing is added after every child, including the last. Children 50 and 30
                // wide with spacing 10 give 60, then 100.
                totalWidth = (int)(totalWidth + (measuredWidth + this.horizontalSpacing));
                // Merges each child's too-small flags so they can be reported upward with the
                // height.
                childState = combineMeasuredStates(childState, child.getMeasuredState());
                childWidths[i] = measuredWidth;
                childHeights[i] = measuredHeight;
            } else {
                childWidths[i] = -1;
                childHeights[i] = -1;
            }
        }

        int widthSizeIdeal = totalWidth + (this.getPaddingLeft() + this.getPaddingRight());
        int widthSize = Math.max(widthSizeIdeal, this.getSuggestedMinimumWidth());
        // Under AT_MOST the ideal width is clamped to the offered size; an ideal 100 against
        // AT_MOST 80 becomes 80, which forces wrapping below.
        widthSize = resolveSize(widthSize, widthMeasureSpec);
        int rowWidth = this.getPaddingLeft();
        int rowsHeight = 0;

        for(i = 0; i < childWidths.length; ++i) {
            if(childWidths[i] != -1) {
                // Wraps when the child plus right padding would pass the resolved width, as in
                // onLayout; the wrapped child starts the new row.
                if(rowWidth + childWidths[i] + this.getPaddingRight() > widthSize) {
                    rowWidth = this.getPaddingLeft() + childWidths[i];
                    // Closes the previous row by adding its tallest child and one vertical gap.
                    rowsHeight = (int)(rowsHeight + (rowHeight + this.verticalSpacing));
                    rowHeight = childHeights[i];
                } else {
                    rowWidth = (int)(rowWidth + (childWidths[i] + this.horizontalSpacing));
                }
                rowHeight = Math.max(rowHeight, childHeights[i]);
            }
        }

        // Adds the open last row and the vertical padding. At width 80 with children 50x20 and
        // 30x25 and spacing 10, the second child wraps (60+30 > 80), giving 20+10+25 = 55.
        rowsHeight += rowHeight + (this.getPaddingTop() + this.getPaddingBottom());
        int heightSize = Math.max(rowsHeight, this.getSuggestedMinimumHeight());
        // Shifts the children's combined state into the height position of the returned measure.
        heightSize = resolveSizeAndState(heightSize, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);
        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int paddingRight = this.getPaddingRight();
        int count = this.getChildCount();
        int rowHeight = 0;
        int col = paddingLeft;

        for(int i = 0; i < count; ++i) {
            View v = this.getChildAt(i);
            if(v.getVisibility() != View.GONE) {
                int wd = v.getMeasuredWidth();
                int ht = v.getMeasuredHeight();
                // Same wrap rule as onMeasure, tested against the laid-out width r - l.
                if(col + wd + paddingRight > width) {
                    top = (int)(top + (rowHeight + this.verticalSpacing));
                    col = paddingLeft;
                    rowHeight = ht;
                }
                rowHeight = Math.max(ht, rowHeight);

                // Children sit at the row's top edge; shorter ones are not centred within the row.
                v.layout(col, top, col + wd, ht + top);
                col = (int)(col + (wd + this.horizontalSpacing));
            }
        }
    }
}
