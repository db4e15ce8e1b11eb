/*
 * Shows a paged list in one of two modes, chosen by the "status" argument. With "1" it loads
 * SettleDetail items through SettleDetailApi into homepage_item_bill rows; with any other value it
 * loads WaybillRecord items through DriverOrderApi into homepage_item_bill_paying rows. The base
 * list fragment drives createViewHolder, bindViewHolder and onLoadMore. Each response appends to
 * the shared dataList, and the skeleton shown in onInitView is hidden after the first response.
 * Row taps and the detail button navigate through the "bill" service, with the item's id and type
 * in a Bundle. waybillMode must be set before any holder is created, because it picks both the
 * layout and the cast applied to dataList items.
 */
package com.brabevio.huolhw.homepage.feature;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.BaseListFragment;
import com.brabevio.demo.base.components.decoration.SpacingItemDecoration;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.data.driver.api.SettleDetailApi;
import com.brabevio.huolhw.model.data.driver.api.bean.SettleDetail;
import com.brabevio.huolhw.model.data.driver.api.order.DriverOrderApi;
import com.brabevio.huolhw.waybill.model.WaybillRecord;
import com.brabevio.huolhw.homepage.R;
import com.brabevio.huolhw.homepage.R2;
import com.brabevio.skeleton.SkeletonFactory;
import com.brabevio.skeleton.SkeletonScreen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillListFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Non-null only from onInitView until the first response hides it.
     */
    private SkeletonScreen skeletonScreen;
    // status 为 "1" 时显示运单列表，否则显示运单结算
    boolean waybillMode = false;
    /**
     * Used only outside waybill mode; opens "bill_detail" for the WaybillRecord bound to the
     * tapped row.
     */
    private OnDetailClickListener detailClickListener = new OnDetailClickListener() {
        @Override
        public void onDetailClick(WaybillRecord record) {
            if (isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", record.getId());
                bundle.putString("type", record.getType());
                ServiceRegistry.getService("bill")
                        .navigate("bill", "bill_detail", new ActivityHolder(BillListFragment.this), -1, bundle);
            }
        }
    };

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    /**
     * Defers to the base layout; the list view comes from BaseListFragment.
     */
    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // getArguments() must be non-null here. A missing "status" defaults to "0", so a fragment
        // created with status "1" is the only one in waybill mode.
        if (TextUtils.equals("1", getArguments().getString("status", "0"))) {
            waybillMode = true;
        }
        // 5dp is converted to pixels and passed as the first three spacing values, with 0 as the
        // fourth.
        int space = (int) CommonUtils.dpToPx(5, getResources());
        recyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration(space, space, space, 0));
        if (waybillMode) {

            // Ten placeholder rows in the mode's skeleton layout cover the adapter until data
            // arrives.
            skeletonScreen = SkeletonFactory.bind(recyclerView.getRecyclerView()).adapter(recyclerView.getRecyclerView().getAdapter()).count(10).load(R.layout.homepage_skeleton_bill).show();

        }else {

            skeletonScreen = SkeletonFactory.bind(recyclerView.getRecyclerView()).adapter(recyclerView.getRecyclerView().getAdapter()).count(10).load(R.layout.homepage_skeleton_bill_paying).show();
        }

    }

    /**
     * Both layouts share one ViewHolder class whose fields are all optional, so each layout fills
     * only the views it contains.
     */
    protected ViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        if (waybillMode == true) {
            return new ViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homepage_item_bill, viewGroup, false));
        }else {
            return new ViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homepage_item_bill_paying, viewGroup, false));
        }
    }

    protected void bindItem(ViewHolder viewHolder, int position) {

        // The tag stores the adapter position so onClick can find the item; the fragment itself
        // handles the row tap.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);

        if (waybillMode == true) {

            // dataList items are cast by mode, so an item of the other type would throw
            // ClassCastException.
            viewHolder.bindWaybill((SettleDetail) dataList.get(position));
        }else {

            // The listener is set before bindBill so the detail button works as soon as the row
            // shows.
            viewHolder.setOnDetailClickListener(detailClickListener);
            viewHolder.bindBill((WaybillRecord) dataList.get(position));
        }

    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first request runs lazily, when the base class decides the page should load.
        refreshList();
    }


    @Override
    protected void onLoadMore(final int page, int pageSize) {
        if (waybillMode) {
            new SettleDetailApi().getWaybillList(pageSize, page).setCallback(new ResponseCallback<ListResponse<List<SettleDetail>>>() {
                @Override
                public void onResponse(ListResponse<List<SettleDetail>> response) {


                    // Defaults to true, so a failed response or one without a list stops further
                    // paging.
                    boolean isLastPage = true;
                    List<SettleDetail> list = new ArrayList<>();
                    if (response.isSuccess()) {
                        // instanceof is false for null, so a null list leaves list empty instead
                        // of throwing.
                        if (response.getList() instanceof List) {
                            list.addAll(response.getList());
                            // Only the exact string "true" ends paging; any other value, including
                            // null, allows another page.
                            isLastPage = "true".equals(response.getPageInfo().getLastPage());
                        }
                    } else {
                        // Shows the server's message, or 查询失败 when it is empty.
                        showToast(TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());

                    }
                    // This also runs after a failure, so a failed refresh empties the shown rows.
                    if (page == 0) {
                        dataList.clear();
                    }
                    //此处业务逻辑等同于 dataList.addAll(dataList.size(),list);
                    dataList.addAll(list);
                    // Passes the whole accumulated list, together with the last-page flag.
                    recyclerView.setData(dataList, isLastPage);

                    if (skeletonScreen != null) {
                        // Posted to the RecyclerView's queue so the hide runs after setData has
                        // been handled. Nulling the field keeps later pages from hiding it again.
                        recyclerView.getRecyclerView().post(new Runnable() {
                            @Override
                            public void run() {
                                skeletonScreen.hide();
                                skeletonScreen = null;
                            }
                        });
                    }
                }
            }).execute(this);
        }else {
            // Same flow as the waybill branch, with WaybillRecord items.
            new DriverOrderApi().getBillList(pageSize, page).setCallback(new ResponseCallback<ListResponse<List<WaybillRecord>>>() {
                @Override
                public void onResponse(ListResponse<List<WaybillRecord>> response) {

                    boolean isLastPage = true;
                    List<WaybillRecord> list = new ArrayList<>();

                    if (response.isSuccess()) {
                        if (response.getList() instanceof List) {
                            list.addAll(response.getList());
                            isLastPage = "true".equals(response.getPageInfo().getLastPage());
                        }
                    } else {
                        showToast(TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());

                    }
                    if (page == 0) {
                        dataList.clear();
                    }
                    //此处业务逻辑等同于 dataList.addAll(dataList.size(),list);
                    dataList.addAll(list);
                    recyclerView.setData(dataList, isLastPage);
                    if (skeletonScreen != null) {
                        recyclerView.getRecyclerView().post(new Runnable() {
                            @Override
                            public void run() {
                                skeletonScreen.hide();
                                skeletonScreen = null;
                            }
                        });
                    }
                }
            }).execute(this);
        }

    }


    /**
     * Handles taps on whole rows. Views without an Integer position tag are ignored.
     */
    @Override
    public void onClick(View view) {
        if (isClickAllowed()) {
            if (view.getTag() instanceof Integer) {
                Bundle bundle = new Bundle();
                // Waybill mode opens "waybill_detail" with SettleDetail fields; the other mode
                // opens "bill_detail".
                if (waybillMode == true) {

                    SettleDetail info = (SettleDetail) dataList.get((Integer) view.getTag());
                    bundle.putString("id", info.getId());
                    bundle.putString("type", info.getType());
                    ServiceRegistry.getService("bill").navigate("bill", "waybill_detail", new ActivityHolder(this), -1, bundle);

                } else {

                    WaybillRecord info = (WaybillRecord) dataList.get((Integer) view.getTag());
                    bundle.putString("id", info.getId());
                    bundle.putString("type", info.getType());
                    ServiceRegistry.getService("bill")
                            .navigate("bill", "bill_detail", new ActivityHolder(BillListFragment.this), -1, bundle);
                }

            }
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R2.id.tv_bill_amount)
        TextView tvBillAmount;
        @Nullable
        @BindView(R2.id.tv_no)
        TextView tvNo;
        @Nullable
        @BindView(R2.id.tv_company)
        TextView tvCompany;
        @Nullable
        @BindView(R2.id.tv_owner)
        TextView tvOwner;
        @Nullable
        @BindView(R2.id.tv_owner_phone)
        TextView tvOwnerPhone;
        @Nullable
        @BindView(R2.id.tv_from)
        TextView tvFrom;
        @Nullable
        @BindView(R2.id.arrow)
        ImageView arrow;
        @Nullable
        @BindView(R2.id.tv_to)
        TextView tvTo;
        @Nullable
        @BindView(R2.id.tv_staus)
        TextView tvStatus;
        @Nullable
        @BindView(R2.id.tv_detail)
        TextView tvDetail;


        @Nullable
        @BindView(R2.id.tv_arrive_bill)
        TextView tvArriveBill;
        @Nullable
        @BindView(R2.id.tv_receiv_bill)
        TextView tvReceiveBill;
        @Nullable
        @BindView(R2.id.tv_receipt_bill)
        TextView tvReceiptBill;
        @Nullable
        @BindView(R2.id.tv_month_bill)
        TextView tvMonthBill;


        /**
         * Both are set only in the non-waybill path, through setOnDetailClickListener and
         * bindBill.
         */
        private OnDetailClickListener listener;
        private WaybillRecord bill;


        /**
         * Does nothing until both a listener and a bill are present, so in waybill mode, where
         * bindBill never runs, detail taps are inert.
         */
        @OnClick(R2.id.tv_detail)
        @Optional
        void onDetailClick() {
            if (listener != null && bill != null) {
                listener.onDetailClick(bill);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setOnDetailClickListener(OnDetailClickListener callback) {
            listener = callback;
        }

        /**
         * Treats time as epoch milliseconds and formats it in the default time zone; in UTC,
         * "86400000" gives "1970-01-02". A null or non-numeric value gives "".
         */
        private String formatDate(String time) {
            String date = "";
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
            } catch (Exception e) {
            }
            return date;
        }


        /**
         * Stores info so a later detail tap passes this same record.
         */
        public void bindBill(WaybillRecord info) {
            this.bill = info;
            tvBillAmount.setText(info.getAmount());
            tvFrom.setText(info.getFromAddress());
            tvTo.setText(info.getToAddress());

            tvOwner.setText(String.format("联系人:%s", info.getContact()));
            tvOwnerPhone.setText(String.format("电话:%s", info.getContactPhone()));

            tvArriveBill.setText(info.getArriveBill());

            tvReceiveBill.setText(info.getReceiveBill());
            tvReceiptBill.setText(info.getReceiptBill());
            tvMonthBill.setText(info.getMonthBill());

            tvTime.setText(String.format("%s到", info.getArriveTime()));
            // The left corners are square and the right corners get 200dp radii, in the
            // RoundRectShape order top-left, top-right, bottom-right, bottom-left.
            float v = CommonUtils.dpToPx(200, itemView.getResources());
            float[] outerRadii = new float[]{0, 0, v, v, v, v, 0, 0};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
            ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
            drawable.getPaint().setStyle(Paint.Style.FILL);
            // Status "1" and any unknown or null status both show 待结算 with the same color; "2" and
            // "3" have their own text and colors.
            if ("1".equals(info.getStatus())) {
                tvStatus.setText("待结算");
                drawable.getPaint().setColor(Color.parseColor("#005BAB"));
            } else if ("2".equals(info.getStatus())) {
                tvStatus.setText("部分结算");
                drawable.getPaint().setColor(Color.parseColor("#5A9D76"));
            } else if ("3".equals(info.getStatus())) {
                tvStatus.setText("已结算");
                drawable.getPaint().setColor(Color.parseColor("#CFB389"));
            } else {
                tvStatus.setText("待结算");
                drawable.getPaint().setColor(Color.parseColor("#005BAB"));
            }

            tvStatus.setBackground(drawable);
        }

        /**
         * Leaves bill untouched; tvNo and tvCompany are filled only here.
         */
        public void bindWaybill(SettleDetail info) {

            tvTime.setText(formatDate(info.getCreateTime()));
            tvBillAmount.setText(info.getAmount());
            tvNo.setText(info.getWaybillNo());
            tvCompany.setText(info.getCompany());
            tvOwner.setText(String.format("联系人:%s", info.getContact()));
            tvOwnerPhone.setText(String.format("电话：%s", info.getContactPhone()));

        }
    }

    /**
     * Lets the holder hand a WaybillRecord back to the fragment without holding a reference to it.
     */
    interface OnDetailClickListener {
        void onDetailClick(WaybillRecord info);
    }
}
