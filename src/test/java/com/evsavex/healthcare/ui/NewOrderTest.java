/*
 * Creates orders through the steps started from the order tab's add button: patient, ward, then
 * expense, with an optional receipt step. The helpers walk each step and check the validation
 * toast for each missing field before filling it. Picked nurses are passed back through the
 * screens that opened them, in reverse order. Each test ends by returning to the main screen and
 * reading the new order at the top of the current orders page, which grows to eight rows.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.ui.activity.ExpenseCompleteActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.NurseMoneyComplectActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.PatientActivity;
import com.evsavex.healthcare.ui.activity.OrderAddPatientActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectSearchActivity;
import com.evsavex.healthcare.ui.activity.QuittanceActivity;
import com.evsavex.healthcare.ui.activity.ServiceRemarkActivity;
import com.evsavex.healthcare.bean.NurseSelectInfo;
import android.view.inputmethod.EditorInfo;
import com.evsavex.healthcare.ui.activity.WardInfoActivity;
import java.util.List;
import org.junit.Test;

public class NewOrderTest extends AppTestBase {

    /**
     * Set by patientStep and read by allOrders and returnTo, so patientStep must run first in
     * every test.
     */
    private MainActivity main;

    /**
     * Logs in, opens the add screen from tab 1 and fills the patient form, first checking that an
     * empty name and a seven-digit phone are refused. Leaves the valid form unsubmitted, so each
     * test chooses how to continue.
     */
    private OrderAddPatientActivity patientStep() {
        main = login("admin", "123456");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.findViewById(R.id.order_add) != null);
        click(main, R.id.order_add);
        OrderAddPatientActivity patient = next(main, OrderAddPatientActivity.class);
        click(patient, R.id.next);
        assertEquals("请输入病人姓名", lastToast());
        type(patient.findViewById(R.id.patient), R.id.view_right_edit, "钱多");
        click(patient, R.id.gander);
        pick(1); // 女
        type(patient.findViewById(R.id.contact_phone), R.id.view_right_edit, "1380000");
        click(patient, R.id.next);
        assertEquals("请输入正确的手机号", lastToast());
        type(patient.findViewById(R.id.contact_phone), R.id.view_right_edit, "13800001111");
        return patient;
    }

    /** Ward step: illness grade, building/floor/office and bed. */
    private static ExpenseCompleteActivity wardStep(WardInfoActivity ward) {
        click(ward, R.id.next);
        assertEquals("请选择病情等级", lastToast());
        click(ward, R.id.illness_level);
        pick(1); // 二级
        click(ward, R.id.administrative_office);
        pick(1, 0, 1); // 2号楼 1层 神经科
        type(ward.findViewById(R.id.bed_number), R.id.view_right_edit, "7");
        click(ward, R.id.next);
        ExpenseCompleteActivity expense = next(ward, ExpenseCompleteActivity.class);
        waitForPrices(expense, "220.0"); // 二级 一对一
        return expense;
    }

    /** Picks a free nurse for the given nurse row. */
    private static void pickNurse(ExpenseCompleteActivity expense, int nurseRow, int row) {
        click(expense, nurseRow);
        NurseMoneyComplectActivity money = next(expense, NurseMoneyComplectActivity.class);
        click(money, R.id.nurse_select);
        NurseSelectActivity select = next(money, NurseSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.nurse_list);
        // Waits until the list has laid out the row at that adapter position before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Results travel back in reverse order of opening: from the list to the pay screen, then
        // from the pay screen to the expense step.
        resultTo(money, select);
        click(money, R.id.submit);
        resultTo(expense, money);
    }

    /** Picks the first nurse found by name for the first nurse row. */
    private static void searchNurse(ExpenseCompleteActivity expense, String name) {
        click(expense, R.id.nurse_first);
        NurseMoneyComplectActivity money = next(expense, NurseMoneyComplectActivity.class);
        click(money, R.id.nurse_select);
        NurseSelectActivity select = next(money, NurseSelectActivity.class);
        click(select, R.id.home_searchview);
        NurseSelectSearchActivity search = next(select, NurseSelectSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.nurse_list);
        // found is read again inside the waits below, so it follows the list as it reloads.
        List<NurseSelectInfo> found = rows(list);
        waitFor(() -> found.size() == 4); // the working nurses, loaded on opening
        EditText box = search.findViewById(R.id.searchview);
        box.setText(name);
        // Sends the keyboard's search action, which runs the search for the typed name.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one match is expected for the given name.
        waitFor(() -> found.size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the pick back through search, select and the pay screen to the expense step.
        resultTo(select, search);
        resultTo(money, select);
        click(money, R.id.submit);
        resultTo(expense, money);
    }

    private List<OrderInfo> allOrders() {
        // Reads the orders list on the pager's current page.
        return rows(currentPage(main.findViewById(R.id.orders_pager)).findViewById(R.id.home_orders_list));
    }

    @Test
    public void newOrderThroughPatientWardAndExpenseSteps() {
        OrderAddPatientActivity patient = patientStep();
        click(patient, R.id.next);
        ExpenseCompleteActivity expense = wardStep(next(patient, WardInfoActivity.class));
        // Skips the receipt step, so here the submit leads straight to creation.
        noReceipt(expense);
        click(expense, R.id.submit);
        assertEquals("请选择护工", lastToast());
        click(expense, R.id.service_type);
        pick(1); // 二对一
        // Choosing 二对一 raises the daily price from 220.0 to 380.0.
        waitForPrices(expense, "380.0");
        pickNurse(expense, R.id.nurse_second, 0); // the second nurse first
        // List row 1 goes to the first nurse row, which is picked after the second.
        pickNurse(expense, R.id.nurse_first, 1);
        click(expense, R.id.submit);
        waitFor(() -> dialogShows("订单创建成功"));

        returnTo(main);
        List<OrderInfo> orders = allOrders();
        // Waits for eight orders with the new patient first.
        waitFor(() -> orders.size() == 8 && "钱多".equals(orders.get(0).getPatientName()));
        assertEquals("2号楼1层 神经科", orders.get(0).getDepartmentFBname());
        assertEquals("2", orders.get(0).getOrderStatus()); // starts at the next whole hour
        assertEquals("陈静、李芳", orders.get(0).getWorkerNames()); // the first nurse leads
    }

    @Test
    public void newOrderWithAReceipt() {
        OrderAddPatientActivity patient = patientStep();
        click(patient, R.id.next);
        WardInfoActivity ward = next(patient, WardInfoActivity.class);
        ExpenseCompleteActivity left = wardStep(ward);
        click(left, R.id.service_type);
        pick(1); // 二对一, kept for the next visit without any nurse
        waitForPrices(left, "380.0");
        // Leaving the expense step and returning from the ward step keeps the chosen service type,
        // so the second nurse row stays visible.
        headBack(left);
        click(ward, R.id.next);
        ExpenseCompleteActivity expense = next(ward, ExpenseCompleteActivity.class);
        assertEquals(View.VISIBLE, expense.findViewById(R.id.nurse_second).getVisibility());
        click(expense, R.id.service_type);
        pick(0); // back to 一对一
        waitForPrices(expense, "220.0");
        // On this step, the header's right button opens the remark screen.
        headRight(expense);
        ServiceRemarkActivity remark = next(expense, ServiceRemarkActivity.class);
        type(remark.findViewById(R.id.remark), R.id.remark_edit, "需要陪护");
        click(remark, R.id.submit);
        resultTo(expense, remark);
        searchNurse(expense, "刘");
        click(expense, R.id.submit);
        // Without noReceipt, the submit opens the receipt step, which requires a receipt number.
        QuittanceActivity receipt = next(expense, QuittanceActivity.class);
        click(receipt, R.id.submit);
        assertEquals("请输入收据编号", lastToast());
        type(receipt.findViewById(R.id.quittance_id), R.id.center_edit, "SJ3003");
        click(receipt, R.id.submit);
        waitFor(() -> dialogShows("订单创建成功"));
        returnTo(main);
        List<OrderInfo> orders = allOrders();
        waitFor(() -> orders.size() == 8 && "SJ3003".equals(orders.get(0).getReceiptNumber()));
        assertEquals("刘强", orders.get(0).getWorkerNames());
    }

    @Test
    public void temporarySaveKeepsADraft() {
        OrderAddPatientActivity patient = patientStep();
        // The header's right button on the patient step saves a draft without the later steps.
        headRight(patient);
        waitFor(() -> dialogShows("订单保存成功"));
        returnTo(main);
        List<OrderInfo> orders = allOrders();
        // The draft shows status 1 and keeps the 女 gender picked in the patient step, both in the
        // list and on its patient screen.
        waitFor(() -> orders.size() == 8 && "1".equals(orders.get(0).getOrderStatus()));
        assertEquals("女", orders.get(0).getSexName());
        OrderDetailActivity draft = openOrder(orders.get(0).getOrderId());
        click(draft, R.id.patient_info);
        PatientActivity draftPatient = next(draft, PatientActivity.class);
        assertEquals("女", ((TextView) draftPatient.findViewById(R.id.gander).findViewById(R.id.view_right)).getText().toString());
    }
}
