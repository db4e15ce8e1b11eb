/*
 * Shows a driver's waybills as a paged list, one card per order, each with a button that moves the
 * order to its next status. The base list class calls createViewHolder, bindViewHolder and
 * onLoadMore. onLoadMore fetches a page from DriverOrderApi and merges it into the shared
 * dataList, which bindItem then reads by position. Tapping a row opens the waybill detail. The
 * card button goes through ViewHolder.onViewClicked to actionListener, which either opens the bill
 * detail or posts the incremented status and then reloads the list. A skeleton placeholder covers
 * the list from onInitView until a page response arrives.
 */
package com.brabevio.huolhw.homepage.feature;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.BaseListFragment;
import com.brabevio.demo.base.components.decoration.SpacingItemDecoration;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.homepage.R2;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.data.driver.api.order.DriverOrderApi;
import com.brabevio.huolhw.waybill.model.WaybillDetail;
import com.brabevio.skeleton.SkeletonFactory;
import com.brabevio.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class WaybillListFragment extends BaseListFragment<WaybillDetail, RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Created in onInitView and hidden after each page response.
     */
    private SkeletonScreen skeleton;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The cast holds because createViewHolder only ever returns this class's ViewHolder.
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // Five dp is converted to pixels for the screen density, then used as the first three
        // spacing values, with zero for the last.
        int space = (int) CommonUtils.dpToPx(5, getResources());
        recyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration(space, space, space, 0.0F));
        // Ten placeholder rows of the skeleton layout cover the list until the first page answers;
        // they are hidden in onLoadMore.
        skeleton = SkeletonFactory.bind(recyclerView.getRecyclerView()).adapter(recyclerView.getRecyclerView().getAdapter()).count(10).load(R2.layout.homepage_skeleton_waybill).show();
    }

    protected ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // parameters; the RecyclerView adds the view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R2.layout.homepage_item_waybill, parent, false));
        // Every holder shares the single actionListener instance owned by this fragment.
        viewHolder.setListener(actionListener);
        return viewHolder;
    }

    protected void bindItem(ViewHolder holder, int position) {
        // The fragment handles row taps itself. The position saved as the tag is how onClick finds
        // the item in dataList.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.bind(dataList.get(position));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load runs on the base class's lazy-load signal rather than in onInitView.
        refreshList();
    }

    /**
     * Handles the card button of any row. The item it receives is the one that holder last bound.
     */
    WaybillActionListener actionListener = new WaybillActionListener() {
        @Override
        public void onAction(WaybillDetail item) {
            // A press on a holder that was never bound passes null, and nothing happens.
            if (item != null) {
                // status "4" opens the bill detail instead of advancing the status
                if ("4".equals(item.getDriverstatus())) {
                    // needMove is sent only to the bill detail screen; the waybill detail opened
                    // from onClick receives just id and type.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("type", item.getType());
                    bundle.putBoolean("needMove", true);
                    ServiceRegistry.getService("bill").navigate("bill", "bill_detail", new ActivityHolder(WaybillListFragment.this), -1, bundle);
                } else {
                    // A driver status that is not a number makes parseInt throw; the catch then
                    // hides the loading indicator shown above and reloads the list.
                    try {
                        showLoading();
                        // The next status is the current numeric status plus one, sent back as
                        // text; for example, an order at "2" is posted as "3".
                        new DriverOrderApi().updateDriverStatus(item.getId(), String.valueOf(Integer.parseInt(item.getDriverstatus()) + 1)).setCallback(new ResponseCallback<ListResponse>() {
                            @Override
                            public void onResponse(ListResponse response) {
                                hideLoading();
                                // A failed change shows the server's message, or a fixed fallback
                                // text when that message is empty.
                                if (!response.isSuccess()) {
                                    showToast(TextUtils.isEmpty(response.getMsg()) ? "状态变更失败" : response.getMsg());
                                }
                                // The list reloads whether or not the change succeeded, so each
                                // card shows the status the server now holds.
                                refreshList();
                            }
                        }).execute(WaybillListFragment.this);
                    } catch (Exception e) {
                        hideLoading();
                        refreshList();
                    }
                }
            }
        }
    };

    @Override
    protected void onLoadMore(final int position, int pageSize) {
        // The API takes the page size first and the position second.
        new DriverOrderApi().loadNewOrders(pageSize, position).setCallback(new ResponseCallback<ListResponse<List<WaybillDetail>>>() {
            @Override
            public void onResponse(ListResponse<List<WaybillDetail>> response) {
                // This local list shadows the field, which is why the merged list is reached
                // through WaybillListFragment.this.
                List<WaybillDetail> dataList = new ArrayList<>();
                // Starts as true, so a failed request or a missing list ends paging instead of
                // asking for the same page again.
                boolean arrivePageEnd = true;
                if (response.isSuccess()) {
                    // The instanceof test is also false for a null list. A successful response
                    // without a list therefore adds nothing and ends paging.
                    if (response.getList() instanceof List) {
                        dataList.addAll(response.getList());
                        // Only the exact string "true" marks the last page; any other value keeps
                        // paging open.
                        arrivePageEnd = "true".equals(response.getPageInfo().getLastPage());
                    }
                } else {
                    showToast(TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());
                }
                // Position zero is a refresh, so the old rows are dropped and the new page
                // replaces them. Any other position appends: 10 rows already shown plus a second
                // page of 10 gives 20.
                if (position == 0) {
                    WaybillListFragment.this.dataList.clear();
                }
                WaybillListFragment.this.dataList.addAll(dataList);

                // The whole accumulated list is passed each time, together with the end-of-list
                // flag.
                recyclerView.setData(WaybillListFragment.this.dataList, arrivePageEnd);
                // Hidden after a response of either kind, so a failed first load still reveals the
                // list.
                if (skeleton != null) skeleton.hide();
            }
        }).execute(this);

    }

    @Override
    public void onClick(View v) {
        // The Integer tag check limits this to row views tagged in bindItem. isClickAllowed comes
        // from the base class.
        if (isClickAllowed() && v.getTag() instanceof Integer) {
            //获取当前
            WaybillDetail detail = dataList.get((Integer) v.getTag());
            Bundle bundle = new Bundle();
            bundle.putString("id", detail.getId());
            bundle.putString("type", detail.getType());
            ServiceRegistry.getService("bill").navigate("bill", "waybill_detail", new ActivityHolder(this), -1, bundle);
        }
    }

    /**
     * One card with two layouts: groupStatus0 is shown for driver status "1" and groupStatus1 for
     * every other status, switched in bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R2.id.arrow1)
        ImageView arrow1;

        @BindView(com.brabevio.huolhw.driver.R.id.group_status1)
        Group groupStatus1;
        @BindView(com.brabevio.huolhw.driver.R.id.group_status0)
        Group groupStatus0;
        @BindView(R2.id.tv_from1)
        TextView tvFrom1;
        @BindView(R2.id.tv_to1)
        TextView tvTo1;
        @BindView(R2.id.tv_time_type1)
        TextView tvTimeType1;
        @BindView(R2.id.tv_time_end1)
        TextView tvTimeEnd1;
        @BindView(R2.id.tv_contact)
        TextView tvContact;
        @BindView(R2.id.tv_owner_phone1)
        TextView tvOwnerPhone1;
        @BindView(R2.id.tv_volumn)
        TextView tvVolumn;
        @BindView(R2.id.tv_weight)
        TextView tvWeight;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.tv_owner)
        TextView tvOwner;
        @BindView(R2.id.tv_owner_phone)
        TextView tvOwnerPhone;

        @BindView(R2.id.tv_from)
        TextView tvFrom;
        @BindView(R2.id.tv_to)
        TextView tvTo;
        @BindView(R2.id.tv_time_end)
        TextView tvTimeEnd;
        @BindView(R2.id.tv_time_type)
        TextView tvTimeType;
        @BindView(R2.id.sep_line)
        View sepLine;
        @BindView(R2.id.tv_amount)
        TextView tvAmount;
        @BindView(R2.id.btn_receipt)
        Button btnReceipt;

        /**
         * Set once by createItemHolder and kept across rebinds.
         */
        WaybillActionListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setListener(WaybillActionListener listener) {
            this.listener = listener;
        }

        @OnClick(R2.id.btn_receipt)
        public void onViewClicked() {
            // Adds a second filter against fast repeat taps on top of the binding's debouncing. A
            // holder without a listener ignores the press.
            if (CommonUtils.isNotFastClick() && listener != null) {
                listener.onAction(detail);
            }
        }

        /**
         * Replaced on every bind, so a recycled holder acts on the row it currently shows.
         */
        WaybillDetail detail;

        public void bind(WaybillDetail item) {
            detail = item;
            // Both groups are set on every bind because holders are reused; setting only one would
            // leave the other layout's views visible from an earlier row.
            if ("1".equals(item.getDriverstatus())) {
                groupStatus1.setVisibility(View.GONE);
                groupStatus0.setVisibility(View.VISIBLE);
                tvFrom1.setText(item.getStartstationname());
                tvTo1.setText(item.getEndstationname());
                tvTimeEnd1.setText(item.getSendDate());
                tvContact.setText(String.format("联系人:%s", item.getEsusername()));
                tvOwnerPhone1.setText(item.getMobile());
                tvVolumn.setText(String.format("体积:%s方", item.getVolume()));
                tvWeight.setText(String.format("重量%skg", item.getWeight()));
                tvCount.setText(String.format("件数:%s件", item.getPiece()));
                tvAmount.setText(String.format("¥%s", item.getTotalmoney()));


                btnReceipt.setText("接单");

                // Eight equal radii give the x and y radius for all four corners. With no inset,
                // the shape is a filled rounded rectangle.
                float r = CommonUtils.dpToPx(2, itemView.getResources());
                float[] outerR = new float[]{r, r, r, r, r, r, r, r};
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
                shapeDrawable.getPaint().setColor(Color.parseColor("#BE9E6E"));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                btnReceipt.setBackground(shapeDrawable);
            } else {
                // Statuses "2", "3" and "4" each fill this layout. "2" uses the sender's date and
                // contact, while "3" and "4" use the receiver's and differ only in the button
                // text.
                groupStatus0.setVisibility(View.GONE);
                groupStatus1.setVisibility(View.VISIBLE);

                tvFrom.setText(item.getStartstationname());
                tvTo.setText(item.getEndstationname());
                tvAmount.setText(String.format("¥%s", item.getTotalmoney()));

                float r = CommonUtils.dpToPx(2, itemView.getResources());
                float[] outerR = new float[]{r, r, r, r, r, r, r, r};
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
                // The fill colour is chosen below by status; the drawable is set on the button
                // after the branch.
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

                if ("2".equals(item.getDriverstatus())) {
                    tvTimeEnd.setText(item.getSendDate());
                    tvOwner.setText(String.format("发货方:%s",item.getSendPerson()));
                    tvOwnerPhone.setText(item.getSendTel());

                    btnReceipt.setText("发车");
                    tvTimeType.setText("发车");
                    tvTimeType.setTextColor(Color.parseColor("#BE9E6E"));
                    shapeDrawable.getPaint().setColor(Color.parseColor("#FF6EB961"));
                } else if ("3".equals(item.getDriverstatus())) {
                    tvTimeEnd.setText(item.getReceivedate());
                    tvOwner.setText(String.format("收货方:%s",item.getReceivePerson()));
                    tvOwnerPhone.setText(item.getReceiveTel());

                    btnReceipt.setText("到货确认");
                    tvTimeType.setText("到达");
                    tvTimeType.setTextColor(Color.parseColor("#005BAB"));
                    shapeDrawable.getPaint().setColor(Color.parseColor("#FF005BAB"));
                } else if ("4".equals(item.getDriverstatus())) {
                    tvTimeEnd.setText(item.getReceivedate());
                    tvOwner.setText(String.format("收货方:%s",item.getReceivePerson()));
                    tvOwnerPhone.setText(item.getReceiveTel());

                    btnReceipt.setText("回单");
                    tvTimeType.setText("到达");
                    tvTimeType.setTextColor(Color.parseColor("#005BAB"));
                    shapeDrawable.getPaint().setColor(Color.parseColor("#FF005BAB"));
                }

                btnReceipt.setBackground(shapeDrawable);
            }

        }
    }

    interface WaybillActionListener {
        void onAction(WaybillDetail detail);
    }
}
