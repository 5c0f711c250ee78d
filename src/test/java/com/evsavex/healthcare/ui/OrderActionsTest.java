/*
 * Exercises the order actions reached from an order's detail menu: adding a service to a draft,
 * renewing a paid order with or without a receipt, and refunding services. Each flow logs in,
 * opens a fixed order id with openOrder, picks a menu entry with orderAction and walks the
 * following screens through next. Results are then checked directly on the server with
 * orderOnServer and relations rather than through the UI. The order ids, names and prices are
 * those the server already holds, so every assertion depends on that data.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

public class OrderActionsTest extends AppTestBase {

    /**
     * Posts orderId to order/relationlist and returns data.list, the orders linked to the given
     * one. The renewal tests count it to know the new order exists.
     */
    private JsonArray relations(String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        return call("order/relationlist", body).getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void addAServiceToADraft() {
        login("admin", "123456");
        OrderDetailActivity draft = openOrder("2026121204");
        orderAction(draft, "添加服务明细");
        WardInfoActivity ward = next(draft, WardInfoActivity.class);
        click(ward, R.id.illness_level);
        pick(0);
        click(ward, R.id.administrative_office);
        // Chooses the first entry on each of the three wheels of the picker that the office click
        // opened.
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
        waitFor(() -> orderOnServer("2026121204").getAsJsonArray("orderServiceDetail").size() == 2);
        // Index 0 is the draft's existing service, so the added group is at index 1. Its
        // chargeInfo names the group as its only worker.
        JsonObject charge = orderOnServer("2026121204").getAsJsonArray("orderServiceDetail").get(1).getAsJsonObject().getAsJsonObject("chargeInfo");
        assertEquals(1, charge.getAsJsonArray("workers").size());
        assertEquals("护理二组", charge.getAsJsonArray("workers").get(0).getAsJsonObject().get("workerName").getAsString());
        assertEquals("多对多", charge.get("serviceTypeName").getAsString());
        // Adding a service moves the draft's orderStatus to "2".
        assertEquals("2", orderOnServer("2026121204").get("orderStatus").getAsString());
    }

    /** Renews 李明's paid order up to the expense step, where the prices have arrived. */
    private ExpenseRenewActivity renewLiMing() {
        login("admin", "123456");
        OrderDetailActivity paid = openOrder("2026120101");
        orderAction(paid, "续费");
        RenewActivity renew = next(paid, RenewActivity.class);
        click(renew, R.id.next);
        ExpenseRenewActivity expense = next(renew, ExpenseRenewActivity.class);
        waitForPrices(expense, "200.0");
        return expense;
    }

    @Test
    public void renewWithAReceipt() {
        ExpenseRenewActivity expense = renewLiMing();
        click(expense, R.id.submit);
        // With the receipt path left on, submitting leads to the receipt screen rather than
        // straight to a confirm dialog.
        QuittanceActivity receipt = next(expense, QuittanceActivity.class);
        type(receipt.findViewById(R.id.quittance_id), R.id.center_edit, "SJ5005");
        click(receipt, R.id.submit);
        confirm();
        waitFor(() -> relations("2026120101").size() == 2);
        // The renewal is the second related order. orderType "2" marks a renewal, and it carries
        // the receipt number typed above.
        JsonObject renewal = orderOnServer(relations("2026120101").get(1).getAsJsonObject().get("orderId").getAsString());
        assertEquals("2", renewal.get("orderType").getAsString());
        assertEquals("SJ5005", renewal.getAsJsonObject("receiptDetail").get("receiptNumber").getAsString());
        // the renewal starts where the order ends
        assertEquals(orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo").get("endTime"),
                renewal.getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo").get("beginTime"));
    }

    @Test
    public void renewWithoutAReceipt() {
        ExpenseRenewActivity expense = renewLiMing();
        // noReceipt takes the expense screen off the receipt path, so submitting goes straight to
        // the confirm dialog with no QuittanceActivity.
        noReceipt(expense);
        click(expense, R.id.submit);
        confirm();
        waitFor(() -> relations("2026120101").size() == 2);
    }

    /** Opens the refund of a paid order up to its expense step. */
    private static ExpenseRefundActivity refundExpense(String orderId) {
        // Callers must have logged in first, since this opens the order directly.
        OrderDetailActivity paid = openOrder(orderId);
        orderAction(paid, "退款");
        RefundInfoActivity info = next(paid, RefundInfoActivity.class);
        click(info, R.id.next);
        return next(info, ExpenseRefundActivity.class);
    }

    @Test
    public void refundAService() {
        login("admin", "123456");
        ExpenseRefundActivity expense = refundExpense("2026120101");

        // a start after the end moves the end to a day after the start
        click(expense, R.id.time_start);
        // Read right after the click, so these are the wheels of the start-time picker just
        // opened. Moving the first wheel one step past its current value puts the start after the
        // current end.
        java.util.List<android.widget.NumberPicker> wheels = wheels();
        pick(wheels.get(0).getValue() + 1);
        Calendar start = DateUtils.parseDateTime(((TextView) expense.findViewById(R.id.time_start).findViewById(R.id.center_text)).getText().toString());
        Calendar end = DateUtils.parseDateTime(((TextView) expense.findViewById(R.id.time_end).findViewById(R.id.center_text)).getText().toString());
        start.add(Calendar.DATE, 1);
        assertEquals(start.getTime(), end.getTime());

        // the nurse pay screen gets the nurse prices of the service once they have arrived
        waitFor(() -> {
            click(expense, R.id.nurse_first);
            if (shadowOf(expense).peekNextStartedActivity().getParcelableExtra("nurse_money") != null) return true;
            shadowOf(expense).getNextStartedActivity();
            return false;
        });
        NurseMoneyRefundActivity pay = next(expense, NurseMoneyRefundActivity.class);
        click(pay, R.id.submit);
        // Hands the pay screen's result to the expense screen before it is submitted.
        resultTo(expense, pay);
        click(expense, R.id.submit);
        confirm();
        waitFor(() -> dialogShows("退款成功"));
        // A refund sets the order's refundsFlag and marks the refunded service with
        // serviceRefundFlag "2".
        assertTrue(orderOnServer("2026120101").get("refundsFlag").getAsBoolean());
        assertEquals("2", orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().get("serviceRefundFlag").getAsString());
    }

    @Test
    public void refundEndingADayEarlier() {
        login("admin", "123456");
        JsonObject collection = new JsonObject();
        collection.addProperty("orderId", "2026120202");
        collection.addProperty("receiptNumber", "SJ6006");
        // Order 2026120202 starts unpaid, so a collection is recorded through fee/collect first.
        // An errorCode of 0 means it was accepted and the order can now be refunded.
        assertEquals(0, call("fee/collect", collection).get("errorCode").getAsInt());
        ExpenseRefundActivity expense = refundExpense("2026120202");

        Calendar end = DateUtils.parseDateTime(((TextView) expense.findViewById(R.id.time_end).findViewById(R.id.center_text)).getText().toString());
        end.add(Calendar.DATE, -1);
        click(expense, R.id.time_end);
        // The wheels take indexes, not values: year less 2000, Calendar.MONTH as is (already
        // 0-based), day of month less 1, and the hour. An end of 2026-12-22 14:00, for example,
        // becomes picks 26, 11, 21 and 14.
        pick(end.get(Calendar.YEAR) - 2000, end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH) - 1, end.get(Calendar.HOUR_OF_DAY)); // years from 2000
        click(expense, R.id.submit);
        confirm();
        waitFor(() -> dialogShows("退款成功"));
        // The refund is 2026120202's first related order, and its charge describes the shortened
        // service.
        JsonObject refund = orderOnServer(relations("2026120202").get(0).getAsJsonObject().get("orderId").getAsString());
        JsonObject charge = refund.getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo");
        assertEquals("2.0", charge.get("day").getAsString()); // 3 days less one
        assertEquals(1520, charge.get("totalPrice").getAsDouble(), 0); // 2 days at 380 for two nurses
    }
}
