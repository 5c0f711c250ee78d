/*
 * Builds and shows wheel pickers for form fields, one method per field. Each method asks a new
 * DataUtils for the displayed labels and turns the caller's current value into a starting index.
 * It then builds an OptionsPickerView with text size 16 and the caller's listener, loads the
 * labels and shows it. Code-valued fields find the index by mapping a code to its name through a
 * parallel object list; label-valued fields match the labels directly. When nothing matches, index
 * 0 is used.
 */
package com.evsavex.healthcare.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.listener.CustomListener;

import java.util.List;
import java.util.Map;

public class OptionsPickUtil {

    /**
     * Opens the service type picker on the entry whose code equals defaultValue, or on the first
     * entry if none does.
     */
    public void showServiceTypeView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getServiceType();
        List<SpinnerItemInfo> realDataHolder = dataUtils.getServiceTypeObj();
        for (SpinnerItemInfo obj : realDataHolder) {

            // defaultValue is a code, not a label. It is mapped to its display name, and that name
            // is then looked up in the label list. The outer loop does not break, so the last
            // matching code wins. Every getValue() must be non-null.
            if (obj.getValue().equals(defaultValue)) {
                String name = obj.getName();
                for (int i = 0; i < dataHolder.size(); i++) {
                    if (dataHolder.get(i).equals(name)) {
                        selectIndex = i;
                        break;
                    }
                }

            }
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).setTextSize(16).build();
        // Here the selection is set on the built view after setPicker, while most other
        // single-wheel pickers pass it to the builder.
        pvOptions.setPicker(dataHolder);
        pvOptions.setSelectOptions(selectIndex);
        pvOptions.show();
    }

    /**
     * Disease picker, using the same code-to-name-to-index lookup as the service type picker, with
     * the selection passed through the builder.
     */
    public void showDiseaseView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getDiseases();
        List<SpinnerItemInfo> realDataHolder = dataUtils.getDiseasesObj();
        for (SpinnerItemInfo obj : realDataHolder) {

            if (obj.getValue().equals(defaultValue)) {
                String name = obj.getName();
                for (int i = 0; i < dataHolder.size(); i++) {
                    if (dataHolder.get(i).equals(name)) {
                        selectIndex = i;
                        break;
                    }
                }

            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.show();
    }

    /**
     * Sex picker: a defaultValue equal to the second label gives selectIndex 1; a value that
     * equals no label leaves it at 0.
     */
    public void showSexView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getSexList();
        for (int i = 0; i < dataHolder.size(); i++) {
            // Unlike the code-based pickers, this one compares defaultValue directly against the
            // displayed labels.
            if (dataHolder.get(i).equals(defaultValue)) {
                selectIndex = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.show();
    }

    /**
     * Recharge type picker, using the same code lookup as the service type picker.
     */
    public void showRechargeView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getRechargeTypes();
        List<SpinnerItemInfo> realDataHolder = dataUtils.getRechargeTypesObj();
        for (SpinnerItemInfo obj : realDataHolder) {

            if (obj.getValue().equals(defaultValue)) {
                String name = obj.getName();
                for (int i = 0; i < dataHolder.size(); i++) {
                    if (dataHolder.get(i).equals(name)) {
                        selectIndex = i;
                        break;
                    }
                }

            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.show();
    }


    /**
     * Three linked wheels: building, then the floors of that building, then the offices of that
     * floor. Each level's index is found as in the single pickers, by code then name, and it
     * narrows the objects searched at the next level.
     */
    public void showDeptView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String buildValue, String floorValue, String officeValue) {
        int buildIndex = 0, floorIndex = 0, officeIndex = 0;
        DataUtils dataUtils = new DataUtils();
        // The map holds three label structures: 'build' is a list of names, 'floor' is one list
        // per building, and 'office' is one list per building of lists per floor. They are read as
        // floors[b] and offices[b][f].
        Map<String, List> dataHolder = dataUtils.getDeptTypes();
        List<String> builds = dataHolder.get("build");
        List<List> floors = dataHolder.get("floor");
        List<List> offices = dataHolder.get("office");

        // realBuildDataHolder is indexed with the position found in the builds labels, so it must
        // list buildings in the same order as builds.
        List<DeptInfoChildren> realBuildDataHolder = dataUtils.getDeptObj();
        for (DeptInfoChildren build : realBuildDataHolder) {
            if (build.getValue().equals(buildValue)) {
                String buildName = build.getName();
                for (int i = 0; i < builds.size(); i++) {
                    String buildStr = builds.get(i);
                    if (buildStr.equals(buildName)) {
                        buildIndex = i;
                        break;
                    }
                }

            }
        }

        // When buildValue matches nothing, buildIndex stays 0 and the floors of the first building
        // are searched.
        List<DeptInfoChildren>  floorObjs = realBuildDataHolder.get(buildIndex).getChildren();
        List<DeptInfoChildren> officeObjs = null;

        for(DeptInfoChildren floor : floorObjs){
            if (floor.getValue().equals(floorValue)) {
                String floorName = floor.getName();
                // The floor name is matched only within the chosen building's label row, so
                // floorIndex is a position inside that building.
                for (int i = 0; i < floors.get(buildIndex).size(); i++) {
                    String floorStr = (String)floors.get(buildIndex).get(i);
                    if (floorStr.equals(floorName)) {
                        floorIndex = i;
                        break;
                    }
                }

            }
        }

        // Example: a building at index 1 and a floor at index 2 give officeObjs from that floor's
        // children and office labels from offices[1][2].
        officeObjs = floorObjs.get(floorIndex).getChildren();

        for (DeptInfoChildren office : officeObjs) {
            if (office.getValue().equals(officeValue)) {
                String officeName = office.getName();
                for (int i = 0; i < ((List) offices.get(buildIndex).get(floorIndex)).size(); i++) {
                    String officeUnit =(String) ((List) offices.get(buildIndex).get(floorIndex)).get(i);
                    if (officeUnit.equals(officeName)) {
                        officeIndex = i;
                        break;
                    }
                }

            }
        }

        // All three indices are applied together through the builder, and cyclic is turned on for
        // this picker.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(buildIndex, floorIndex, officeIndex)
                .setCyclic(true)
                .build();
        pvOptions.setPicker(builds, floors, offices);
        pvOptions.show();
    }

    /**
     * 显示订单类型
     */
    public void showOrderTypeView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        // Order type picker: defaultValue is compared with the labels themselves, not with a code.
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getOrderTypes();
        for (int i = 0; i < dataHolder.size(); i++) {
            if (dataHolder.get(i).equals(defaultValue)) {
                selectIndex = i;
                break;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(selectIndex)
                .setCyclic(true)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.show();
    }

    /**
     * Worker picker using the code lookup. Like the service type picker, it sets the selection on
     * the built view after setPicker.
     */
    public void showWorkersView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getWorks();
        List<SpinnerItemInfo> realDataHolder = dataUtils.getWorksObj();
        for (SpinnerItemInfo obj : realDataHolder) {

            if (obj.getValue().equals(defaultValue)) {
                String name = obj.getName();
                for (int i = 0; i < dataHolder.size(); i++) {
                    if (dataHolder.get(i).equals(name)) {
                        selectIndex = i;
                        break;
                    }
                }

            }
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.setSelectOptions(selectIndex);
        pvOptions.show();
    }

    /**
     * Age picker that matches defaultValue against the age labels directly, with cyclic on.
     */
    public void showAgeView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getAges();
        for (int i = 0; i < dataHolder.size(); i++) {
            if (dataHolder.get(i).equals(defaultValue)) {
                selectIndex = i;
                break;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                      .setTextSize(16)
                .setSelectOptions(selectIndex)
                .setCyclic(true)
                .build();
        pvOptions.setPicker(dataHolder);

        pvOptions.show();
    }

    /**
     * 显示订单状态类型
     */
    public void showOrderStatusView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        // Order status picker that matches on the label text, not on an order status code.
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getOrderStatus();
        for (int i = 0; i < dataHolder.size(); i++) {
            if (dataHolder.get(i).equals(defaultValue)) {
                selectIndex = i;
                break;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTextSize(16)
                .setSelectOptions(selectIndex)
                .setCyclic(true)
                .build();
        pvOptions.setPicker(dataHolder);
        pvOptions.show();
    }

    /**
     * 显示服务时间类型
     */
    public void showServiceTimeView(Context context, OptionsPickerView.OnOptionsSelectListener listener, String defaultDayValue,String defaultHourValue) {
        //条件选择器
        DataUtils dataUtils = new DataUtils();
        // 'day' holds the day labels, and 'hour' holds one list of hour labels per day, indexed by
        // the day's position.
        Map<String, List> dataHolder = dataUtils.getServiceTime();
        List<String > days = dataHolder.get("day");
        List<List > hours = dataHolder.get("hour");
        int selectIndexDay = days.indexOf(defaultDayValue);
        // The hour is looked up in the row of the matched day, or in row 0 when the day is
        // missing. Only after that are both -1 results clamped to 0. Example: an unknown day with
        // an hour label at position 3 of row 0 gives (0, 3); a day at position 2 with an unknown
        // hour gives (2, 0).
        int selectIndexHour = hours.get(selectIndexDay == -1?0:selectIndexDay).indexOf(defaultHourValue);// 时间
        selectIndexDay = selectIndexDay == -1 ? 0: selectIndexDay;
        selectIndexHour = selectIndexHour == -1 ? 0: selectIndexHour;
        // The custom layout brings its own confirm and cancel buttons, so
        // pickerview_custom_options must contain views with the IDs btnSubmit and btnCancel.
        CustomListener customerListener = new CustomListener() {

            @Override
            public void customLayout(View v) {
                final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The handlers read the pvCustomOptions field at click time, after it has
                        // been assigned below, which is why they use the field and not a local.
                        // Confirm calls returnData and then dismisses; cancel only dismisses.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        };
        // Labels go after the day and hour wheels; the third label is empty because only two
        // wheels are loaded.
        pvCustomOptions = new OptionsPickerView.Builder(context, listener)
                    .setLayoutRes(R.layout.pickerview_custom_options, customerListener)
                    .setTextSize(16)
                    .setSelectOptions(selectIndexDay, selectIndexHour)
                    .setLabels("天", "小时", "")
                    .build();
        pvCustomOptions.setPicker(days, hours);

        pvCustomOptions.show();

    }

    /**
     * 组信息
     */
    public void showGroupView(Context context, List<GroupResult> groups,  OptionsPickerView.OnOptionsSelectListener listener, String defaultValue) {
        // Group picker fed from the caller's GroupResult list rather than from fixed data;
        // defaultValue is matched against the group names.
        int selectIndex = 0;
        DataUtils dataUtils = new DataUtils();
        List<String> dataHolder = dataUtils.getGroupNames(groups);
        // With no group names, nothing is shown and the listener is not called.
        if (!Utils.isListEmpty(dataHolder)) {
            for (int i = 0; i < dataHolder.size(); i++) {
                if (dataHolder.get(i).equals(defaultValue)) {
                    selectIndex = i;
                    break;
                }
            }

            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                    .setTextSize(16)
                    .build();
            pvOptions.setPicker(dataHolder);
            pvOptions.setSelectOptions(selectIndex);
            pvOptions.show();
        }

    }

    /**
     * Holds the service time picker for the button handlers. Each call to showServiceTimeView
     * replaces it, so it refers to the most recently built one.
     */
    OptionsPickerView pvCustomOptions;
}
