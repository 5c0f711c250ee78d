/*
 * Binds OrderInfo records into rows of the order-item layout through BaseQuickAdapter. For each
 * row, bindOrder resolves an avatar drawable by name, fills the text, colors the status by its
 * code, and toggles the department, time, divider, third row, worker names and receipt number. The
 * hint text is first set to the remarks and then overwritten with the total amount, so rows show
 * the amount. Each optional view is set explicitly on every bind because rows are recycled.
 */
package com.evsavex.healthcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evsavex.healthcare.App;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.utils.AvatorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrdersItemAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    private Context context;
    AvatorUtils avatorUtils = new AvatorUtils();
    private String tabType;

    public OrdersItemAdapter(List<OrderInfo> list, Context context, String tabType) {
        super(R.layout.item_orders, list);
        this.context = context;
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderInfo orderInfo) {
        bindOrder(baseViewHolder, orderInfo);
    }

    protected void bindOrder(BaseViewHolder baseViewHolder, OrderInfo orderInfo) {
        // The key is patient name, an underscore, then sex, e.g. "A_B". getIdentifier returns 0
        // when no drawable in this package has the name that loadAvator returns.
        String avatorKey = orderInfo.getPatientName() + "_" + orderInfo.getSexName();
        int resourceId = context.getResources().getIdentifier(avatorUtils.loadAvator(avatorKey), "drawable", App.getInstance().getPackageName());
        baseViewHolder.setImageResource(R.id.order_avator, resourceId);
        baseViewHolder.setText(R.id.order_name, orderInfo.getPatientName());
        baseViewHolder.setText(R.id.order_status, orderInfo.getOrderStatusName());
        if (TextUtils.isEmpty(orderInfo.getDepartmentFBname())) {
            baseViewHolder.getView(R.id.order_addr).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.order_addr, orderInfo.getDepartmentFBname());
            baseViewHolder.getView(R.id.order_addr).setVisibility(View.VISIBLE);
        }
        // Unlisted codes keep this default color, which the worker names below also use.
        int orderStatusColor = context.getResources().getColor(R.color.color_333333);
        // Codes "5", "6" and "7" share the default color, and "1" and "2" share another. A null
        // status throws NullPointerException in the switch.
        switch (orderInfo.getOrderStatus()) {
            case "5":
                orderStatusColor = context.getResources().getColor(R.color.color_333333);
                break;
            case "6":
                orderStatusColor = context.getResources().getColor(R.color.color_333333);
                break;
            case "7":
                orderStatusColor = context.getResources().getColor(R.color.color_333333);
                break;
            case "3":
                orderStatusColor = context.getResources().getColor(R.color.color_7cba73);
                break;
            case "1":
            case "2":
                orderStatusColor = context.getResources().getColor(R.color.color_e1793a);
                break;
            default:
                break;
        }
        baseViewHolder.setTextColor(R.id.order_status, orderStatusColor);
        // This text is replaced by the amount further down. Only the last setText shows.
        baseViewHolder.setText(R.id.hint_info, orderInfo.getRemarks());

        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime())) {
            baseViewHolder.getView(R.id.order_time).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.order_time, orderInfo.getBeginToEndTime());
            baseViewHolder.getView(R.id.order_time).setVisibility(View.VISIBLE);
        }
        // The divider needs both the time and the department. A null or blank-only department
        // counts as empty.
        String department = orderInfo.getDepartmentFBname();
        boolean noDepartment = TextUtils.isEmpty(department) || TextUtils.isEmpty(department.trim());
        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime()) || noDepartment) {
            baseViewHolder.getView(R.id.divider).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.divider).setVisibility(View.VISIBLE);
        }

        // The third row stays visible if either the time or the department is present. A
        // department made only of spaces shows in order_addr but counts as missing here.
        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime()) && noDepartment) {
            baseViewHolder.setVisible(R.id.third_layout, false);
        } else {
            baseViewHolder.setVisible(R.id.third_layout, true);
        }
        if (TextUtils.isEmpty(orderInfo.getWorkerNames())) {
            baseViewHolder.getView(R.id.order_nurses).setVisibility(View.GONE);
        } else {
            // Full-width parentheses wrap the names, which share the status color.
            baseViewHolder.setText(R.id.order_nurses, "（" + orderInfo.getWorkerNames() + "）");
            baseViewHolder.setTextColor(R.id.order_nurses, orderStatusColor);
            baseViewHolder.getView(R.id.order_nurses).setVisibility(View.VISIBLE);
        }

        // 1新2续3退款
        int orderTypeColor = context.getResources().getColor(R.color.color_a2d4f3);
        // Holds a drawable resource id for the badge background, not a color.
        int orderTypeBgColor = R.drawable.shape_order_blue_bg;
        String orderTypeName = "新";
        // Unknown type codes keep the defaults set above, the same as "1".
        switch (orderInfo.getOrderType()) {
            case "1":
                orderTypeName = "新";
                break;
            case "2":
                orderTypeName = "续";
                break;
            case "3":
                orderTypeName = "退";
                orderTypeColor = context.getResources().getColor(R.color.color_ef7674);
                orderTypeBgColor = R.drawable.shape_order_red_bg;
                break;
        }
        baseViewHolder.setBackgroundRes(R.id.order_type, orderTypeBgColor);
        baseViewHolder.setTextColor(R.id.order_type, orderTypeColor);

        baseViewHolder.setText(R.id.order_type, orderTypeName);
        // A currency sign is prefixed to getTotalAmount as plain concatenation, e.g. 120 becomes
        // "￥120". A null amount shows as "null".
        baseViewHolder.setText(R.id.hint_info, "￥" + orderInfo.getTotalAmount());
        // A null or empty receipt number hides the view, so a recycled row does not show another
        // order's receipt.
        if (TextUtils.isEmpty(orderInfo.getReceiptNumber())) {
            baseViewHolder.setVisible(R.id.recepit_number, false);
        } else {
            baseViewHolder.setText(R.id.recepit_number, "收据编号：" + orderInfo.getReceiptNumber());
            baseViewHolder.setVisible(R.id.recepit_number, true);
        }
    }
}
