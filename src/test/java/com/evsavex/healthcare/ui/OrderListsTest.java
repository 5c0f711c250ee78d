/*
 * Checks the order lists on the home tab, the orders tab and the search screen: page tabs,
 * sorting, filtering, paging, search with history, and recovery after losing the network. Each
 * list lives in a ViewPager page, and pageRows reads the rows of whichever page is current. Rows
 * arrive from the server after every change, so the tests wait on the list of patient names. Sort
 * and filter act through popups that latestPopup returns, and a filter stays applied when the
 * pager moves to another tab.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.OrderSearchActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderListsTest extends AppTestBase {

    /**
     * Maps rows to patient names in list order, so a whole list and its order can be compared with
     * one List.of.
     */
    private static List<String> names(List<OrderInfo> rows) {
        List<String> names = new ArrayList<>();
        for (OrderInfo row : rows) names.add(row.getPatientName());
        return names;
    }

    /**
     * Clicks entry index of the sort popup's list, passing the index as both position and id. The
     * row view at that index must already exist in the list.
     */
    private static void pickSort(int index) {
        ListView list = latestPopup().getContentView().findViewById(R.id.sort_list);
        list.performItemClick(list.getChildAt(index), index, index);
    }

    /**
     * Reads only the page shown at the moment of the call, so it must be called again after each
     * setCurrentItem.
     */
    private static List<OrderInfo> pageRows(ViewPager pager) {
        return rows(currentPage(pager).findViewById(R.id.home_orders_list));
    }

    @Test
    public void homeTabsSortFilterAndOpenAnOrder() {
        MainActivity main = login("admin", "123456");
        ViewPager pager = main.findViewById(R.id.orders_pager);
        List<OrderInfo> toCharge = pageRows(pager);
        waitFor(() -> names(toCharge).equals(List.of("赵丽", "李明")));

        waitForSpinner(currentPage(pager));
        click(main, R.id.sort_layout);
        pickSort(4); // amount, low to high
        // Sorting by amount from low to high reverses the default order of 赵丽 then 李明.
        waitFor(() -> names(toCharge).equals(List.of("李明", "赵丽")));

        waitForSpinner(currentPage(pager));
        click(main, R.id.filter_layout);
        View filter = latestPopup().getContentView();
        EditText days = filter.findViewById(R.id.order_days);
        days.setText("4ab"); // what follows the first character must be digits
        assertEquals("4", days.getText().toString());
        filter.findViewById(R.id.right).performClick();
        // With the 4-day filter applied only 赵丽 remains on the to-charge page.
        waitFor(() -> names(toCharge).equals(List.of("赵丽")));

        pager.setCurrentItem(1); // to renew: paid orders still running
        List<OrderInfo> toRenew = pageRows(pager);
        waitFor(() -> names(toRenew).equals(List.of("李明")));

        pager.setCurrentItem(0);
        RecyclerView list = currentPage(pager).findViewById(R.id.home_orders_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Page 0 still has the filter, so its first row is 赵丽's order, 2026120202.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        TextView orderId = detail.findViewById(R.id.order_id);
        waitFor(() -> "2026120202".contentEquals(orderId.getText()));
    }

    @Test
    public void searchFromHomeKeepsHistory() {
        MainActivity main = login("admin", "123456");
        click(main, R.id.home_searchview);
        OrderSearchActivity search = next(main, OrderSearchActivity.class);
        EditText box = search.findViewById(R.id.searchview);
        box.setText("赵");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<OrderInfo> found = pageRows(search.findViewById(R.id.orders_pager));
        waitFor(() -> names(found).equals(List.of("赵丽")));

        // A fresh activity on the same intent must offer "赵" from the stored history and find the
        // same patient.
        OrderSearchActivity again = start(OrderSearchActivity.class, search.getIntent());
        clickText(again.findViewById(R.id.search_history), "赵");
        List<OrderInfo> foundAgain = pageRows(again.findViewById(R.id.orders_pager));
        waitFor(() -> names(foundAgain).equals(List.of("赵丽")));
    }

    @Test
    public void searchFromOrdersFindsCancelledOrders() {
        MainActivity main = login("admin", "123456");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.findViewById(R.id.order_add) != null);
        click(main, R.id.home_searchview);
        OrderSearchActivity search = next(main, OrderSearchActivity.class);
        EditText box = search.findViewById(R.id.searchview);
        box.setText("吴");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.orders_pager);
        List<OrderInfo> found = pageRows(pager);
        waitFor(() -> names(found).equals(List.of("吴刚")));

        waitForSpinner(currentPage(pager));
        box.setText("无此人");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = currentPage(pager).findViewById(R.id.no_order_content);
        // A search with no match must empty the list and show the no-content text, not leave the
        // earlier rows.
        waitFor(() -> found.isEmpty() && empty.isShown());
        assertEquals("抱歉，没有找到您搜的内容", empty.getText().toString());
    }

    @Test
    public void ordersTabsPageSortFilterAndRecoverFromOffline() throws Exception {
        MainActivity main = login("admin", "123456");
        // Twenty added drafts fill a first page of 20. Loading the next page brings 27 in all,
        // because 7 orders already existed on this tab.
        for (int i = 0; i < 20; i++) addDraftOrder("病人" + i);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.findViewById(R.id.order_add) != null);
        ViewPager pager = main.findViewById(R.id.orders_pager);
        RecyclerView list = currentPage(pager).findViewById(R.id.home_orders_list);
        List<OrderInfo> all = rows(list);
        waitFor(() -> all.size() == 20);
        list.scrollToPosition(19); // the last row asks for the next page
        waitFor(() -> all.size() == 27);

        pager.setCurrentItem(6);
        // Page 6 holds only 吴刚, and page 5 a single order of type "3".
        waitFor(() -> names(pageRows(pager)).equals(List.of("吴刚")));
        pager.setCurrentItem(5);
        waitFor(() -> pageRows(pager).size() == 1 && "3".equals(pageRows(pager).get(0).getOrderType()));
        pager.setCurrentItem(0);
        waitForSpinner(currentPage(pager));
        click(main, R.id.sort_layout);
        pickSort(1); // amount, high to low
        waitFor(() -> !all.isEmpty() && "赵丽".equals(all.get(0).getPatientName())); // the list, still at its end, may ask for page 2

        waitForSpinner(currentPage(pager));
        click(main, R.id.filter_layout);
        View filter = latestPopup().getContentView();
        filter.findViewById(R.id.order_type).performClick();
        pick(1); // 续费
        filter.findViewById(R.id.right).performClick();
        // Picking 续费 leaves one order of type "2", the renewal type that the renewal test also
        // asserts.
        waitFor(() -> all.size() == 1 && "2".equals(all.get(0).getOrderType()));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active NetworkInfo is kept so the same one can be restored after being cleared.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pager.setCurrentItem(2); // to serve, under the same filter: the renewal of 李明's order
        View toServe = currentPage(pager);
        // Without a network, switching pages shows the error layout instead of rows. try_again,
        // pressed after restoring the network, reloads the page and hides the layout.
        waitFor(() -> toServe.findViewById(R.id.net_error_layout).getVisibility() == View.VISIBLE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(toServe, R.id.try_again);
        waitFor(() -> names(pageRows(pager)).equals(List.of("李明")));
        assertEquals(View.GONE, toServe.findViewById(R.id.net_error_layout).getVisibility());
    }
}
