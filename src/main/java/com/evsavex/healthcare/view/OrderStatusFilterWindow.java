/*
 * Presents a filter panel for orders by status, department (building, floor and office) and a day
 * count, pre-filled from the values the caller passes in. The status and department pickers write
 * their choices into fields and labels, while the day count stays in the edit box until confirm
 * reads it. Reset clears all labels and state but leaves the panel open. Confirm hands the current
 * values to the listener, which is set after construction through `setConfirmListener`, and then
 * closes the panel. Every call to `dismiss` also hides the soft keyboard.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.Utils;

import java.util.List;
import java.util.Map;

public class OrderStatusFilterWindow extends PopupWindow implements View.OnClickListener {
    TextView orderStatusText;
    TextView leftButton;
    TextView rightButton;
    TextView officeText;
    EditText daysEdit;
    Context context;
    OnConfirmListener confirmListener;
    /**
     * An empty or null status shows the placeholder text; reset sets it to the empty string.
     */
    String statusValue;//选择的状态
    /**
     * The three codes start empty but the constructor overwrites them with whatever the caller
     * passes, null included. They are also handed to the department picker as its initial
     * selection.
     */
    String buildCode = "";
    String floorCode = "";
    String officeCode = "";
    String days;
    DataUtils dataUtils;

    /**
     * Display text in the form "building-floor-office", built by the department picker.
     */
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
    /**
     * Status names; the picker's first index maps straight into this list.
     */
    List<String> statusList;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Every argument is stored before `initView` runs, because `initView` reads them to fill the
     * labels and the edit box.
     */
    public OrderStatusFilterWindow(Context context, String statusValue, String buildCode, String floorCode, String officeCode, String days, String officeName) {
        super(context);
        this.context = context;
        this.days = days;
        this.buildCode = buildCode;
        this.floorCode = floorCode;
        this.officeCode = officeCode;
        this.statusValue = statusValue;
        this.officeName = officeName;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_home_filterwindow, null);
        orderStatusText = (TextView) contentView.findViewById(R.id.order_status);
        leftButton = (TextView) contentView.findViewById(R.id.left);
        rightButton = (TextView) contentView.findViewById(R.id.right);
        officeText = (TextView) contentView.findViewById(R.id.office);
        daysEdit = (EditText) contentView.findViewById(R.id.order_days);
        dataUtils = new DataUtils();
        // Keeps the day count free of a leading zero and of non-digits after the first character;
        // the first character itself is not checked here. For example, "12a" becomes "12" once the
        // 'a' at index 2 is deleted.
        daysEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A leading zero followed by more text loses its second character, and the rerun
                // repeats this. So "007" becomes "07" and then "0", and a zero start collapses to
                // a lone "0".
                if (str.startsWith("0") && str.length() > 1) {
                    s.delete(1, 2);
                } else {
                    if (str.length() > 1) {
                        for (int i = 1; i < str.length(); i++) {
                            if (!Utils.isNumeric("" + str.charAt(i))) {
                                // The delete runs this watcher again on the shorter text, which
                                // removes any further ones.
                                s.delete(i, i + 1);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Null or empty incoming values show the placeholder instead of a blank label.
        if (TextUtils.isEmpty(statusValue)) {
            orderStatusText.setText("请选择");
        } else {
            orderStatusText.setText(statusValue);
        }
        if (TextUtils.isEmpty(days)) {
            daysEdit.setText("");
        } else {
            daysEdit.setText(days);
        }
        if (TextUtils.isEmpty(officeName)) {
            officeText.setText("请选择");
        } else {
            officeText.setText(officeName);
        }
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        officeText.setOnClickListener(this);
        orderStatusText.setOnClickListener(this);
        setContentView(contentView);
        // Outside touches do not close this panel. It still takes focus, which the day-count box
        // needs in order to receive keyboard input.
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_status:
                showStatusPicker();
                break;
            // Reset only changes local state and labels; the cleared values reach the caller only
            // if confirm is tapped afterwards.
            case R.id.left:
                orderStatusText.setText("请选择");
                daysEdit.setText("");
                officeText.setText("请选择");
                buildCode = "";
                floorCode = "";
                officeCode = "";
                statusValue = "";
                officeName = "";
                break;
            case R.id.right:
                if (confirmListener != null) {
                    // The day count is read fresh from the edit box and trimmed. Every other value
                    // is whatever the pickers or reset last wrote, or the constructor argument if
                    // nothing changed it.
                    confirmListener.onConfirm(statusValue, buildCode, floorCode, officeCode, daysEdit.getText().toString().trim(), officeName);
                }
                dismiss();
                break;
            case R.id.office:
                showOfficePicker();
                break;
        }
    }

    /**
     * The status list is reloaded on each open, and the current status is passed so the picker can
     * start on it. Nothing changes until the select callback fires, which overwrites both the
     * field and the label.
     */
    private void showStatusPicker() {
        statusList = new DataUtils().getOrderStatus();
        OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
        optionsPickUtil.showOrderStatusView(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                statusValue = statusList.get(options1);
                orderStatusText.setText(statusValue);
            }
        }, statusValue);
    }

    /**
     * Reloads department data on each open: `deptList` holds the coded tree, and `deptTypes` holds
     * the matching name lists under "build", "floor" and "office". The three picker indexes
     * address both in parallel. For example, indexes (1, 0, 2) give names build[1], floor[1][0]
     * and office[1][0][2] joined with '-'. They give codes from `deptList[1]`, its child 0 and
     * that child's child 2.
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

    public interface OnConfirmListener {
        void onConfirm(String status, String buildCode, String floorCode, String officeCode, String days, String officeName);
    }

    /**
     * Hides the keyboard using the edit box's window token before closing, so a keyboard opened
     * for the day count does not stay up after the panel goes. The confirm path and any other call
     * to `dismiss` run this.
     */
    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(daysEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.dismiss();
    }
}
