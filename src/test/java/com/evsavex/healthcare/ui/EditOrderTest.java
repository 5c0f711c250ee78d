package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.PatientActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EditOrderTest extends AppTestBase {

    private OrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitFor(() -> orderId.equals(text(detail, R.id.order_id)));
        return detail;
    }

    private JsonObject order(String orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderid", orderId);
        return call("order/query", body).getAsJsonObject("data");
    }

    private static void headRight(android.app.Activity activity) {
        click(activity.findViewById(R.id.head), R.id.title_right);
    }

    private static void headBack(android.app.Activity activity) {
        click(activity.findViewById(R.id.head), R.id.title_back);
    }

    private static String right(android.app.Activity activity, int row) {
        return ((android.widget.TextView) activity.findViewById(row).findViewById(R.id.view_right)).getText().toString();
    }

    @Test
    public void editPatientAndDiscardAGenderPicked() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = open("2026120202");
        click(detail, R.id.patient_info);
        PatientActivity patient = next(detail, PatientActivity.class);
        assertEquals("女", right(patient, R.id.gander));

        headRight(patient); // 编辑
        click(patient, R.id.gander);
        turn(wheels().get(0), 0); // 男
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("男", right(patient, R.id.gander));
        headBack(patient); // discard
        assertEquals("女", right(patient, R.id.gander));

        headRight(patient);
        type(patient.findViewById(R.id.contact_phone), R.id.view_right_edit, "13911112222");
        headRight(patient); // 保存
        waitFor(() -> "编辑".equals(((android.widget.TextView) patient.findViewById(R.id.title_right)).getText().toString()));
        JsonObject saved = order("2026120202").getAsJsonObject("patientDetail");
        assertEquals("13911112222", saved.get("phone").getAsString());
        assertEquals("女", saved.get("sexName").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
    }

    @Test
    public void editingAnOrderWithRefundsDeletesThemFirst() throws Exception {
        login("admin", "123456");
        OrderDetailActivity detail = open("2026112503");
        click(detail, R.id.patient_info);
        PatientActivity patient = next(detail, PatientActivity.class);
        headRight(patient);
        confirm();
        confirm();
        waitFor(() -> "保存".equals(((android.widget.TextView) patient.findViewById(R.id.title_right)).getText().toString()));
        assertTrue(!order("2026112503").get("refundsFlag").getAsBoolean());
        assertTrue(order("2026121307") == null);
    }
}
