/*
 * Collects ward details for renewing an existing order and passes them to ExpenseRenewActivity.
 * initViews prefills illness grade, building, floor, department, bed and nurses from the first
 * service entry of the "order_detail" extra. Two pickers from OptionsPickUtil let the user change
 * the grade and the department, and their indexes are mapped to values through lists from
 * DataUtils. Tapping next runs checkInput, which requires grade, department and bed and builds a
 * fresh OrderAddRequest. Only when that check passes is the next screen started, with both the
 * request and the order.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.OrderServiceInfo;
import com.evsavex.healthcare.bean.SickRoomInfo;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

import java.util.List;
import java.util.Map;

public class RenewActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.illness_level)
    CommonInfoView illnessLevel;
    @BindView(R.id.administrative_office)
    CommonInfoView administrativeOffice;
    @BindView(R.id.bed_number)
    CommonInfoView bedNumber;
    @BindView(R.id.primary_nurse)
    CommonInfoView primaryNurse;
    @BindView(R.id.head_nurse)
    CommonInfoView headNurse;
    /**
     * Display names in the same order as diseaseItems, whose values are the codes kept in
     * illnessGrade.
     */
    List<String> diseases;
    /**
     * buildings, floors and offices are nested by building and then floor, so at picker indexes
     * (b, f, o) the names are buildings[b], floors[b][f] and offices[b][f][o]; deptItems nests its
     * ids the same way.
     */
    List<String> buildings;
    List<List<String>> floors;
    List<List<List<String>>> offices;
    /**
     * These four hold codes, not display names; they start as the order's values and are replaced
     * by picker choices.
     */
    String illnessGrade;
    String buildingNumber;
    String departmentId;
    String floorId;
    List<SpinnerItemInfo> diseaseItems;
    List<DeptInfoChildren> deptItems;
    /**
     * A raw Map whose "build", "floor" and "office" entries are cast below to string lists nested
     * one, two and three deep.
     */
    Map deptTypes;
    /**
     * Created once and refilled on every successful check, so repeated taps of next reuse and
     * overwrite the same object.
     */
    OrderServiceInfo serviceInfo;
    /**
     * Null until checkInput succeeds; rebuilt on each success.
     */
    OrderAddRequest orderAddRequest;
    OrderDetailResult orderDetail;
    OrderServiceDetail serviceDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ward_complete;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        orderDetail = getIntent().getParcelableExtra("order_detail");
        head.setTitle("续费");
        DataUtils data = new DataUtils();
        diseases = data.getDiseases();
        diseaseItems = data.getDiseasesObj();
        deptItems = data.getDeptObj();
        deptTypes = data.getDeptTypes();
        buildings = (List<String>) deptTypes.get("build");
        floors = (List<List<String>>) deptTypes.get("floor");
        offices = (List<List<List<String>>>) deptTypes.get("office");
        serviceInfo = new OrderServiceInfo();
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(RenewActivity.this);
                RenewActivity.this.finish();
            }
        });

        // Only the first service entry is read; an order with no entries throws here.
        serviceDetail = orderDetail.getOrderServiceDetail().get(0);
        SickRoomInfo sickRoomInfo = serviceDetail.getSickRoomInfo();
        illnessLevel.setInfoRight(sickRoomInfo.getIllnessGradeName());
        illnessGrade = sickRoomInfo.getIllnessGrade();
        // Shown as building-floor-department names joined by "-", the same format the department
        // picker writes.
        administrativeOffice.setInfoRight(sickRoomInfo.getBuildingNumberName() + "-" + sickRoomInfo.getFloorName() + "-" + sickRoomInfo.getDepartmentName());
        buildingNumber = sickRoomInfo.getBuildingNumber();
        floorId = sickRoomInfo.getFloor();
        departmentId = sickRoomInfo.getDepartment();

        illnessLevel.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                optionsPickUtil.showDiseaseView(RenewActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        illnessLevel.setInfoRight(diseases.get(options1));
                        illnessLevel.setRightColor(getResources().getColor(R.color.color_333333));
                        // options1 indexes both diseases and diseaseItems, so the two lists must
                        // stay in the same order for the shown name and the stored code to match.
                        illnessGrade = diseaseItems.get(options1).getValue();
                    }
                }, illnessGrade);
            }
        });
        administrativeOffice.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                optionsPickUtil.showDeptView(RenewActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        administrativeOffice.setRightColor(getResources().getColor(R.color.color_333333));
                        // Example: picker indexes (1, 0, 2) show
                        // buildings[1]-floors[1][0]-offices[1][0][2] and store the value of
                        // deptItems[1], of its child 0, and of that child's child 2 as building,
                        // floor and department.
                        administrativeOffice.setInfoRight(buildings.get(options1) + "-" + floors.get(options1).get(option2) + "-" + offices.get(options1).get(option2).get(options3));
                        buildingNumber = deptItems.get(options1).getValue();
                        floorId = deptItems.get(options1).getChildren().get(option2).getValue();
                        departmentId = deptItems.get(options1).getChildren().get(option2).getChildren().get(options3).getValue();
                    }
                }, buildingNumber, floorId, departmentId);

            }
        });
        // Bed and nurse fields are prefilled from the order; checkInput reads them back through
        // getSaveText.
        bedNumber.setRightEdit(sickRoomInfo.getHospitalBed());
        headNurse.setRightEdit(sickRoomInfo.getHeadNurse());
        primaryNurse.setRightEdit(sickRoomInfo.getNurse());
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // checkInput builds orderAddRequest as a side effect, so the request is only sent on once
        // it is valid.
        if (checkInput()) {
            Intent intent = new Intent(RenewActivity.this, ExpenseRenewActivity.class);
            intent.putExtra("order_add", orderAddRequest);
            intent.putExtra("order_detail", orderDetail);
            startActivity(intent);
        }
    }

    private boolean checkInput() {
        // Checks run in order, and only the first missing value gets a toast.
        boolean valid = false;
        String bedText = bedNumber.getSaveText();
        String primaryNurseText = primaryNurse.getSaveText();
        String headNurseText = headNurse.getSaveText();
        if (TextUtils.isEmpty(illnessGrade)) {
            ToastFactory.showShortToast(this, getString(R.string.select_ill_level));
        } else if (TextUtils.isEmpty(departmentId)) {
            ToastFactory.showShortToast(this, getString(R.string.select_office));
        } else if (TextUtils.isEmpty(bedText)) {
            ToastFactory.showShortToast(this, "请输入病床号");
        } else {
            serviceInfo.setIllnessGrade(illnessGrade);
            serviceInfo.setDepartment(departmentId);
            serviceInfo.setFloor(floorId);
            serviceInfo.setBuildingNumber(buildingNumber);
            serviceInfo.setHospitalBed(bedText);
            // The nurse fields are not required and are passed on even when empty.
            serviceInfo.setNurse(primaryNurseText);
            serviceInfo.setHeadNurse(headNurseText);
            orderAddRequest = new OrderAddRequest();
            orderAddRequest.setOrderServiceInfo(serviceInfo);
            // The order's id, type and super-order id tie the renewal request to the order being
            // renewed.
            orderAddRequest.setOrderId(orderDetail.getOrderId());
            orderAddRequest.setOrderType(orderDetail.getOrderType());
            orderAddRequest.setSuperOrderId(orderDetail.getSuperOrderId());
            valid = true;
        }
        return valid;
    }


}
