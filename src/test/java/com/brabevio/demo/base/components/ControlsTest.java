package com.brabevio.demo.base.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabevio.base.R;
import com.brabevio.demo.base.components.countdown.CountdownHelper;
import com.brabevio.demo.base.components.flow.XFlowLayout;
import com.brabevio.demo.base.components.picker.PickerView;
import com.brabevio.demo.base.components.qrcode.ScanBoxView;
import com.brabevio.skeleton.LayoutSkeleton;
import com.brabevio.skeleton.SkeletonAdapter;
import com.brabevio.skeleton.SkeletonFactory;
import com.brabevio.skeleton.SkeletonScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics make Canvas and Bitmap draw real pixels; countRed and the scan-box mask check
 * depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void countdownTicksEverySecondToZeroAndCatchesUpAfterAPause() {
        final List<String> heard = new ArrayList<>();
        final CountdownHelper countdown = new CountdownHelper();
        countdown.setListener(new CountdownHelper.CountdownListener() {
            @Override
            public void onCountdownTick(int remaining) {
                heard.add(String.valueOf(remaining));
            }

            @Override
            public void onCountdownFinished() {
                heard.add("done");
            }
        });
        // start reports the full count, 60, at once, before any time has passed.
        countdown.start();
        assertEquals("[60]", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[60, 59, 58]", heard.toString());

        // Paused, it stays silent while the time still runs; resumed, it says where it is.
        countdown.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // 60 - 2 ticked seconds - 10 paused seconds = 48. The count kept running while no tick
        // reached the listener.
        assertEquals(48, countdown.getRemaining());
        assertEquals(3, heard.size());
        countdown.resume();
        // resume reports the current value straight away, as the fourth entry.
        assertEquals("48", heard.get(3));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(48));
        assertEquals("1", heard.get(heard.size() - 2));
        assertEquals("done", heard.get(heard.size() - 1));
        assertEquals(0, countdown.getRemaining());
        // 60, 59, 58 and 48, then one tick a second from 47 down to 1 (47 ticks), then "done".
        // Zero comes as the finish call, not as a tick: 4 + 47 + 1 = 52.
        assertEquals(4 + 47 + 1, heard.size());
    }

    @Test
    public void pickerSelectsTheItemDraggedIntoTheMiddle() {
        PickerView picker = new PickerView(activity);
        PickerView.Config config = new PickerView.Config();
        config.itemHeight = 40;
        config.backgroundColor = Color.WHITE;
        config.textColor = Color.GRAY;
        config.selectedTextColor = Color.BLACK;
        config.textSize = 20;
        picker.setConfig(config);
        picker.setData(Arrays.asList("2025", "2024", "2023", "2022", "2021"));
        picker.setSelected("2024");
        final List<String> picked = new ArrayList<>();
        picker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                picked.add(text);
            }
        });
        // The width is fixed at 300, so drag's x of 150 is the middle. The height is left to the
        // picker.
        activity.setContentView(picker, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        // Five 40 px rows: 5 × 40 = 200.
        assertEquals(200, picker.getHeight());

        // Up by two rows and a bit: "2022" comes to the middle.
        drag(picker, 100, 10);
        // 100 to 10 is 90 px, two 40 px rows plus 10. Two rows on from "2024" is "2022".
        assertEquals("[2022]", picked.toString());
        // Past the end the wheel stops at the last item.
        drag(picker, 150, -200);
        // 350 px is nearly nine rows, far past the list's end.
        assertEquals("[2022, 2021]", picked.toString());
        // A drag too short to reach the next row changes nothing.
        drag(picker, 100, 85);
        // 15 px is well short of one 40 px row. "2021" stays selected and the listener is not
        // called again.
        assertEquals("[2022, 2021]", picked.toString());
    }

    @Test
    public void skeletonCoversTheListAndGivesItBack() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The real list is empty, so any child after show() comes from the skeleton.
                return 0;
            }
        };
        list.setAdapter(rows);
        activity.setContentView(list);

        SkeletonScreen skeleton = SkeletonFactory.bind(list).adapter(list.getAdapter()).count(4)
                .load(R.layout.base_update_dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter() instanceof SkeletonAdapter);
        assertEquals(4, list.getChildCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.progress_bar_update) != null);

        skeleton.hide();
        shadowOf(Looper.getMainLooper()).idle();
        // hide() puts back the very adapter instance that was bound, not a copy. Layout is left
        // unfrozen, and the empty real list shows no rows.
        assertSame(rows, list.getAdapter());
        assertFalse(list.isLayoutFrozen());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void layoutSkeletonStandsInForAViewAndGivesItsPlaceBack() {
        FrameLayout parent = new FrameLayout(activity);
        TextView before = new TextView(activity);
        TextView source = new TextView(activity);
        source.setId(R.id.content);
        parent.addView(before);
        parent.addView(source);
        activity.setContentView(parent);

        LayoutSkeleton skeleton = SkeletonFactory.bindView(source).setLayoutRes(R.layout.base_update_dialog).build();
        View shown = parent.getChildAt(1);
        assertNotSame(source, shown);
        assertEquals(R.id.content, shown.getId());
        assertTrue(shown.findViewById(R.id.progress_bar_update) != null);
        assertEquals(2, parent.getChildCount());

        skeleton.hide();
        // The source returns to index 1 and the child count never changes, so nothing is left
        // behind.
        assertSame(source, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void flowLayoutRowsFollowTheHorizontalSpacing() {
        XFlowLayout flow = new XFlowLayout(activity);
        // With zero horizontal spacing, 3 × 50 = 150 fits exactly, with nothing between the boxes.
        flow.setHorizontalSpacing(0);
        flow.setVerticalSpacing(30);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(activity), new ViewGroup.LayoutParams(50, 40));
        }
        // Three 50 px boxes fill 150 px exactly: one row, as laid out.
        flow.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 150, flow.getMeasuredHeight());
        assertEquals(40, flow.getMeasuredHeight());
        // Third box left = 2 × 50.
        assertEquals(100, flow.getChildAt(2).getLeft());
        assertEquals(0, flow.getChildAt(2).getTop());

        // At 120 px the third box wraps: two rows and the vertical spacing between them.
        flow.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 120, flow.getMeasuredHeight());
        // 40 + 30 + 40: two rows with the vertical spacing between them. 120 px holds only two
        // boxes (100).
        assertEquals(110, flow.getMeasuredHeight());
        // Second row top = 40 + 30.
        assertEquals(70, flow.getChildAt(2).getTop());
    }

    @Test
    public void ratioAndSquareLayoutsTakeTheirHeightFromTheWidth() {
        RatioLayout ratio = new RatioLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rl_ratio, "0.5").build());
        ratio.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(300, ratio.getMeasuredWidth());
        // 300 × 0.5 = 150. This is under the AT_MOST limit of 1000, so the ratio decides the
        // height, not the limit.
        assertEquals(150, ratio.getMeasuredHeight());

        SquareLayout square = new SquareLayout(activity);
        square.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // A square takes its height from its 240 px width.
        assertEquals(240, square.getMeasuredHeight());
    }

    @Test
    public void dashedLineIsRedrawnAtItsNewSize() {
        DashedLineView line = new DashedLineView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.PartyDashedLineColor, "#ff0000").build());
        line.layout(0, 0, 200, 10);
        // The first draw at 200 px, before shrinking, means any size kept from that draw has to be
        // refreshed on the second.
        line.draw(new Canvas(Bitmap.createBitmap(200, 10, Bitmap.Config.ARGB_8888)));
        // Shrunk, it draws only as far as its new width.
        line.layout(0, 0, 100, 10);
        // The bitmap stays 200 px wide, so anything drawn past the new 100 px width would show up
        // in the right half.
        Bitmap bitmap = Bitmap.createBitmap(200, 10, Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        assertTrue(countRed(bitmap, 0, 100) > 0);
        // countRed matches Color.RED exactly, which equals the "#ff0000" set on the view. Blended
        // edge pixels are not counted.
        assertEquals(0, countRed(bitmap, 100, 200));
    }

    @Test
    public void scanBoxDimsAroundAClearBox() {
        ScanBoxView box = new ScanBoxView(activity, null);
        box.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 600, 1000);
        // The dimming mask is the background bitmap, built once the view has its size. The middle
        // stays transparent and the edges are alpha 0xaa.
        Bitmap mask = ((BitmapDrawable) box.getBackground()).getBitmap();
        assertEquals(0, Color.alpha(mask.getPixel(300, 400)));
        assertEquals(0xaa, Color.alpha(mask.getPixel(5, 5)));
        // The scan line is the bitmap base_bg_qrcode_scan, drawn into the box.
        box.draw(new Canvas(Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Counts pixels that are exactly Color.RED in columns from (inclusive) to to (exclusive), over
     * the full height.
     */
    private static int countRed(Bitmap bitmap, int from, int to) {
        int count = 0;
        for (int x = from; x < to; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * One gesture of down, two moves and up, 10 ms apart, all with the same down time t so they
     * count as one touch sequence.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150, toY, 0));
    }
}
