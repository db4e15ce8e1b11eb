/*
 * Loads one settlement record for the "id" and "type" arguments and shows it. onInitView binds the
 * views and sets the title bar. onInitData calls DriverApi.getSettleInfo, and the response
 * callback stores the result in bill and calls fillBillDetail. fillBillDetail writes the order
 * fields into the text views. It then adds one BillOrderView row for each entry of the order list,
 * or a single row for the old order when there is no list. Clicking a row opens
 * OrderDetailFragment with that row's id, the parent order id and the type.
 */
package com.brabevio.huolhw.bill.feature.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.components.item.CommItemLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.order.model.OrderDetail;
import com.brabevio.huolhw.bill.R2;
import com.brabevio.huolhw.bill.feature.order.OrderDetailFragment;
import com.brabevio.huolhw.driver.R;

import java.util.List;

public class BillDetailFragment extends AbsFragment{

    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R2.id.tv_from)
    TextView tvFrom;
    @BindView(R2.id.tv_to)
    TextView tvTo;
    @BindView(R2.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.view_label_waybill)
    CommItemLayout viewLabelWaybill;
    @BindView(R2.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R2.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R2.id.tv_amount3)
    TextView tvAmount3;
    @BindView(R2.id.tv_amount4)
    TextView tvAmount4;
    @BindView(R2.id.tv_amount5)
    TextView tvAmount5;
    @BindView(R2.id.view_orders)
    ViewGroup viewOrders;

    Unbinder unbinder;
    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    /**
     * Set only by a successful response. fillBillDetail returns early while this is null.
     */
    private OrderDetail bill;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_bill_detail;
    }

    @Override
    protected void onInitView(View rootView) {
        unbinder=ButterKnife.bind(this,rootView);

        StatusBarHelper statusBarBuilder = new StatusBarHelper(toolbarWrapper);
        setTitleBar(statusBarBuilder.build());
        statusBarBuilder.setVisibility(View.GONE);

        setupTitleBar("账单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInitData() {
        // Without both keys no request is made, and every view keeps the text from its layout.
        if (getArguments().containsKey("id") && getArguments().containsKey("type")) {
            // Dismissed by hideLoading at the top of onResponse, on both success and failure.
            showLoading();

            String id = getArguments().getString("id");
            String type = getArguments().getString("type");

            new DriverApi()
                    .getSettleInfo(id,type)
                    .setCallback(new ResponseCallback<DataResponse<OrderDetail>>(){
                        @Override
                        public void onResponse(DataResponse<OrderDetail> response) {
                            hideLoading();

                            // Success needs both the success flag and a message of type
                            // OrderDetail. Anything else shows the server's msg as a toast, or a
                            // fixed fallback text when msg is empty.
                            if(response.isSuccess()
                                    && response.getMessage() instanceof OrderDetail){
                                bill = response.getMessage();
                                fillBillDetail();
                            }else{
                                showToast( TextUtils.isEmpty(response.getMsg())?"查询失败":response.getMsg());
                            }
                        }
                    })
                    .execute(this);
        }
    }

    private void fillBillDetail(){
        if(bill == null){
            return;
        }

        tvOrderNo.setText(String.format("运单编号: %s", bill.getOrder().getOrderCode()));
        tvFrom.setText(bill.getOrder().getStartStationName());
        tvTo.setText(bill.getOrder().getEndStationName());
        tvTimeEnd.setText(bill.getOrder().getReceiveDate());
        tvStatus.setText(bill.getOrder().getEsState());
        tvAmount1.setText(bill.getOrder().getTypeBefore());
        tvAmount2.setText(bill.getOrder().getTypeArrive());
        tvAmount3.setText(bill.getOrder().getTypeReceipt());
        tvAmount4.setText(bill.getOrder().getTypeMonthly());
        tvAmount5.setText(bill.getOrder().getInfoFee());

        // Replaces the esState text set above, so tvStatus ends up showing the paid amount. With
        // no pay record it reads "已收0".
        tvStatus.setText(String.format("已收%s",bill.getPay()!=null?bill.getPay().getPayMoney():"0"));

        //回单列表
        if(bill.getOrderList() != null
                && bill.getOrderList() instanceof List) {
            for (OrderDetail.OrderInfo order : bill.getOrderList()) {
                // Inflated with attachToRoot false, so the row view itself is returned and is
                // added explicitly, one row per order.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bill_view_bill_order, viewOrders, false);
                viewOrders.addView(view);

                BillOrderView billOrder = new BillOrderView(view);
                billOrder.bind(order);

                // Set after bind, which is enough because outId is read only later, when the row
                // is clicked and sent as "id".
                order.setOutId(bill.getOrder().getId());
            }
        }else{//回单详情
            // Without a list, the single old order is shown instead, so getOldOrder must be
            // non-null here.
            bill.getOldOrder().setOutId(bill.getOrder().getId());

            // With attachToRoot true, inflate returns viewOrders itself. BillOrderView therefore
            // binds against the container and finds the ids inside the one row just added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bill_view_bill_order, viewOrders, true);
            BillOrderView billOrder = new BillOrderView(view);
            billOrder.bind(bill.getOldOrder());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Holds one order row. It binds the row's text views, stores itself as the view's tag, and
     * keeps the order last passed to bind for the click handler.
     */
    public class BillOrderView{
        @BindView(R2.id.view_order_detail)
        TextView viewOrderDetail;
        @BindView(R2.id.tv_bill_from)
        TextView tvBillFrom;
        @BindView(R2.id.tv_bill_to)
        TextView tvBillTo;
        @BindView(R2.id.tv_bill_no)
        TextView tvBillNo;

        public BillOrderView(View itemView) {
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        private OrderDetail.OrderInfo order;

        @OnClick(R2.id.view_order_detail)
        void onOrderDetailClick(){
            // Skips a click that comes too soon after the previous one, so the detail screen does
            // not open twice.
            if (CommonUtils.isNotFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("orderid",order.getId());
                bundle.putString("id", order.getOutId());
                bundle.putString("type",order.getType());
                // Opens OrderDetailFragment in a container activity, launched on behalf of the
                // enclosing BillDetailFragment.
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(BillDetailFragment.this),
                        OrderDetailFragment.class,bundle, -1);
            }

        }

        /**
         * Must be called before any click, because onOrderDetailClick reads order directly.
         */
        public void bind(OrderDetail.OrderInfo order) {
            this.order = order;

            tvBillFrom.setText(order.getStartStationName());
            tvBillTo.setText(order.getEndStationName());
            tvBillNo.setText(order.getOrderCode());
        }

    }
}
