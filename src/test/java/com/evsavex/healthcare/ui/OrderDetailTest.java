/*
 * Covers what the order detail screen does beyond display: cancelling, recovering and deleting
 * orders, following related orders, confirming a collection and calling the patient. Each test
 * logs in, opens a fixed order id with openOrder, acts through the header menu or a button, and
 * then reads the status text, the last toast or the started intent. Status texts pair service
 * state with payment state, as in "待服务-未付款".
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.ui.activity.ConfirmCollectionActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.RelationActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderDetailTest extends AppTestBase {

    @Test
    public void cancelShowsInTheDetailAndTheList() {
        MainActivity main = login("admin", "123456");
        List<OrderInfo> toCharge = rows(main.findViewById(R.id.home_orders_list));
        // The home list first shows two orders to charge. Cancelling one of them must later remove
        // it from that same list.
        waitFor(() -> toCharge.size() == 2);
        Intent early = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // This early instance serves only that check. The rest of the test works on the detail
        // that openOrder opens.
        headRight(start(OrderDetailActivity.class, early.putExtra("order_id", "2026120202"))); // no menu before the detail
        OrderDetailActivity detail = openOrder("2026120202");
        assertEquals("待服务-未付款", text(detail, R.id.order_status));
        orderAction(detail, "取消订单");
        confirm();
        waitFor(() -> "已取消-未付款".equals(text(detail, R.id.order_status)));
        assertEquals("订单取消成功", lastToast());
        // Returning to main makes its list reload, and only 李明's order is left to charge.
        returnTo(main);
        waitFor(() -> toCharge.size() == 1 && "李明".equals(toCharge.get(0).getPatientName()));
    }

    @Test
    public void recoverAndDelete() {
        login("admin", "123456");
        // 2026121005 is a cancelled order, and recovering it puts it back to 待服务-未付款.
        OrderDetailActivity cancelled = openOrder("2026121005");
        orderAction(cancelled, "恢复订单");
        confirm();
        waitFor(() -> "待服务-未付款".equals(text(cancelled, R.id.order_status)));

        // 2026121307 can be deleted. A successful delete finishes the detail screen.
        OrderDetailActivity refund = openOrder("2026121307");
        orderAction(refund, "删除订单");
        confirm();
        waitFor(refund::isFinishing);
        assertEquals("订单删除成功", lastToast());
    }

    @Test
    public void relatedOrdersOpenEachOther() {
        login("admin", "123456");
        OrderDetailActivity first = openOrder("2026120101");
        click(first, R.id.order_relevance);
        RelationActivity relations = next(first, RelationActivity.class);
        RecyclerView list = relations.findViewById(R.id.relation_list);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // Order 2026120101's first relation is labelled 续费 and opens the renewal, order
        // 2026121306.
        assertEquals("续费", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.center_text)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity renewal = next(relations, OrderDetailActivity.class);
        waitFor(() -> "2026121306".equals(text(renewal, R.id.order_id)));
    }

    @Test
    public void confirmCollectionNeedsAReceiptNumber() {
        login("admin", "123456");
        OrderDetailActivity detail = openOrder("2026120202");
        orderAction(detail, "确认收款");
        ConfirmCollectionActivity collect = next(detail, ConfirmCollectionActivity.class);
        // The amount due of 2280.0 showing means the screen has loaded before submit is tried.
        waitFor(() -> "2280.0".equals(text(collect, R.id.need_money)));
        // With the receipt number empty, submit is refused with a toast and no confirm dialog.
        click(collect, R.id.submit);
        assertEquals("请输入收据编号", lastToast());
        type(collect.findViewById(R.id.quittance_id), R.id.center_edit, "SJ2002");
        click(collect, R.id.submit);
        confirm();
        waitFor(collect::isFinishing);
        assertEquals("确认收款成功", lastToast());
        returnTo(detail);
        // Back on the detail, the reloaded status shows the order as paid.
        waitFor(() -> "待服务-已付款".equals(text(detail, R.id.order_status)));
    }

    @Test
    public void callThePatient() {
        login("admin", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailActivity detail = openOrder("2026120202");
        // The phone button offers a list of people to call. Picking the patient and confirming
        // starts ACTION_CALL with her number.
        click(detail, R.id.phone_img);
        pickAction("呼叫患者-赵丽");
        confirm();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600000002", call.getDataString());
    }
}
