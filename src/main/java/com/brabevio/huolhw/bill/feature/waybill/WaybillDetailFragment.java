package com.brabevio.huolhw.bill.feature.waybill;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.bill.R;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.order.model.OrderChange;

/**
 * Shows one waybill (route bill/waybill_detail, arguments "id" and "type"), loaded from the
 * driver order info call: code, route, dates, status, contact, goods totals and freight.
 */
public class WaybillDetailFragment extends AbsFragment {

    /**
     * These are bound in onInitView, and the callback in onInitData writes to them.
     */
    private TextView tvOrderNo;
    private TextView tvRoute;
    private TextView tvTime;
    private TextView tvStatus;
    private TextView tvContact;
    private TextView tvGoods;
    private TextView tvAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_waybill_detail;
    }

    @Override
    protected void onInitView(View view) {
        // The back action finishes the whole activity, not just this fragment.
        setTitleBar(new StatusBarHelper(view.findViewById(R.id.toolbarWrapper)).build());
        setupTitleBar("运单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
        tvRoute = (TextView) view.findViewById(R.id.tv_route);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvContact = (TextView) view.findViewById(R.id.tv_contact);
        tvGoods = (TextView) view.findViewById(R.id.tv_goods);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
    }

    @Override
    protected void onInitData() {
        showLoading();
        // Requires arguments with "id" and "type". A missing key sends null for that value.
        new DriverApi().getDriverOrderInfo(getArguments().getString("id"), getArguments().getString("type"))
                .setCallback(new ResponseCallback<DataResponse<OrderChange>>() {
                    @Override
                    public void onResponse(DataResponse<OrderChange> response) {
                        // Runs before the branch, so both success and failure clear the loading
                        // state.
                        hideLoading();
                        // Needs success, a message and an order. If any one is missing, the toast
                        // is shown instead.
                        if (response.isSuccess() && response.getMessage() != null && response.getMessage().getOrder() != null) {
                            OrderChange.OrderDetail order = response.getMessage().getOrder();
                            // %s prints null values as "null". For example, a missing order code
                            // shows "运单编号: null".
                            tvOrderNo.setText(String.format("运单编号: %s", order.getOrderCode()));
                            tvRoute.setText(String.format("%s → %s", order.getStartstationname(), order.getEndstationname()));
                            tvTime.setText(String.format("发车 %s，到达 %s", order.getSenddate(), order.getReceivedate()));
                            tvStatus.setText(String.format("状态: %s", order.getEstate()));
                            tvContact.setText(String.format("%s %s %s", order.getCorpName(), order.getLinkName(), order.getMobile()));
                            // Uses the total fields. For example, 3, 1.2 and 500 show as "3件 1.2方
                            // 500kg".
                            tvGoods.setText(String.format("%s件 %s方 %skg", order.getTotalpiece(), order.getTotalvolume(), order.getTotalweight()));
                            tvAmount.setText(String.format("现付%s元 到付%s元 回单付%s元 月结%s元",
                                    order.getTypebefore(), order.getTypearrive(), order.getTypereceipt(), order.getTypemonthly()));
                        } else {
                            // Falls back to "查询失败" when the server message is null or empty.
                            showToast(TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());
                        }
                    }
                })
                .execute(this);
    }
}
