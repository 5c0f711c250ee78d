/*
 * Binds OrderInfo records into rows of the order-item layout through BaseQuickAdapter, which calls
 * convert for each visible row. bindOrderItem resolves an avatar drawable by name, fills the text
 * fields, colors the status by its code, and sets the visibility of the department, time, divider,
 * third row and worker names. pageType, fixed at construction, picks the hint title and hint
 * color. Rows are recycled, so each optional view is explicitly set visible or gone on every bind.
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

public class HomeOrdersItemAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    private Context context;
    /**
     * Its loadAvator result is used as a drawable resource name.
     */
    AvatorUtils avatorUtils = new AvatorUtils();
    /**
     * Only "1" and "2" are handled; any other value leaves the hint title and hint color as the
     * recycled row last had them.
     */
    private String pageType;

    public HomeOrdersItemAdapter(List<OrderInfo> list, Context context, String pageType) {
        super(R.layout.item_orders, list);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderInfo orderInfo) {
        bindOrderItem(baseViewHolder, orderInfo);
    }

    protected void bindOrderItem(BaseViewHolder baseViewHolder, OrderInfo orderInfo) {
        // The key joins patient name and sex with an underscore, e.g. "A" and "B" give "A_B".
        // getIdentifier returns 0 when no drawable in this package has the name that loadAvator
        // returns.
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
        // Unlisted status codes keep this default. The color chosen here is also applied to the
        // worker names below.
        int orderStatusColor = context.getResources().getColor(R.color.color_333333);
        // A switch on a String throws NullPointerException when getOrderStatus returns null.
        switch (orderInfo.getOrderStatus()) {
            case "5":
                orderStatusColor = context.getResources().getColor(R.color.color_333333);
                break;
            case "3":
                orderStatusColor = context.getResources().getColor(R.color.color_7cba73);
                break;
            case "2":
                orderStatusColor = context.getResources().getColor(R.color.color_e1793a);
                break;
        }
        baseViewHolder.setTextColor(R.id.order_status, orderStatusColor);
        // The remarks become the hint text for every page type. Only the title and color depend on
        // pageType.
        baseViewHolder.setText(R.id.hint_info, orderInfo.getRemarks());
        switch (pageType) {
            case "1":
                baseViewHolder.setText(R.id.hint_title, "待收款：");
                baseViewHolder.setTextColor(R.id.hint_info, context.getResources().getColor(R.color.color_3a4768));
                break;
            case "2":
                baseViewHolder.setText(R.id.hint_title, "距离服务结束还有：");
                // On page "2", status "2" gets the same hint color as page "1", and every other
                // status gets the second color.
                if (orderInfo.getOrderStatus().equals("2")) {
                    baseViewHolder.setTextColor(R.id.hint_info, context.getResources().getColor(R.color.color_3a4768));
                } else {
                    baseViewHolder.setTextColor(R.id.hint_info, context.getResources().getColor(R.color.color_f02d56));
                }
                break;
        }
        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime())) {
            baseViewHolder.getView(R.id.order_time).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.order_time, orderInfo.getBeginToEndTime());
            baseViewHolder.getView(R.id.order_time).setVisibility(View.VISIBLE);
        }
        // The divider shows only when both the time and the department are present. A null or
        // blank-only department counts as empty.
        String department = orderInfo.getDepartmentFBname();
        boolean noDepartment = TextUtils.isEmpty(department) || TextUtils.isEmpty(department.trim());
        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime()) || noDepartment) {
            baseViewHolder.getView(R.id.divider).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.divider).setVisibility(View.VISIBLE);
        }

        // The third row hides only when both the time and the department are missing. A department
        // made only of spaces still shows in order_addr above, but here it counts as missing.
        if (TextUtils.isEmpty(orderInfo.getBeginToEndTime()) && noDepartment) {
            baseViewHolder.setVisible(R.id.third_layout, false);
        } else {
            baseViewHolder.setVisible(R.id.third_layout, true);
        }
        if (TextUtils.isEmpty(orderInfo.getWorkerNames())) {
            baseViewHolder.getView(R.id.order_nurses).setVisibility(View.GONE);
        } else {
            // Full-width parentheses wrap the names, which take the status color, so they recolor
            // with the order status.
            baseViewHolder.setText(R.id.order_nurses, "（" + orderInfo.getWorkerNames() + "）");
            baseViewHolder.setTextColor(R.id.order_nurses, orderStatusColor);
            baseViewHolder.setVisible(R.id.order_nurses, true);
        }

        // 1新2续3退款
        int orderTypeColor = context.getResources().getColor(R.color.color_a2d4f3);
        // Holds a drawable resource id for the badge background, not a color.
        int orderTypeBgColor = R.drawable.shape_order_blue_bg;
        String orderTypeName = "新";
        // An unknown type code keeps the defaults set above, the same as "1".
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
        // This adapter hides the receipt number on every row.
        baseViewHolder.setVisible(R.id.recepit_number, false);
    }
}
