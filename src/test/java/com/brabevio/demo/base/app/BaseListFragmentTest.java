package com.brabevio.demo.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevio.base.R;
import com.brabevio.demo.base.components.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    /**
     * A list screen over a server that holds `total` rows and answers each page when told to.
     */
    public static class RowsFragment extends BaseListFragment<String, RecyclerView.ViewHolder> {
        /**
         * With pages of ten, 23 rows take pages 0, 1 and 2, and the last page holds three rows.
         */
        int total = 23;
        boolean loadable = true;
        final List<Integer> pagesAsked = new ArrayList<>();
        /**
         * Answers are queued, not run, so the test decides when each page arrives and can check
         * the loading state in between.
         */
        final List<Runnable> answers = new ArrayList<>();

        @Override
        protected void onLazyLoad() {
            refreshList();
        }

        @Override
        protected boolean isLoadable() {
            return loadable;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // A fixed row height gives a known content height, 1500 px for ten rows, so a scroll
            // of 10000 always reaches the end.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        protected void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(dataList.get(position));
        }

        @Override
        protected void onLoadMore(final int page, final int pageSize) {
            pagesAsked.add(page);
            answers.add(new Runnable() {
                @Override
                public void run() {
                    // Page 0 is a refresh, so it replaces the list instead of adding to it.
                    if (page == 0) {
                        dataList.clear();
                    }
                    int end = Math.min(total, (page + 1) * pageSize);
                    for (int i = page * pageSize; i < end; i++) {
                        dataList.add("row " + i);
                    }
                    // The flag turns true once end reaches total. For example, page 2 gives end =
                    // min(23, 30) = 23, which ends the list.
                    recyclerView.setData(dataList, end >= total);
                }
            });
        }
    }

    @Test
    public void pagesToTheEndAndShowsTheEmptyViewWhenTheListEmpties() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RowsFragment fragment = new RowsFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow builds the view, and idling lets the lazy load run and ask for page 0.
        idle();
        answer(fragment);

        RefreshRecyclerView<?> list = (RefreshRecyclerView<?>) fragment.getView().findViewById(R.id.recycleView);
        RecyclerView rows = list.getRecyclerView();
        assertEquals("[0]", fragment.pagesAsked.toString());
        assertEquals(10, fragment.dataList.size());
        assertEquals("row 0", text(rows.getChildAt(0)));

        // Scrolling to the bottom asks for the next page, until a short page ends the list.
        rows.scrollBy(0, 10000);
        idle();
        // While the page loads, the loading footer closes the list.
        rows.scrollBy(0, 10000);
        idle();
        // Page 1 was asked for only once although the list was scrolled twice, so no new request
        // goes out while one is pending.
        assertEquals("[0, 1]", fragment.pagesAsked.toString());
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("正在加载…", text(((ViewGroup) last).getChildAt(0)));
        answer(fragment);
        // Each pass scrolls to the bottom and answers any page that was asked for. Once page 2
        // ends the list, further scrolls ask for nothing.
        for (int i = 0; i < 3; i++) {
            rows.scrollBy(0, 10000);
            idle();
            answer(fragment);
        }
        assertEquals("[0, 1, 2]", fragment.pagesAsked.toString());
        assertEquals(23, fragment.dataList.size());
        last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("没有更多了", text(((ViewGroup) last).getChildAt(0)));
        // The last child is the footer, so the last row sits just before it.
        assertEquals("row 22", text(rows.getChildAt(rows.getChildCount() - 2)));

        // A refresh that finds no rows shows the empty view with the fragment's text.
        fragment.total = 0;
        fragment.refreshList();
        idle();
        answer(fragment);
        assertEquals("[0, 1, 2, 0]", fragment.pagesAsked.toString());
        View empty = list.findViewById(R.id.emptyView);
        assertTrue(empty.isShown());
        assertEquals("暂无数据", text(empty.findViewById(R.id.tv_tip)));
        // Fewer than two adapter items remain, so no rows are left.
        assertFalse(rows.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aListWithoutLoadMoreStillRefreshes() {
        // As the order list sets it: the whole list comes in one answer, pull-to-refresh stays.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RowsFragment fragment = new RowsFragment();
        // With loading more off, scrolling to the bottom must not ask for page 1.
        fragment.loadable = false;
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        answer(fragment);

        RefreshRecyclerView<?> list = (RefreshRecyclerView<?>) fragment.getView().findViewById(R.id.recycleView);
        assertTrue(list.findViewById(R.id.swipeRefreshLayout).isEnabled());
        assertEquals("[0]", fragment.pagesAsked.toString());
        list.getRecyclerView().scrollBy(0, 10000);
        idle();
        assertEquals("[0]", fragment.pagesAsked.toString());
    }

    private static void answer(RowsFragment fragment) {
        // Runs queued answers in order, including any that are queued while the loop runs.
        while (!fragment.answers.isEmpty()) {
            fragment.answers.remove(0).run();
        }
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
