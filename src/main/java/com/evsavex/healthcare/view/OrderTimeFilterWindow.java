/*
 * Presents a filter panel for orders by start date, end date, department (building, floor and
 * office) and order type, pre-filled from the caller's values. The date, department and type
 * pickers each write their choice into a field and its label. The shared `selectingStart` flag is
 * set by whichever date label was tapped, and it tells the single date callback which end of the
 * range it is filling. Reset clears everything without closing. Confirm passes the current state
 * to the listener set through `setConfirmListener` and then closes.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.TimePickUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderTimeFilterWindow extends PopupWindow implements View.OnClickListener {
    TextView startTimeText;
    TextView endTimeText;
    TextView leftButton;
    TextView rightButton;
    TextView officeText;
    TextView orderTypeText;
    Context context;
    OnFilterConfirmListener confirmListener;
    /**
     * Set in `onClick` just before `showDatePicker`, then read both by the picker and inside its
     * callback.
     */
    boolean selectingStart;
    /**
     * A null calendar means no date is chosen: the label shows the placeholder and null is passed
     * on confirm.
     */
    Calendar startCalendar;//开始时间
    Calendar endCalendar;//结束时间
    String orderType;//选择的类型
    /**
     * The codes start empty but the constructor overwrites them with the caller's values, null
     * included. They also seed the department picker's initial selection.
     */
    String buildCode = "";
    String floorCode = "";
    String officeCode = "";
    String officeName;
    /**
     * Name lists filled by `showOfficePicker` that run parallel to `deptList`: buildings indexed
     * [b], floors [b][f] and offices [b][f][o].
     */
    List<String> buildNames;
    List<List<String>> floorNames;
    List<List<List<String>>> officeNames;
    Map deptTypes;
    List<DeptInfoChildren> deptList;
    List<String> orderTypeList;

    public void setConfirmListener(OnFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Every argument is stored before `initView`, because `initView` reads them to fill the
     * labels.
     */
    public OrderTimeFilterWindow(Context context, Calendar startCalendar, Calendar endCalendar, String buildCode, String floorCode, String officeCode,
                                 String orderType, String officeName) {
        super(context);
        this.context = context;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.buildCode = buildCode;
        this.floorCode = floorCode;
        this.officeCode = officeCode;
        this.orderType = orderType;
        this.officeName = officeName;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_order_filterwindow, null);
        startTimeText = (TextView) contentView.findViewById(R.id.start_time);
        endTimeText = (TextView) contentView.findViewById(R.id.end_time);
        leftButton = (TextView) contentView.findViewById(R.id.left);
        rightButton = (TextView) contentView.findViewById(R.id.right);
        officeText = (TextView) contentView.findViewById(R.id.office);
        orderTypeText = (TextView) contentView.findViewById(R.id.order_type);
        // Dates are shown through `DateUtils.formatDate`; a null calendar or an empty string gets
        // the placeholder text.
        if (startCalendar != null) {
            startTimeText.setText(DateUtils.formatDate(startCalendar.getTime()));
        } else {
            startTimeText.setText("请选择");
        }
        if (endCalendar != null) {
            endTimeText.setText(DateUtils.formatDate(endCalendar.getTime()));
        } else {
            endTimeText.setText("请选择");
        }
        if (TextUtils.isEmpty(orderType)) {
            orderTypeText.setText("请选择");
        } else {
            orderTypeText.setText(orderType);
        }
        if (TextUtils.isEmpty(officeName)) {
            officeText.setText("请选择");
        } else {
            officeText.setText(officeName);
        }
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        officeText.setOnClickListener(this);
        orderTypeText.setOnClickListener(this);
        setContentView(contentView);
        // Outside touches do not close this panel; focus and a background are set as for the other
        // popups.
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                selectingStart = true;
                showDatePicker(startTimeText);
                break;
            case R.id.end_time:
                selectingStart = false;
                showDatePicker(endTimeText);
                break;
            // Reset nulls both calendars and empties every string, but the caller only sees this
            // if confirm is tapped afterwards.
            case R.id.left:
                startTimeText.setText("请选择");
                endTimeText.setText("请选择");
                officeText.setText("请选择");
                orderTypeText.setText("请选择");
                startCalendar = null;
                endCalendar = null;
                buildCode = "";
                floorCode = "";
                officeCode = "";
                orderType = "";
                officeName = "";
                break;
            case R.id.right:
                if (confirmListener != null) {
                    // The calendars go out as held and may be null. After a start date has pulled
                    // the end forward, they may also be the same object.
                    confirmListener.onConfirm(startCalendar, endCalendar, buildCode, floorCode, officeCode, orderType, officeName);
                }
                dismiss();
                break;
            case R.id.office:
                showOfficePicker();
                break;
            case R.id.order_type:
                showOrderTypePicker();
                break;
        }
    }

    /**
     * The type list is reloaded on each open, and the current type seeds the picker. A pick
     * overwrites both the field and the label.
     */
    private void showOrderTypePicker() {
        orderTypeList = new DataUtils().getOrderTypes();
        OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
        optionsPickUtil.showOrderTypeView(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                orderType = orderTypeList.get(options1);
                orderTypeText.setText(orderType);
            }
        }, orderType);
    }

    /**
     * Opens the range picker with both current dates and the `selectingStart` flag. Each pick
     * builds a fresh Calendar from the chosen date for whichever end is being set.
     */
    private void showDatePicker(final TextView textView) {
        TimePickUtil timePickUtil = new TimePickUtil();
        timePickUtil.showRangeDateView(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (selectingStart) {
                    startCalendar = Calendar.getInstance();
                    startCalendar.setTime(date);
                    startTimeText.setText(DateUtils.formatDate(date));
                    // If the new start falls after the current end, the end is moved up to it. For
                    // example, a start of the 10th with an end of the 5th leaves both on the 10th.
                    // Both fields then refer to one Calendar object.
                    if (endCalendar != null) {
                        if (endCalendar.before(startCalendar)) {
                            endCalendar = startCalendar;
                            endTimeText.setText(DateUtils.formatDate(endCalendar.getTime()));
                        }
                    }
                } else {
                    endCalendar = Calendar.getInstance();
                    endCalendar.setTime(date);
                    endTimeText.setText(DateUtils.formatDate(date));
                }
            }
        }, startCalendar, endCalendar, selectingStart);
    }

    /**
     * Reloads department data on each open and reads names and codes with the same three indexes.
     * For example, (1, 0, 2) joins build[1], floor[1][0] and office[1][0][2] with '-', and takes
     * codes from `deptList[1]` down through child 0 to its child 2.
     */
    private void showOfficePicker() {
        DataUtils dataUtils = new DataUtils();
        deptList = dataUtils.getDeptObj();
        deptTypes = dataUtils.getDeptTypes();
        buildNames = (List<String>) deptTypes.get("build");
        floorNames = (List<List<String>>) deptTypes.get("floor");
        officeNames = (List<List<List<String>>>) deptTypes.get("office");
        final OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
        optionsPickUtil.showDeptView(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                officeName = buildNames.get(options1) + "-" + floorNames.get(options1).get(option2) + "-" + officeNames.get(options1).get(option2).get(options3);
                officeText.setText(officeName);
                buildCode = deptList.get(options1).getValue();
                floorCode = deptList.get(options1).getChildren().get(option2).getValue();
                officeCode = deptList.get(options1).getChildren().get(option2).getChildren().get(options3).getValue();
            }
        }, buildCode, floorCode, officeCode);
    }

    /**
     * `start` and `end` may be null. The strings are empty after a reset, or whatever the
     * constructor received if left untouched.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(Calendar start, Calendar end, String buildCode, String floorCode, String officeCode, String type, String officeName);
    }
}
