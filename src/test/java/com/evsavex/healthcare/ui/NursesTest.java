/*
 * Drives the nurse list screen against the app's server. openList logs in, switches the main tab
 * host to its third tab and opens the nurse list, and both tests start from that
 * NurseListActivity. The first test pages the list, loses and regains the network, refreshes,
 * places calls and opens two nurses' details. The second searches by name and replays the search
 * from the stored history. The tests keep polling the list returned by rows, so it must follow the
 * adapter's data through every reload.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.NurseDetailActivity;
import com.evsavex.healthcare.ui.activity.NurseListActivity;
import com.evsavex.healthcare.ui.activity.NurseListSearchActivity;
import com.evsavex.healthcare.view.WrapLayout;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NursesTest extends AppTestBase {

    /**
     * Tab index 2 is the one whose content holds R.id.nurse_list. The wait covers that content not
     * being there yet, since clicking earlier would find no view.
     */
    private NurseListActivity openList() {
        MainActivity main = login("admin", "123456");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor(() -> main.findViewById(R.id.nurse_list) != null);
        click(main, R.id.nurse_list);
        return next(main, NurseListActivity.class);
    }

    /**
     * Reads the right-hand text of one labelled row of the detail screen, where row is a row view
     * id such as R.id.name. Every row passed in must contain an R.id.item_right TextView.
     */
    private static String right(NurseDetailActivity detail, int row) {
        return ((TextView) detail.findViewById(row).findViewById(R.id.item_right)).getText().toString();
    }

    @Test
    public void listPagesRefreshesCallsANurseAndOpensHerDetail() {
        NurseListActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.nurse_list);
        List<NurseListResult.Nurse> nurses = rows(recycler);
        // A first page holds 20 nurses. The wait also needs row 0 to be bound, because the later
        // scrolls and clicks go through view holders.
        waitFor(() -> nurses.size() == 20 && recycler.findViewHolderForAdapterPosition(0) != null);
        // Going offline before scrolling to the end makes the next-page request fail, and the
        // offline toast is how the test sees that failure.
        online(false);
        recycler.scrollToPosition(19); // the last row asks for the next page, which fails
        waitFor(() -> "网络已断开".equals(lastToast()));
        // The failed page must leave pull-to-refresh enabled, otherwise the refresh below could
        // not be triggered by the user.
        assertTrue(list.findViewById(R.id.refresh).isEnabled());
        online(true);
        list.onRefresh(); // pull to refresh, which the failed page left enabled; its reply rebinds
        waitFor(() -> nurses.size() == 21);
        list.onRefresh(); // pull to refresh: page 1 again
        waitFor(() -> nurses.size() == 20);
        // After the page-1 reload the old holder for row 0 may be gone, so the test scrolls back
        // and waits until row 0 is bound again before clicking it.
        recycler.scrollToPosition(0);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);

        // Granting CALL_PHONE up front lets the phone click go through the confirm dialog to an
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone).performClick();
        confirm();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Row 0's number ends in 1 and row 1's in 2, so the number identifies which nurse was
        // called.
        assertEquals("tel:13700000001", call.getDataString());

        // Row 1 is 陈静, who has no nursing certificate, has liability insurance and two pieces of
        // equipment. Her detail arrives asynchronously, and the call button turning visible marks
        // that it has loaded.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        NurseDetailActivity detail = next(list, NurseDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.call).getVisibility() == View.VISIBLE);
        assertEquals("陈静", right(detail, R.id.name));
        assertEquals("无", right(detail, R.id.nursing_cert));
        assertEquals("有", right(detail, R.id.liabilityInsurance));
        WrapLayout equipment = detail.findViewById(R.id.wrap_layout);
        assertEquals(2, equipment.getChildCount());
        assertEquals("血糖仪", ((TextView) equipment.getChildAt(1)).getText().toString());
        assertEquals("江苏", right(detail, R.id.province));
        assertEquals("工商银行城东支行", right(detail, R.id.bank_branch));
        assertEquals("2027-12-31", right(detail, R.id.health_card_date));
        click(detail, R.id.call);
        confirm();
        assertEquals("tel:13700000002", shadowOf(detail).getNextStartedActivity().getDataString());

        // Row 0's nurse has no equipment, so her detail hides the wrap layout entirely instead of
        // showing it empty.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        NurseDetailActivity noEquipment = next(list, NurseDetailActivity.class);
        waitFor(() -> noEquipment.findViewById(R.id.call).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noEquipment.findViewById(R.id.wrap_layout).getVisibility());
    }

    @Test
    public void searchFindsNursesAndKeepsHistory() {
        NurseListActivity list = openList();
        click(list, R.id.home_searchview);
        NurseListSearchActivity search = next(list, NurseListSearchActivity.class);
        List<NurseListResult.Nurse> found = rows(search.findViewById(R.id.nurse_list));
        waitFor(() -> found.size() == 20); // the first page of every nurse, loaded on opening
        EditText box = search.findViewById(R.id.searchview);
        box.setText("刘");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "刘" replaces the 20 rows with the single nurse 刘强.
        waitFor(() -> found.size() == 1 && "刘强".equals(found.get(0).getWorkerName()));

        // A second activity started with the same intent has none of the first one's state.
        // Finding "刘" in its history shows that the query was stored.
        NurseListSearchActivity again = start(NurseListSearchActivity.class, search.getIntent());
        List<NurseListResult.Nurse> foundAgain = rows(again.findViewById(R.id.nurse_list));
        waitFor(() -> foundAgain.size() == 20);
        clickText(again.findViewById(R.id.search_history), "刘");
        // Tapping the history entry runs the search again, taking the list from 20 rows back to 1.
        waitFor(() -> foundAgain.size() == 1);
    }
}
