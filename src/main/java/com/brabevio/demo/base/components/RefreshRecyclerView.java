/*
 * Wraps a RecyclerView in a SwipeRefreshLayout with an empty-state view, and pages data through a
 * RefreshListAdapterDelegate that supplies holders, item types, binding, page size and load
 * requests. Pulling down or calling refresh resets to page 0 and calls onLoadMore. The caller
 * hands results back through replaceData, setData or appendData, which decide whether the last
 * page was reached. Scrolling near the end requests the next page behind a loading footer, and the
 * last page shows an end footer instead. The view owns dataList, which the inner adapter reads
 * along with optional header and footer slots.
 */
package com.brabevio.demo.base.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brabevio.base.R;
import com.brabevio.demo.base.config.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 下拉刷新的RecyclerView 封装
 */
public class RefreshRecyclerView<T> extends RelativeLayout implements RefreshListView<T> {
    /**
     * Rows shown by the adapter. The delegate's list is copied in only when the delegate is set;
     * later rows arrive through the data methods.
     */
    private List<T> dataList = new ArrayList<>();
    private RefreshListAdapterDelegate refreshDelegate = null;

    private SwipeRefreshLayout swipeRefreshLayout = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private EmptyView emptyView = null;
    private RefreshAdapter refreshAdapter = null;

    /**
     * Set from the size of each delivered batch, or by setData. While true, scroll-triggered loads
     * stop advancing pageIndex and take the end-footer path instead.
     */
    private boolean isLastPage = false;
    private View loadingFooter = null;
    private View endFooter = null;

    private int visibleItemCount, lastVisiblePosition;
    /**
     * Zero-based page of the latest request. Refresh resets it to 0, and each scroll-triggered
     * load raises it by one while more pages remain.
     */
    private int pageIndex = 0;
    /**
     * Starts true so that no scroll-triggered load can fire before the first batch arrives. Each
     * data method clears it, and the scroll listener sets it before requesting.
     */
    private boolean isLoading = true;
    RecyclerView recyclerView = null;
    private int pageSize = 0;

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh clears the last-page flag and restarts at page 0 even when the delegate has
            // refresh disabled; in that case only the spinner and the request are skipped.
            if (isLastPage) isLastPage = false;
            pageIndex = 0;
            if (refreshDelegate != null && refreshDelegate.isRefreshEnabled()) {
                // The spinner stays on until replaceData, setData or appendData turns it off.
                swipeRefreshLayout.setRefreshing(true);
                refreshDelegate.onLoadMore(0, refreshDelegate.getPageSize());
            }
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // visibleItemCount counts the child views currently laid out, not adapter items.
            // lastVisiblePosition is kept for loadMore's footer choice.
            visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisiblePosition = manager.findLastVisibleItemPosition();

                if (!isLoading) {
                    // Fires when the first visible position has reached the last screenful and the
                    // list has moved past its first screen. With 20 items, 8 children and the
                    // first visible at 12, 20 − 8 = 12 ≤ 12 and the last visible 19 > 8, so a load
                    // starts.
                    if ((totalItemCount - visibleItemCount) <= firstVisibleItem && lastVisiblePosition > visibleItemCount) {
                        // Set before requesting so that later scroll events don't request again.
                        // On the last page it stays true until the next data delivery, so the end
                        // footer is not re-added on every scroll.
                        isLoading = true;
                        if (!isLastPage) {
                            pageIndex ++;
                        }
                        loadMore(pageIndex);
                    }
                }
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisiblePosition = manager.findLastVisibleItemPosition();

                if (!isLoading) {
                    if ((totalItemCount - visibleItemCount) <= firstVisibleItem && lastVisiblePosition > visibleItemCount) {
                        isLoading = true;
                        if (!isLastPage) {
                            pageIndex ++;
                        }
                        loadMore(pageIndex);
                    }
                }
            }
        }
    };


    public RefreshRecyclerView(Context context) {
        super(context);
        initView(null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Inflates the shared layout and wires the scroll listener, the refresh listener and the inner
     * adapter. layout_type 2 gives a vertical grid of grid_spancount columns (default 2); any
     * other value gives a vertical LinearLayoutManager. Pull-to-refresh stays disabled until a
     * delegate enables it.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.base_view_common_listview, this, true);

        this.recyclerView = (RecyclerView) findViewById(R.id.mRecycleView);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        this.emptyView = (EmptyView) findViewById(R.id.emptyView);

        this.recyclerView.addOnScrollListener(scrollListener);
        this.refreshAdapter = new RefreshAdapter();
        this.recyclerView.setAdapter(refreshAdapter);
        this.swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        this.swipeRefreshLayout.setEnabled(false);

        //layout类型；默认是纵向的线性布局
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
        int layoutType = array.getInt(R.styleable.RefreshRecyclerView_layout_type, 1);
        if (layoutType == 2) {
            int spanCount = array.getInt(R.styleable.RefreshRecyclerView_grid_spancount, 2);
            this.layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        } else {
            this.layoutManager = new LinearLayoutManager(getContext());
        }
        this.recyclerView.setLayoutManager(layoutManager);

        // These standard attributes are read as ints. A value of 0 turns fading edges or
        // scrollbars off on both axes, any other value turns them on for both, and over-scroll
        // defaults to never.
        int requiresFadingEdge = array.getInt(R.styleable.RefreshRecyclerView_android_requiresFadingEdge, 0);
        int overScrollMode = array.getInt(R.styleable.RefreshRecyclerView_android_overScrollMode, View.OVER_SCROLL_NEVER);
        int scrollbars = array.getInt(R.styleable.RefreshRecyclerView_android_scrollbars, 0);
        array.recycle();


        recyclerView.setOverScrollMode(overScrollMode);
        if (requiresFadingEdge == 0) {
            this.recyclerView.setVerticalFadingEdgeEnabled(false);
            this.recyclerView.setHorizontalFadingEdgeEnabled(false);
        } else {
            this.recyclerView.setVerticalFadingEdgeEnabled(true);
            this.recyclerView.setHorizontalFadingEdgeEnabled(true);
        }

        if (scrollbars == 0) {
            recyclerView.setHorizontalScrollBarEnabled(false);
            recyclerView.setVerticalScrollBarEnabled(false);
        } else {
            recyclerView.setHorizontalScrollBarEnabled(true);
            recyclerView.setVerticalScrollBarEnabled(true);

        }
    }

    @Override
    public void refresh() {
        // Posting runs the refresh on a later pass of the UI thread's queue rather than inside the
        // caller.
        this.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefreshListener.onRefresh();
            }
        });
    }

    public RefreshAdapter getRefreshAdapter() {
        return refreshAdapter;
    }

    /**
     * When isLastPage is true, the end footer is shown. It is removed after 2 s if the list has
     * scrolled past one screen, and removed at once otherwise. When isLastPage is false, the next
     * page is requested and the loading footer is shown. This method dereferences refreshDelegate,
     * so a delegate must be set first.
     */
    private void loadMore(int pageIndex) {
        // With load-more disabled nothing happens, so neither footer is shown.
        if (!refreshDelegate.isLoadMoreEnabled()) {

        } else if (isLastPage) {
            //当前在后半部分加上结束的footer 并在一定时间之后移除;在前排则直接移除结束部分的Footer
            if (lastVisiblePosition > visibleItemCount) {
                // A null argument switches the adapter to the end footer and keeps any loading
                // footer; the end footer outranks it in the last slot.
                this.refreshAdapter.addFooterView(null);
                // The check is repeated because a refresh within the 2 s window may have reset
                // isLastPage.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastPage) {
                            refreshAdapter.removeExtraViews();
                        }
                    }
                }, 2000);
            } else {
                refreshAdapter.removeExtraViews();
            }
        } else {
            // The request goes out before the loading footer is added. The footer stays until
            // removeExtraViews runs or the slot switches to the end footer.
            this.refreshDelegate.onLoadMore(pageIndex, this.refreshDelegate.getPageSize());
            refreshAdapter.addFooterView(loadingFooter);

        }
    }


    /**
     * Appends the delegate's current data to dataList rather than replacing it, creates both
     * footers only when load-more is enabled, and lets the delegate enable pull-to-refresh. A null
     * delegate only clears the field, after which the adapter reports no items.
     */
    @Override
    public void setRefreshListDelegate(RefreshListAdapterDelegate delegate) {
        this.refreshDelegate = delegate;

        if (refreshDelegate != null) {
            if (this.refreshDelegate.isLoadMoreEnabled()) {
                loadingFooter = new LoadingFooterView(getContext());
                endFooter = new EndFooterView(getContext());
            } else {
                loadingFooter = null;
                endFooter = null;
            }
            swipeRefreshLayout.setEnabled(this.refreshDelegate.isRefreshEnabled());

            dataList.addAll(refreshDelegate.getData());
            refreshAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a batch after the existing rows and judges the last page from the batch alone. With
     * page size 10, a batch of 7, or an empty batch, marks the last page and runs loadMore for the
     * end footer; a batch of 10 keeps paging. The empty view shows only when the whole list is
     * empty and the delegate asks for it.
     */
    public void appendData(List<T> list) {
        int originSize = dataList.size();
        dataList.addAll(list);

        isLoading = false;
        // Only the new range is notified, so existing rows keep their positions.
        refreshAdapter.notifyItemRangeInserted(originSize, dataList.size() - originSize);

        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

        if ((dataList.size() - originSize) < refreshDelegate.getPageSize()) {
            isLastPage = true;
            loadMore(pageIndex);
        } else {
            isLastPage = false;
        }

        if (dataList.isEmpty() && refreshDelegate != null && refreshDelegate.showEmptyView()) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setContent(refreshDelegate.getEmptyIcon(), refreshDelegate.getEmptyText());
        } else {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * The caller's flag overrides whatever replaceData decided from the sizes. When the flag is
     * true and load-more is on, loadMore runs again to show or remove the end footer.
     */
    @Override
    public void setData(List<T> list, boolean isLastPage) {
        replaceData(list);
        this.isLastPage = isLastPage;
        if (this.isLastPage && refreshDelegate.isLoadMoreEnabled()) {
            loadMore(pageIndex);
        }

    }

    /**
     * Replaces all rows and judges the last page from the total against the pages requested so
     * far. At pageIndex 2 with page size 10, 25 rows are fewer than 30, so this is the last page.
     * After a refresh pageIndex is 0, so 10 rows keep paging.
     */
    @Override
    public void replaceData(List<T> list) {
        dataList.clear();
        dataList.addAll(list);

        isLoading = false;
        refreshAdapter.notifyDataSetChanged();

        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

        if (dataList.size() < (refreshDelegate.getPageSize() * (pageIndex + 1))) {
            isLastPage = true;
            loadMore(pageIndex);
        } else {
            isLastPage = false;
        }

        if (dataList.isEmpty() && refreshDelegate != null && refreshDelegate.showEmptyView()) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setContent(refreshDelegate.getEmptyIcon(), refreshDelegate.getEmptyText());
        } else {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Fills the adapter's single header slot, replacing any earlier header and adding one row
     * before the data.
     */
    public void setHeaderView(View headerView) {
        refreshAdapter.addHeaderView(headerView);
    }

    /**
     * Shares the slot the loading footer uses. A null argument shows the end footer instead of
     * clearing the slot.
     */
    public void setFooterView(View footerView) {
        refreshAdapter.addFooterView(footerView);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Default delegate: load-more, refresh and the empty view are on, pages hold 10 rows, the
     * empty view gets a default text and icon, and onLoadMore does nothing. Subclasses supply
     * data, item types, holder creation and binding. A subclass type equal to 145, 146 or 147 is
     * taken for the header or a footer whenever that slot is set.
     */
    public static abstract class BaseRefreshAdapter<T, V extends RecyclerView.ViewHolder> implements RefreshListAdapterDelegate {

        @Override
        public abstract List<T> getData();

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public boolean isRefreshEnabled() {
            return true;
        }

        @Override
        public boolean showEmptyView() {
            return true;
        }

        @Override
        public String getEmptyText() {
            return "暂无数据";
        }

        @Override
        @DrawableRes
        public int getEmptyIcon() {
            return R.drawable.base_icon_empty;
        }

        @Override
        public int getPageSize() {
            return 10;
        }

        @Override
        public void onLoadMore(int pageIndex, int pageSize) { }

        @Override
        public abstract int getItemViewType(int i);

        @Override
        public abstract V createViewHolder(ViewGroup viewGroup, int viewType);
    }

    //========================inner

    private static class LoadingFooterView extends RelativeLayout {

        public LoadingFooterView(Context context) {
            this(context, null);
        }

        public LoadingFooterView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Row shown in the footer slot while the next page loads.
         */
        public LoadingFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.base_view_refresh_bottom, this, true);
        }

    }


    private static class EndFooterView extends RelativeLayout {

        public EndFooterView(Context context) {
            this(context, null);
        }

        public EndFooterView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Row shown in the footer slot once the last page is reached.
         */
        public EndFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.base_view_refresh_bottom_end, this, true);
        }
    }

    /**
     * Adapter over dataList with an optional header row before the data and one footer slot after
     * it. With a header, 3 rows and a footer there are 5 items: position 0 is the header, 1–3 map
     * to data rows 0–2, and 4 is the footer. Data rows go to refreshDelegate with the header
     * offset removed.
     */
    private class RefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int HEADER_TYPE = 145;
        public static final int FOOTER_TYPE = 146;
        public static final int ITEM_TYPE_EMPTY = 2;

        public static final int END_FOOTER_TYPE = 147;
        private View headerView;
        private View footerView;
        /**
         * Set only by addFooterView(null), which copies the outer endFooter. When set, it outranks
         * footerView in the last slot.
         */
        private View endFooterView;

        public View getHeaderView() {
            return headerView;
        }

        public void addHeaderView(View headerView) {
            this.headerView = headerView;
            notifyItemInserted(0);
        }

        public View getFooterView() {
            return footerView;
        }

        /**
         * Either branch rebuilds the whole list, because the footer slot may appear or change
         * type.
         */
        public void addFooterView(View footerView) {
            if (footerView == null) {
                endFooterView = endFooter;
                notifyDataSetChanged();
            } else {
                this.footerView = footerView;
                endFooterView = null;
                notifyDataSetChanged();
            }
        }

        /**
         * Clears both footer kinds but keeps the header.
         */
        public void removeExtraViews() {
            this.endFooterView = null;
            this.footerView = null;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            int itemType = 0;
            // With no extra views, positions map straight to data rows.
            if (headerView == null && footerView == null && endFooterView == null) {
                itemType = refreshDelegate.getItemViewType(position);
            } else if (position == 0 && headerView != null) {
                itemType = HEADER_TYPE;
            } else {
                int realPosition = position;
                if (headerView != null) {
                    realPosition--;
                }

                if (realPosition < dataList.size()) {
                    itemType = refreshDelegate.getItemViewType(realPosition);
                } else {
                    // Only the last slot becomes a footer, whether load-more set it or setFooterView
                    // did.
                    if (position == getItemCount() - 1) {
                        // The end footer wins when both footer views are set, because
                        // addFooterView(null) leaves footerView in place.
                        if (this.endFooterView == null) {
                            itemType = FOOTER_TYPE;
                        } else if (this.endFooterView != null) {
                            itemType = END_FOOTER_TYPE;
                        }
                    } else {
                        itemType = refreshDelegate.getItemViewType(realPosition);
                    }
                }
            }

            return itemType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The extra views are wrapped as they are, without inflation. A header-type request
            // while no header is set falls through to the delegate.
            if (headerView != null && viewType == HEADER_TYPE) {
                return new HeaderViewHolder(headerView);
            } else if (footerView != null && viewType == FOOTER_TYPE) {
                return new HeaderViewHolder(footerView);
            } else if (endFooterView != null && viewType == END_FOOTER_TYPE) {
                return new HeaderViewHolder(endFooterView);
            } else {
                return refreshDelegate.createViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer rows have nothing to bind. Data rows are shifted back by one when
            // a header is present.
            if (getItemViewType(position) != HEADER_TYPE && getItemViewType(position) != END_FOOTER_TYPE
                    && getItemViewType(position) != FOOTER_TYPE) {
                if (refreshDelegate != null) {
                    int realPosition = position;//真实的位置
                    if (headerView != null) realPosition--;
                    refreshDelegate.bindViewHolder(holder, realPosition);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (refreshDelegate == null) {
                return 0;
            }
            // The count is the data size, plus one for a header, plus one for the footer slot,
            // which holds at most one footer view at a time.
            if (headerView == null && footerView == null && endFooterView == null) {
                return dataList.size();
            } else if (headerView != null && footerView == null && endFooterView == null) {
                return dataList.size() + 1;
            } else if (headerView == null && (footerView != null || endFooterView != null)) {
                return dataList.size() + 1;
            } else {
                return 1 + dataList.size() + 1;
            }

        }


        /**
         * Plain holder used for the header and for both footer kinds.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
