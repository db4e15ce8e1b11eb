package com.brabevio.demo.base.components.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one sits in the middle row, two more show above and below.
 * Dragging turns the wheel; on release it settles on the item nearest the middle and tells the
 * listener when that item changed.
 */
public class PickerView extends View {

    private static final int VISIBLE_ROWS = 5;

    /**
     * Sizes are in pixels. The constructor fills in 40 dp rows and 16 dp text.
     */
    public static class Config {
        public float itemHeight;
        public int backgroundColor;
        public int textColor;
        public int selectedTextColor;
        public float textSize;
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private Config config = new Config();
    private final List<String> data = new ArrayList<>();
    /**
     * An index into data; it stays 0 when data is empty.
     */
    private int selected = 0;
    /**
     * How far the wheel is dragged from the selected item, in pixels; positive moves items down.
     */
    private float dragOffset = 0;
    /**
     * The y of the previous touch event, so each move adds only its own delta.
     */
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        config.itemHeight = 40 * density;
        config.backgroundColor = Color.WHITE;
        config.textColor = Color.GRAY;
        config.selectedTextColor = Color.BLACK;
        config.textSize = 16 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The object is kept, not copied, so later changes to its fields show on the next layout or
     * draw.
     */
    public void setConfig(Config config) {
        this.config = config;
        requestLayout();
        invalidate();
    }

    /**
     * Copies the list, so later changes to it do not reach the wheel. The selection goes back to
     * the first item and the listener is not told.
     */
    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        selected = 0;
        dragOffset = 0;
        invalidate();
    }

    /**
     * Selects the item with this text; a text not in the list leaves the selection as it is.
     */
    public void setSelected(String text) {
        int index = data.indexOf(text);
        if (index >= 0) {
            selected = index;
            dragOffset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five rows: 40 dp rows at density 2 give 400 px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (config.itemHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(config.backgroundColor);
        paint.setTextSize(config.textSize);
        int nearest = nearestIndex();
        float middle = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Item i sits (i - selected) rows from the middle, shifted by the drag.
            float centerY = middle + (i - selected) * config.itemHeight + dragOffset;
            // Skips items more than one row past either edge; that row of margin keeps partly
            // visible text drawn.
            if (centerY < -config.itemHeight || centerY > getHeight() + config.itemHeight) {
                continue;
            }
            // Highlights the item the wheel would settle on, which during a drag may differ from
            // selected.
            paint.setColor(i == nearest ? config.selectedTextColor : config.textColor);
            // The baseline that puts the text's middle on centerY.
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view takes no touches, so the release branch never reads from an empty
        // list.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With item 2 of 5 selected and 40 px rows, the clamp below keeps this offset
                // within -80 to 80.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The wheel stops with the first or the last item in the middle row.
                dragOffset = Math.max(Math.min(dragOffset, selected * config.itemHeight),
                        (selected - data.size() + 1) * config.itemHeight);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearest item. The listener is told only when that item differs
                // from the previous selection.
                int index = nearestIndex();
                dragOffset = 0;
                invalidate();
                if (index != selected) {
                    selected = index;
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(data.get(selected));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestIndex() {
        // Rounds the drag to whole rows. Dragging 50 px down with 40 px rows moves one item toward
        // the start, since round(1.25) = 1.
        int index = selected - Math.round(dragOffset / config.itemHeight);
        return Math.max(0, Math.min(data.size() - 1, index));
    }
}
