package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.ui.activity.ExpenseCompleteActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRefundActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRenewActivity;
import com.evsavex.healthcare.ui.activity.NurseMoneyRefundActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.QuittanceActivity;
import com.evsavex.healthcare.ui.activity.RefundInfoActivity;
import com.evsavex.healthcare.ui.activity.RenewActivity;
import com.evsavex.healthcare.ui.activity.WardInfoActivity;
import com.evsavex.healthcare.utils.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderActionsTest extends AppTestBase {

    private OrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitFor(() -> orderId.equals(text(detail, R.id.order_id)));
        return detail;
    }

    private static void action(OrderDetailActivity detail, String label) {
        click(detail.findViewById(R.id.head), R.id.title_right);
        pickAction(label);
    }

    private JsonObject order(String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderid", orderId);
        return call("order/query", body).getAsJsonObject("data");
    }

    private JsonArray relations(String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        return call("order/relationlist", body).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static void waitForPrices(android.app.Activity expense, String dayPrice) {
        EditText day = expense.findViewById(R.id.expense_day).findViewById(R.id.center_edit);
        waitFor(() -> dayPrice.contentEquals(day.getText()));
    }

    @Test
    public void addAServiceToADraft() {
        login("admin", "123456");
        OrderDetailActivity draft = open("2026121204");
        action(draft, "添加服务明细");
        WardInfoActivity ward = next(draft, WardInfoActivity.class);
        click(ward, R.id.illness_level);
        pick(0);
        click(ward, R.id.administrative_office);
        pick(0, 0, 0);
        type(ward.findViewById(R.id.bed_number), R.id.view_right_edit, "3");
        click(ward, R.id.next);
        ExpenseCompleteActivity expense = next(ward, ExpenseCompleteActivity.class);
        waitForPrices(expense, "200.0");
        click(expense, R.id.service_type);
        pick(2); // 多对多: a group instead of nurses
        click(expense, R.id.group);
        pick(1);
        click(expense, R.id.submit);
        waitFor(() -> "服务添加成功".equals(lastToast()));
        click(expense, R.id.submit); // again: the group is sent once, not twice
        waitFor(() -> order("2026121204").getAsJsonArray("orderServiceDetail").size() == 2);
        JsonObject charge = order("2026121204").getAsJsonArray("orderServiceDetail").get(1).getAsJsonObject().getAsJsonObject("chargeInfo");
        assertEquals(1, charge.getAsJsonArray("workers").size());
        assertEquals("护理二组", charge.getAsJsonArray("workers").get(0).getAsJsonObject().get("workerName").getAsString());
        assertEquals("多对多", charge.get("serviceTypeName").getAsString());
        assertEquals("2", order("2026121204").get("orderStatus").getAsString());
    }

    @Test
    public void renewWithAReceipt() {
        login("admin", "123456");
        OrderDetailActivity paid = open("2026120101");
        action(paid, "续费");
        RenewActivity renew = next(paid, RenewActivity.class);
        click(renew, R.id.next);
        ExpenseRenewActivity expense = next(renew, ExpenseRenewActivity.class);
        waitForPrices(expense, "200.0");
        click(expense, R.id.submit);
        QuittanceActivity receipt = next(expense, QuittanceActivity.class);
        type(receipt.findViewById(R.id.quittance_id), R.id.center_edit, "SJ5005");
        click(receipt, R.id.submit);
        confirm();
        waitFor(() -> relations("2026120101").size() == 2);
        JsonObject renewal = order(relations("2026120101").get(1).getAsJsonObject().get("orderId").getAsString());
        assertEquals("2", renewal.get("orderType").getAsString());
        assertEquals("SJ5005", renewal.getAsJsonObject("receiptDetail").get("receiptNumber").getAsString());
        // the renewal starts where the order ends
        assertEquals(order("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo").get("endTime"),
                renewal.getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo").get("beginTime"));
    }

    @Test
    public void renewWithoutAReceipt() {
        login("admin", "123456");
        OrderDetailActivity paid = open("2026120101");
        action(paid, "续费");
        RenewActivity renew = next(paid, RenewActivity.class);
        click(renew, R.id.next);
        ExpenseRenewActivity expense = next(renew, ExpenseRenewActivity.class);
        waitForPrices(expense, "200.0");
        noReceipt(expense);
        click(expense, R.id.submit);
        confirm();
        waitFor(() -> relations("2026120101").size() == 2);
    }

    @Test
    public void refundAService() {
        login("admin", "123456");
        OrderDetailActivity paid = open("2026120101");
        action(paid, "退款");
        RefundInfoActivity info = next(paid, RefundInfoActivity.class);
        click(info, R.id.next);
        ExpenseRefundActivity expense = next(info, ExpenseRefundActivity.class);

        // a start after the end moves the end to a day after the start
        click(expense, R.id.time_start);
        java.util.List<android.widget.NumberPicker> wheels = wheels();
        pick(wheels.get(0).getValue() + 1);
        Calendar start = DateUtils.getCalendar3(((TextView) expense.findViewById(R.id.time_start).findViewById(R.id.center_text)).getText().toString());
        Calendar end = DateUtils.getCalendar3(((TextView) expense.findViewById(R.id.time_end).findViewById(R.id.center_text)).getText().toString());
        start.add(Calendar.DATE, 1);
        assertEquals(start.getTime(), end.getTime());

        settle(); // the nurse prices of the service arrive
        click(expense, R.id.nurse_first);
        assertTrue(shadowOf(expense).peekNextStartedActivity().getParcelableExtra("nurse_money") != null);
        NurseMoneyRefundActivity pay = next(expense, NurseMoneyRefundActivity.class);
        click(pay, R.id.submit);
        resultTo(expense, pay);
        click(expense, R.id.submit);
        confirm();
        waitFor(() -> dialogShows("退款成功"));
        assertTrue(order("2026120101").get("refundsFlag").getAsBoolean());
        assertEquals("2", order("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().get("serviceRefundFlag").getAsString());
    }
}
