/*
 * Turns cached lookup data into picker content. Each *Obj method reads a JSON string from
 * SharePreferenceUtil (keys spinner_service, spinner_disease, spinner_fund, spinner_workers,
 * spinner_dept and group_info), parses it with Gson and returns the item list. The name-list
 * methods keep only the display names, and the *Id methods map a chosen name back to its value by
 * exact match. Preferences are re-read and re-parsed on every call, and the String fields keep
 * only the last raw text. The sex, order type, order status, age and service time pickers are
 * built from fixed values instead.
 */
package com.evsavex.healthcare.utils;

import com.evsavex.healthcare.App;
import com.evsavex.healthcare.bean.AllDeptInfoList;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.bean.GroupInfo;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.SpinnerListInfo;
import com.evsavex.healthcare.bean.result.GroupResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据处理类.
 *
 */
public class DataUtils {
    String services, disease, groupInfo, dept, workStr;
    Gson gson = new Gson();

    public List<String> getServiceType() {
        List<SpinnerItemInfo> typeObj = getServiceTypeObj();
        List<String> result = new ArrayList<>();
        // A null or empty item list gives an empty result, so the picker simply shows nothing.
        if (!Utils.isListEmpty(typeObj)) {
            for (SpinnerItemInfo info : typeObj) {
                result.add(info.getName());
            }
        }
        return result;
    }

    public List<SpinnerItemInfo> getServiceTypeObj() {
        services = SharePreferenceUtil.getInstance(App.getInstance()).getString("spinner_service");
        // The preference must already hold the JSON. If it is missing, fromJson returns null, and
        // calling getItems on that null throws NullPointerException.
        return gson.fromJson(services, SpinnerListInfo.class).getItems();
    }

    public String getServiceTypeId(String name) {
        String id = "";
        List<SpinnerItemInfo> typeObj = getServiceTypeObj();
        // Unlike getServiceType, this loop has no empty check, so the parsed list must be
        // non-null. The first exact name match wins, and no match returns "".
        for (SpinnerItemInfo info : typeObj) {
            if (info.getName().equals(name)) {
                id = info.getValue();
                break;
            }
        }
        return id;
    }

    public List<String> getDiseases() {
        List<SpinnerItemInfo> diseaseObj = getDiseasesObj();
        List<String> result = new ArrayList<>();
        if (!Utils.isListEmpty(diseaseObj)) {
            for (SpinnerItemInfo info : diseaseObj) {
                result.add(info.getName());
            }
        }
        return result;
    }

    public List<SpinnerItemInfo> getDiseasesObj() {
        disease = SharePreferenceUtil.getInstance(App.getInstance()).getString("spinner_disease");
        return gson.fromJson(disease, SpinnerListInfo.class).getItems();
    }

    public List<String> getSexList() {
        List<String> result = new ArrayList<>();
        result.add("男");
        result.add("女");
        return result;
    }

    public List<String> getRechargeTypes() {
        List<SpinnerItemInfo> rechargeTypesObj = getRechargeTypesObj();
        List<String> result = new ArrayList<>();
        if (!Utils.isListEmpty(rechargeTypesObj)) {
            for (SpinnerItemInfo info : rechargeTypesObj) {
                result.add(info.getName());
            }
        }
        return result;
    }

    public List<SpinnerItemInfo> getRechargeTypesObj() {
        disease = SharePreferenceUtil.getInstance(App.getInstance()).getString("spinner_fund");
        return gson.fromJson(disease, SpinnerListInfo.class).getItems();
    }

    public String getRechargeTypeId(String typeName) {
        String id = "";
        List<SpinnerItemInfo> rechargeTypesObj = getRechargeTypesObj();
        for (SpinnerItemInfo info : rechargeTypesObj) {
            if (info.getName().equals(typeName)) {
                id = info.getValue();
                break;
            }
        }
        return id;
    }

    /**
     * Builds three parallel lists for a linked picker: buildings, floors per building, and offices
     * per floor. A building or floor whose children are null adds an empty sublist, so every
     * sublist stays at its parent's index.
     */
    public Map getDeptTypes() {
        List<String> builds = new ArrayList<>();
        List<List<String>> floors = new ArrayList<>();
        List<List<List<String>>> offices = new ArrayList<>();
        Map map = new HashMap();
        List<DeptInfoChildren> deptObj = getDeptObj();
        for (DeptInfoChildren build : deptObj) {
            builds.add(build.getName());
            List<DeptInfoChildren> children = build.getChildren();
            if (children != null) {
                List<String> floor = new ArrayList<>();
                List<List<String>> officeList = new ArrayList<>();
                for (DeptInfoChildren floorInfo : children) {
                    floor.add(floorInfo.getName());
                    List<DeptInfoChildren> officeInfos = floorInfo.getChildren();
                    if (officeInfos != null) {
                        List<String> office = new ArrayList<>();
                        for (DeptInfoChildren officeInfo : officeInfos) {
                            office.add(officeInfo.getName());
                        }
                        officeList.add(office);
                    } else {
                        officeList.add(new ArrayList<String>());
                    }
                }
                floors.add(floor);
                offices.add(officeList);
            } else {
                floors.add(new ArrayList<String>());
                offices.add(new ArrayList<List<String>>());
            }
        }
        // Callers read the parts by these keys. floors.get(i) gives the floor names of building i,
        // and offices.get(i).get(j) lists the offices on floor j of that building. The map is raw,
        // so callers must cast the lists back.
        map.put("build", builds);
        map.put("floor", floors);
        map.put("office", offices);
        return map;
    }

    public List<DeptInfoChildren> getDeptObj() {
        dept = SharePreferenceUtil.getInstance(App.getInstance()).getString("spinner_dept");
        return gson.fromJson(dept, AllDeptInfoList.class).getAllDeptInfoList();
    }

    public List<String> getOrderTypes() {
        List<String> types = new ArrayList<>();
        types.add("新入");
        types.add("续费");
        types.add("退款");
        return types;
    }

    public String getOrderTypeId(String orderType) {
        String result = "";
        // Matching is exact; any other value, null included, falls through to the refund type "3".
        if ("新入".equals(orderType)) {
            result = Constants.ORDER_TYPE_NEW;
        } else if ("续费".equals(orderType)) {
            result = Constants.ORDER_TYPE_RENEW;
        } else {
            result = Constants.ORDER_TYPE_REFUND;
        }
        return result;
    }

    public List<String> getWorks() {
        List<SpinnerItemInfo> worksObj = getWorksObj();
        List<String> result = new ArrayList<>();
        if (!Utils.isListEmpty(worksObj)) {
            for (SpinnerItemInfo info : worksObj) {
                result.add(info.getName());
            }
        }
        return result;
    }

    public List<SpinnerItemInfo> getWorksObj() {
        workStr = SharePreferenceUtil.getInstance(App.getInstance()).getString("spinner_workers");
        return gson.fromJson(workStr, SpinnerListInfo.class).getItems();
    }

    public String getWorkerId(String workName) {
        String workerId = "";
        List<SpinnerItemInfo> worksObj = getWorksObj();
        for (SpinnerItemInfo info : worksObj) {
            if (info.getName().equals(workName)) {
                workerId = info.getValue();
                break;
            }
        }
        return workerId;
    }

    public List<String> getAges() {
        List<String> dataList = new ArrayList<>();
        // The bound of 121 gives ages 0 through 120 as strings.
        for (int i = 0; i < 121; i++) {
            dataList.add(i + "");
        }
        return dataList;
    }

    public List<String> getOrderStatus() {
        // getOrderStatusId pairs these names by index with "1,2,3,5", so both lists must keep the
        // same order and length.
        String status = "待派单,待服务,服务中,已完成";
        return Arrays.asList(status.split(","));
    }

    public String getOrderStatusId(String orderStatus) {
        String status = "1,2,3,5";
        List<String> statusList = Arrays.asList(status.split(","));
        String result = "";
        List<String> statusNames = getOrderStatus();
        // Example: "已完成" is at index 3, so it maps to "5"; a name not in the list returns "".
        if (-1 != statusNames.indexOf(orderStatus)) {
            result = statusList.get(statusNames.indexOf(orderStatus));
        }
        return result;
    }

    public Map getServiceTime() {
        Map map = new HashMap();
        String statusAll = "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23";
        String statusToday = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23";
        List<String> statusListAll = Arrays.asList(statusAll.split(","));
        List<String> statusListToday = Arrays.asList(statusToday.split(","));
        List<String> days = new ArrayList<>();
        List<List<String>> hours = new ArrayList<>();
        // Days are offsets 0 through 365. Day 0 offers hours 1 to 23 and every later day offers 0
        // to 23, so hours.get(d) matches days.get(d). All later days share one fixed-size list
        // from Arrays.asList, so these hour lists must not be changed.
        for (int i = 0; i < 366; i++) {
            days.add(i + "");
            if (i == 0) {
                hours.add(statusListToday);
            } else {
                hours.add(statusListAll);
            }
        }
        map.put("day", days);
        map.put("hour", hours);
        return map;
    }

    /**
     * The list comes from the caller, for example the result of getGroupObj, so names and ids here
     * come from the same parse.
     */
    public List<String> getGroupNames(List<GroupResult> info) {
        List<String> result = new ArrayList<>();
        if (!Utils.isListEmpty(info)) {
            for (GroupResult group : info) {
                result.add(group.getGroupName());
            }
        }
        return result;
    }

    public List<GroupResult> getGroupObj() {
        groupInfo = SharePreferenceUtil.getInstance(App.getInstance()).getString("group_info");
        return gson.fromJson(groupInfo, GroupInfo.class).getList();
    }

    public String getGroupId(String groupName, List<GroupResult> info) {
        // Returns the id of the first group whose name matches exactly; a null or empty list, or
        // no match, gives "".
        if (!Utils.isListEmpty(info)) {
            for (GroupResult group : info) {
                if (group.getGroupName().equals(groupName)) {
                    return group.getGroupId();
                }
            }
        }
        return "";
    }
}
