/*
 * Drives the order editing screens end to end against the test server. Each test logs in, opens an
 * order and walks from the detail screen into a sub-screen. There the header's right button
 * toggles between edit and save, and the header's back discards an edit. Results pass down by
 * finishing the child and delivering its result to the parent. The server copy of the order is
 * read back to prove what was stored. Several edits are first saved offline so the failure toast
 * appears and the discard restores the stored value before the real save.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.CalculateActivity;
import com.evsavex.healthcare.ui.activity.DetailExpenseActivity;
import com.evsavex.healthcare.ui.activity.NurseMoneyComplectActivity2;
import com.evsavex.healthcare.ui.activity.NurseMoneyShowActivity;
import com.evsavex.healthcare.ui.activity.PatientActivity;
import com.evsavex.healthcare.ui.activity.RecepitModifyActivity;
import com.evsavex.healthcare.ui.activity.RecepitRefundModifyActivity;
import com.evsavex.healthcare.ui.activity.RefundInfoActivity;
import com.evsavex.healthcare.ui.activity.RemarkModifyActivity;
import com.evsavex.healthcare.ui.activity.ServiceInfoActivity;
import com.evsavex.healthcare.ui.activity.WardInfoModifyActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditOrderTest extends AppTestBase {

    /** Leaves a screen by its header's back and hands its result to the screen below. */
    private static void backTo(android.app.Activity parent, android.app.Activity child) {
        // Back runs first, so the parent receives whatever result the child holds after its back
        // handling.
        headBack(child);
        resultTo(parent, child);
    }

    /**
     * Types the text into a row in edit mode and saves offline, which fails; the header's back then
     * discards it and the stored text shows again. Leaves the screen in edit mode with the text
     * typed once more, ready to save.
     */
    private static void typeAfterAFailedSave(android.app.Activity activity, int row, int edit, String text,
                                             java.util.function.Supplier<String> shown) {
        // Reads the value shown before any edit, so the discard can be checked against it.
        String stored = shown.get();
        // The first header-right press enters edit mode; once editing, the same button saves.
        headRight(activity);
        type(activity.findViewById(row), edit, text);
        // Going offline makes this save fail, so nothing reaches the server.
        online(false);
        // Clears earlier toasts, so the wait below matches only the toast from this save.
        ShadowToast.reset();
        headRight(activity);
        waitFor(() -> "网络已断开".equals(lastToast()));
        // Back online before the discard, so the caller's next save can succeed.
        online(true);
        headBack(activity);
        // The header's back left edit mode and restored the stored value, not the typed one.
        assertEquals(stored, shown.get());
        // Back also left edit mode, so the screen re-enters it and the caller presses header-right
        // once more to save.
        headRight(activity);
        type(activity.findViewById(row), edit, text);
    }

    /**
     * Reads the text on the right of a row, where these screens show a field's stored value.
     */
    private static String right(android.app.Activity activity, int row) {
        return ((android.widget.TextView) activity.findViewById(row).findViewById(R.id.view_right)).getText().toString();
    }

    @Test
    public void editPatientAndDiscardAGenderPicked() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = openOrder("2026120202");
        click(detail, R.id.patient_info);
        PatientActivity patient = next(detail, PatientActivity.class);
        // The order starts with 女, and the gender pick below changes that only until the discard.
        assertEquals("女", right(patient, R.id.gander));

        headRight(patient); // 编辑
        click(patient, R.id.gander);
        pick(0); // 男
        assertEquals("男", right(patient, R.id.gander));
        headBack(patient); // discard
        assertEquals("女", right(patient, R.id.gander));

        headRight(patient);
        type(patient.findViewById(R.id.contact_phone), R.id.view_right_edit, "13911112222");
        headRight(patient); // 保存
        // The title returning to 编辑 marks the end of the save, so the server is read only after
        // it.
        waitFor(() -> "编辑".equals(((android.widget.TextView) patient.findViewById(R.id.title_right)).getText().toString()));
        JsonObject saved = orderOnServer("2026120202").getAsJsonObject("patientDetail");
        assertEquals("13911112222", saved.get("phone").getAsString());
        // The server keeps the gender from before the discarded pick, with its code 2 alongside
        // its name.
        assertEquals("女", saved.get("sexName").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
    }

    @Test
    public void editingAnOrderWithRefundsDeletesThemFirst() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = openOrder("2026112503");
        click(detail, R.id.patient_info);
        PatientActivity patient = next(detail, PatientActivity.class);
        // Entering edit mode on an order with refunds asks for two confirmations before the
        // refunds are deleted.
        headRight(patient);
        confirm();
        confirm();
        // The title turning to 保存 shows the screen reached edit mode only after those deletions.
        waitFor(() -> "保存".equals(((android.widget.TextView) patient.findViewById(R.id.title_right)).getText().toString()));
        // The refund flag is cleared, and the refund order 2026121307 no longer exists on the
        // server.
        assertTrue(!orderOnServer("2026112503").get("refundsFlag").getAsBoolean());
        assertTrue(orderOnServer("2026121307") == null);

        type(patient.findViewById(R.id.patient), R.id.view_right_edit, "赵敏敏");
        headRight(patient); // 保存: the whole order goes back to the server
        waitFor(() -> "修改成功".equals(lastToast()));
        returnTo(detail); // reloads after the edit
        // Waits for the reload to finish, so the action menu reflects the edited order.
        waitFor(() -> detail.loadingDialog == null);
        orderAction(detail, "退款"); // the deleted refund no longer holds the service
        next(detail, RefundInfoActivity.class);
    }

    private ServiceInfoActivity serviceInfo(OrderDetailActivity detail, int index) {
        // Clicks the service row at the given position, passing a null view and an id equal to the
        // position.
        ListView services = detail.findViewById(R.id.service_infos);
        services.performItemClick(null, index, index);
        return next(detail, ServiceInfoActivity.class);
    }

    @Test
    public void editWardRemarkAndExpenseOfAServiceThenDeleteIt() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = openOrder("2026120101");
        ServiceInfoActivity service = serviceInfo(detail, 0);

        click(service, R.id.ward_info);
        WardInfoModifyActivity ward = next(service, WardInfoModifyActivity.class);
        // Bed 36 is typed after a failed offline save and then saved; the expense save at the end
        // must keep it.
        typeAfterAFailedSave(ward, R.id.bed_number, R.id.view_right_edit, "36", () -> right(ward, R.id.bed_number));
        headRight(ward);
        waitFor(() -> "修改成功".equals(lastToast()));
        backTo(service, ward);

        click(service, R.id.remark);
        RemarkModifyActivity remark = next(service, RemarkModifyActivity.class);
        typeAfterAFailedSave(remark, R.id.remark, R.id.remark_edit, "夜间需翻身",
                () -> ((android.widget.TextView) remark.findViewById(R.id.remark_save)).getText().toString());
        ShadowToast.reset();
        headRight(remark);
        // Waits for both the toast and the server copy, so the remark is known to be stored before
        // leaving.
        waitFor(() -> "修改成功".equals(lastToast()) && "夜间需翻身".equals(orderOnServer("2026120101")
                .getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().get("remark").getAsString()));
        backTo(service, remark);

        click(service, R.id.expense_info);
        DetailExpenseActivity expense = next(service, DetailExpenseActivity.class);
        waitForPrices(expense, "200.0");
        // Outside edit mode, the nurse row opens only the read-only pay screen.
        click(expense, R.id.nurse_first);
        next(expense, NurseMoneyShowActivity.class);
        headRight(expense); // 编辑
        // In edit mode, the same row opens the pay editor instead.
        click(expense, R.id.nurse_first);
        NurseMoneyComplectActivity2 pay = next(expense, NurseMoneyComplectActivity2.class);
        // A lone decimal point is completed with a leading zero, giving 0.
        type(pay.findViewById(R.id.money_day), R.id.center_edit, ".");
        assertEquals("0.", ((EditText) pay.findViewById(R.id.money_day).findViewById(R.id.center_edit)).getText().toString());
        type(pay.findViewById(R.id.money_day), R.id.center_edit, "180");
        click(pay, R.id.submit);
        // Hands the 180 daily pay back to the expense screen.
        resultTo(expense, pay);
        type(expense.findViewById(R.id.expense_day), R.id.center_edit, "250");
        // With the new daily price typed, the view_procedures link is visible, and it opens the
        // calculation showing 250.0.
        assertEquals(View.VISIBLE, expense.findViewById(R.id.view_procedures).getVisibility());
        click(expense, R.id.view_procedures);
        CalculateActivity calculation = next(expense, CalculateActivity.class);
        assertEquals("250.0", text(calculation, R.id.day_money));
        ShadowToast.reset();
        headRight(expense); // 保存
        waitFor(() -> "修改成功".equals(lastToast()));
        // The server stores the daily price as the string 250 and the worker's daily pay as the
        // number 180.
        JsonObject charge = orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo");
        assertEquals("250", charge.get("oneDayPrice").getAsString());
        assertEquals(180, charge.getAsJsonArray("workers").get(0).getAsJsonObject().get("oneDayPay").getAsDouble(), 0);
        // The bed number from the ward edit is still 36 after the expense save.
        assertEquals("36", orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject()
                .getAsJsonObject("sickRoomInfo").get("hospitalBed").getAsString());
        backTo(service, expense);
        click(service, R.id.expense_info);
        // Reopening the expense screen reads the saved price back, shown as 250.
        DetailExpenseActivity again = next(service, DetailExpenseActivity.class);
        assertEquals("250", ((android.widget.TextView) again.findViewById(R.id.expense_day).findViewById(R.id.center_text)).getText().toString());
    }

    private static String nursePay(DetailExpenseActivity expense) {
        // Reads the first nurse row's pay, shown with a ￥ prefix.
        return ((android.widget.TextView) expense.findViewById(R.id.nurse_first).findViewById(R.id.nurse_money)).getText().toString();
    }

    @Test
    public void expenseEditLeftUnsavedKeepsTheSavedPay() throws Exception {
        login("admin", "123456");
        ServiceInfoActivity service = serviceInfo(openOrder("2026120101"), 0);
        click(service, R.id.expense_info);
        DetailExpenseActivity expense = next(service, DetailExpenseActivity.class);
        waitForPrices(expense, "200.0");
        assertEquals("￥480.0", nursePay(expense)); // 3 days at 160

        headRight(expense); // 编辑
        click(expense, R.id.time_total);
        pick(6, 0); // 6 days
        // Pay follows the days at the same rate: 6 × 160 = 960.
        assertEquals("￥960.0", nursePay(expense));
        headBack(expense); // leaves the edit unsaved
        // Back restores the saved 480 instead of the unsaved 960.
        assertEquals("￥480.0", nursePay(expense));

        headRight(expense);
        headRight(expense); // 保存, nothing changed
        waitFor(() -> "修改成功".equals(lastToast()));
        // Saving without changes leaves the worker's total pay at 480 on the server.
        assertEquals(480, orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject()
                .getAsJsonObject("chargeInfo").getAsJsonArray("workers").get(0).getAsJsonObject().get("totalPay").getAsDouble(), 0);
        headRight(expense); // 编辑 again after a save
        headBack(expense);
        // A discard after a save restores the values that save stored, still 480.
        assertEquals("￥480.0", nursePay(expense));

        headRight(expense);
        click(expense, R.id.service_type);
        pick(2); // 多对多 drops the nurse
        click(expense, R.id.service_type);
        pick(0); // 一对一 again, with no nurse yet
        ShadowToast.reset();
        headRight(expense); // 保存
        // Read without waiting, because the toast is already shown right after the press.
        assertEquals("请选择护工", lastToast());
    }

    @Test
    public void editTheReceiptAndTheRefundReceipt() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = openOrder("2026120101");
        click(detail, R.id.order_bill);
        RecepitModifyActivity receipt = next(detail, RecepitModifyActivity.class);
        headRight(receipt);
        click(receipt, R.id.recepit_date);
        // Moves the first wheel one past its current value, so a real change is made before the
        // discard.
        pick(wheels().get(0).getValue() + 1); // a date, then the edit is discarded
        headBack(receipt);
        headRight(receipt);
        // After the discard, only the receipt number is changed.
        type(receipt.findViewById(R.id.recepit_id), R.id.view_right_edit, "SJ9009");
        headRight(receipt);
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("SJ9009", orderOnServer("2026120101").getAsJsonObject("receiptDetail").get("receiptNumber").getAsString());
        // The server's sign date is empty, so the date picked before the discard was never sent.
        assertEquals("", orderOnServer("2026120101").getAsJsonObject("receiptDetail").get("patientSignDate").getAsString());

        OrderDetailActivity refund = openOrder("2026121307");
        click(refund, R.id.order_bill);
        RecepitRefundModifyActivity refundReceipt = next(refund, RecepitRefundModifyActivity.class);
        typeAfterAFailedSave(refundReceipt, R.id.sign_person, R.id.view_right_edit, "孙强家属",
                () -> right(refundReceipt, R.id.sign_person));
        ShadowToast.reset();
        headRight(refundReceipt);
        waitFor(() -> "修改成功".equals(lastToast()));
        // The refund receipt stores the typed name as its patient signature.
        assertEquals("孙强家属", orderOnServer("2026121307").getAsJsonObject("receiptDetail").get("patientSign").getAsString());
    }

    @Test
    public void deleteOneOfTwoServices() throws Exception {
        login("admin", "123456");
        JsonObject info = orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0).getAsJsonObject().getAsJsonObject("chargeInfo");
        // Adds a second service straight through the server API, starting and ending at the first
        // service's end time, so the order holds two services.
        JsonObject body = new JsonObject();
        body.addProperty("orderId", "2026120101");
        JsonObject service = new JsonObject();
        service.addProperty("beginTime", info.get("endTime").getAsString());
        service.addProperty("endTime", info.get("endTime").getAsString());
        service.addProperty("serviceType", "1");
        service.addProperty("actualTotalPrice", "0");
        body.add("orderServiceInfo", service);
        call("order/add-service", body);

        OrderDetailActivity detail = openOrder("2026120101");
        ServiceInfoActivity second = serviceInfo(detail, 1);
        // The first delete runs offline and fails, leaving the service screen open.
        online(false);
        headRight(second);
        pickAction("删除该条服务明细");
        confirm();
        waitFor(() -> "网络已断开".equals(lastToast()));
        online(true);
        headRight(second); // again: the same service
        pickAction("删除该条服务明细");
        confirm();
        // A successful delete finishes the service screen.
        waitFor(second::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(1, orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").size());
        // The remaining service keeps the first service's begin time, which shows the added second
        // service was the one deleted.
        assertEquals(info.get("beginTime"), orderOnServer("2026120101").getAsJsonArray("orderServiceDetail").get(0)
                .getAsJsonObject().getAsJsonObject("chargeInfo").get("beginTime"));
    }
}
