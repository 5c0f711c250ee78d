/*
 * Shows the ward details of one service entry from an order passed in through the intent, and lets
 * the user edit and save them. initViews copies the chosen entry's sick room values into working
 * fields, which the pickers then change, and the header's right button switches between entering
 * edit mode and saving. Saving first has validateInputs write the working fields into
 * sickRoomInfo, then sends the whole order through the presenter. Leaving edit mode without a
 * successful save restores a deep copy taken on entry, and finish always hands the current order
 * back to the caller.
 */
package com.evsavex.healthcare.ui.activity;

import com.google.gson.Gson;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.DeptInfoChildren;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.SickRoomInfo;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.presenter.ResultActionContract;
import com.evsavex.healthcare.presenter2.OrderRefundPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for viewing and editing the ward details of one service entry in an order. Save results
 * arrive in onOrderUpdated and refund-deletion results arrive in onRefundDeleted.
 */
public class WardInfoModifyActivity extends LoadingBaseActivity<OrderRefundPresenter> implements ResultActionContract.ResultActionCallback {
    /**
     * Bound by ButterKnife.bind at the start of initViews. The listeners and display methods below
     * rely on these views being set.
     */
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.illness_level)
    CommonInfoView illView;
    @BindView(R.id.administrative_office)
    CommonInfoView officeView;
    @BindView(R.id.bed_number)
    CommonInfoView bedView;
    @BindView(R.id.primary_nurse)
    CommonInfoView primaryNurseView;
    @BindView(R.id.head_nurse)
    CommonInfoView headNurseView;
    /**
     * Index of the service entry being shown, from the "service_number" extra, or 0 if absent.
     * exitEditMode uses it again to re-read sickRoomInfo from the restored order.
     */
    int serviceNumber;
    /**
     * Order from the "order_detail" extra. The save sends this whole object, exitEditMode replaces
     * it with savedOrder, and finish returns it to the caller.
     */
    OrderDetailResult orderDetail;
    /**
     * 病房信息
     */
    SickRoomInfo sickRoomInfo;
    // The order as it was when editing began; a discarded edit, saved or not, goes back to it.
    OrderDetailResult savedOrder;
    /**
     * Working values for the editable grade and location, each held as a code plus a display name.
     * Pickers change them, validateInputs copies them into sickRoomInfo, and initViews and
     * exitEditMode load them from sickRoomInfo.
     */
    String illnessGrade;
    String illnessGradeName;
    String floor;
    String floorName;
    String buildingNumber;
    String buildingNumberName;
    String department;
    String departmentName;
    /**
     * 是否可以编辑
     */
    boolean editing;
    /**
     * The five rows switched together between read-only and editable by enterEditMode,
     * exitEditMode and onOrderUpdated.
     */
    List<CommonInfoView> infoViews = new ArrayList<>();
    /**
     * Display names for the illness picker. Position i matches diseaseObjects.get(i), whose value
     * becomes illnessGrade.
     */
    List<String> diseases = new ArrayList<>();
    List<SpinnerItemInfo> diseaseObjects;
    List<DeptInfoChildren> deptObjects;
    /**
     * Names for the three picker levels, indexed as buildings[b], floors[b][f] and
     * offices[b][f][o]. The same indices walk deptObjects and its children to find the codes, so
     * both structures must share one order.
     */
    List<String> buildings = new ArrayList<>();
    List<List<String>> floors = new ArrayList<>();
    List<List<List<String>>> offices = new ArrayList<>();
    Map deptTypeMap;
    /**
     * Caller's "source" extra, or -1 when it is missing.
     */
    int source;
    int illnessIndex = 0;
    int buildingIndex = 0;
    int floorIndex = 0;
    int officeIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ward_modify;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        // A SOURCE_RELATION caller gets a read-only screen, because the edit button is hidden.
        this.source = getIntent().getIntExtra("source", -1);
        if (this.source == Constants.SOURCE_RELATION){
            this.head.setRightVisible(View.GONE);
        }
        DataUtils dataUtils = new DataUtils();
        this.diseases = dataUtils.getDiseases();
        this.diseaseObjects = dataUtils.getDiseasesObj();
        this.deptObjects = dataUtils.getDeptObj();
        this.deptTypeMap = dataUtils.getDeptTypes();
        // These are unchecked casts of the "build", "floor" and "office" entries. A value of
        // another shape is only detected when a picker reads an element.
        this.buildings = (List<String>) deptTypeMap.get("build");
        this.floors = (List<List<String>>) deptTypeMap.get("floor");
        this.offices = (List<List<List<String>>>) deptTypeMap.get("office");
        // Both extras are preconditions. A missing order fails on the next lines, and
        // service_number must be a valid index into the order's service details.
        this.orderDetail = getIntent().getParcelableExtra("order_detail");
        // 多次服务下标
        this.serviceNumber = getIntent().getIntExtra("service_number", 0);
        // 服务过的病房信息列表
        List<OrderServiceDetail> orderServiceDetails = orderDetail.getOrderServiceDetail();
        this.sickRoomInfo = orderServiceDetails.get(serviceNumber).getSickRoomInfo();
        // Seed the working fields so that a save without touching the pickers keeps the stored
        // codes and names.
        this.illnessGrade = this.sickRoomInfo.getIllnessGrade();
        this.illnessGradeName = this.sickRoomInfo.getIllnessGradeName();
        this.buildingNumber = this.sickRoomInfo.getBuildingNumber();
        this.buildingNumberName = this.sickRoomInfo.getBuildingNumberName();
        this.floor = this.sickRoomInfo.getFloor();
        this.floorName = this.sickRoomInfo.getFloorName();
        this.department = this.sickRoomInfo.getDepartment();
        this.departmentName = this.sickRoomInfo.getDepartmentName();
        this.infoViews.add(illView);
        this.infoViews.add(officeView);
        this.infoViews.add(bedView);
        this.infoViews.add(primaryNurseView);
        this.infoViews.add(headNurseView);
        this.showSickRoomInfo();
        // The back arrow acts like the system back button: it discards an edit in progress, and
        // otherwise it closes the screen.
        this.head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(WardInfoModifyActivity.this);
                WardInfoModifyActivity.this.exitEditMode();
            }
        });
        this.head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                // When not editing, a tap starts editing; when editing, a tap saves.
                if (!editing) {
                    // An order with a refund needs two confirmations and a refund deletion before
                    // editing. Edit mode starts only after the deletion succeeds, in onRefundDeleted.
                    if (orderDetail.isRefundsFlag()) {
                        final CommonDialog dialog = new CommonDialog(WardInfoModifyActivity.this, "确认编辑该订单", "编辑该订单将删除关联的退款单据", "取消", "确认");
                        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                                // Confirming the first dialog opens this second, final one.
                                // Cancelling either dialog closes it and leaves the screen in view
                                // mode.
                                final CommonDialog deleteDialog = new CommonDialog(WardInfoModifyActivity.this, "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                                deleteDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        deleteDialog.dismiss();
                                        // The deletion request carries only the order id.
                                        RefundDeleteRequest deleteRequest = new RefundDeleteRequest();
                                        deleteRequest.setOrderId(orderDetail.getOrderId());
                                        // The loading state is cleared by hideLoading in onRefundDeleted
                                        // or onOrderUpdated.
                                        WardInfoModifyActivity.this.showLoading();
                                        WardInfoModifyActivity.this.presenter.deleteRefund(deleteRequest);
                                    }
                                });
                                deleteDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        deleteDialog.dismiss();
                                    }
                                });
                                deleteDialog.show();
                            }
                        });
                        dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // With no refund, editing starts at once. enterEditMode snapshots the
                        // order before any field can change.
                        WardInfoModifyActivity.this.enterEditMode();
                        WardInfoModifyActivity.this.head.setRightText("保存");
                        WardInfoModifyActivity.this.editing = true;
                    }

                } else {
                    // validateInputs writes the fields into sickRoomInfo only when all required
                    // ones are filled. editing stays true until onOrderUpdated reports success, so
                    // a failed save leaves the form open.
                    Utils.hideSoftInputFromWindow(WardInfoModifyActivity.this);
                    if (WardInfoModifyActivity.this.validateInputs()) {
                        WardInfoModifyActivity.this.showLoading();
                        WardInfoModifyActivity.this.presenter.saveOrderDetail(orderDetail);
                    }
                }
            }
        });

        this.illView.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(WardInfoModifyActivity.this);
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                optionsPickUtil.showDiseaseView(WardInfoModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both diseases and diseaseObjects, giving the display
                        // name and the grade code. The current illnessGrade is passed to the
                        // picker.
                        WardInfoModifyActivity.this.illnessGradeName = WardInfoModifyActivity.this.diseases.get(options1);
                        WardInfoModifyActivity.this.illView.setInfoRight(WardInfoModifyActivity.this.illnessGradeName);
                        WardInfoModifyActivity.this.illView.setRightColor(getResources().getColor(R.color.color_333333));
                        WardInfoModifyActivity.this.illnessGrade = WardInfoModifyActivity.this.diseaseObjects.get(options1).getValue();
                    }
                }, WardInfoModifyActivity.this.illnessGrade);

            }
        });
        this.officeView.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(WardInfoModifyActivity.this);
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                optionsPickUtil.showDeptView(WardInfoModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        WardInfoModifyActivity.this.officeView.setRightColor(getResources().getColor(R.color.color_333333));
                        // Builds the office label from the three chosen positions. For example,
                        // (1, 0, 2) shows buildings[1] + "-" + floors[1][0] + "-" +
                        // offices[1][0][2].
                        WardInfoModifyActivity.this.officeView.setInfoRight(WardInfoModifyActivity.this.buildings.get(options1) + "-" + WardInfoModifyActivity.this.floors.get(options1).get(option2)
                                + "-" + WardInfoModifyActivity.this.offices.get(options1).get(option2).get(options3));

                        // Codes come from the deptObjects tree at the same three positions as the
                        // names set below.
                        WardInfoModifyActivity.this.buildingNumber = WardInfoModifyActivity.this.deptObjects.get(options1).getValue();
                        WardInfoModifyActivity.this.floor = WardInfoModifyActivity.this.deptObjects.get(options1).getChildren().get(option2).getValue();
                        WardInfoModifyActivity.this.department = WardInfoModifyActivity.this.deptObjects.get(options1).getChildren().get(option2).getChildren().get(options3).getValue();
                        WardInfoModifyActivity.this.buildingNumberName = WardInfoModifyActivity.this.buildings.get(options1);
                        WardInfoModifyActivity.this.floorName = WardInfoModifyActivity.this.floors.get(options1).get(option2);
                        WardInfoModifyActivity.this.departmentName = WardInfoModifyActivity.this.offices.get(options1).get(option2).get(options3);
                    }
                }, WardInfoModifyActivity.this.buildingNumber, WardInfoModifyActivity.this.floor, WardInfoModifyActivity.this.department);

            }
        });
        // Order type "3" hides the edit button regardless of source. The listeners are still set,
        // but the button is not visible to trigger them.
        if ("3".equals(orderDetail.getOrderType())) {
            head.setRightVisible(View.GONE);
        }
    }

    /**
     * 显示病房信息，空值显示“未录入”
     */
    private void showSickRoomInfo() {
        // The office row reads like "B-2-X" for building B, floor 2, office X. An empty office
        // name gives "", so that row shows the placeholder.
        this.setInfoOrDefault(this.illView, this.sickRoomInfo.getIllnessGradeName(), "未录入");
        // Without an office recorded there is nothing to join.
        this.setInfoOrDefault(this.officeView, TextUtils.isEmpty(this.sickRoomInfo.getDepartmentName()) ? "" : this.sickRoomInfo.getBuildingNumberName() + "-" + this.sickRoomInfo.getFloorName() + "-"
                + this.sickRoomInfo.getDepartmentName(), "未录入");
        this.setInfoOrDefault(this.bedView, this.sickRoomInfo.getHospitalBed(), "未录入");
        this.setInfoOrDefault(this.primaryNurseView, this.sickRoomInfo.getNurse(), "未录入");
        this.setInfoOrDefault(this.headNurseView, this.sickRoomInfo.getHeadNurse(), "未录入");

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show defaultValue in the grey color. Any
     * other value is shown in the dark color.
     */
    private void setInfoOrDefault(CommonInfoView infoView, String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            infoView.setInfoRight(defaultValue);
            infoView.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        } else {
            infoView.setRightColor(getResources().getColor(R.color.color_333333));
            infoView.setInfoRight(value);
        }
    }

    /**
     * Fills the row's edit text, as opposed to the display text set by setInfoOrDefault.
     */
    private void setRedactValue(CommonInfoView infoView, String value) {
        infoView.setRedactText(value);
    }


    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When reached from onOrderUpdated or onRefundDeleted, hideLoading has already run.
     */
    @Override
    public void onFailure(int code, String message) {
        showError(code, message);
    }

    /**
     * Sets presenter through the inject method of a newly built AppComponent.
     */
    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * A successful save leaves edit mode without restoring savedOrder, so the edited order stays
     * current. The rows then redisplay from sickRoomInfo, which validateInputs has just updated,
     * and list and detail screens are told to refresh. On error, edit mode stays on.
     */
    @Override
    public void onOrderUpdated(BaseResultBean resultBean) {
        this.hideLoading();
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            this.editing = false;
            for (CommonInfoView infoView : infoViews) {
                infoView.setRedactable(false);
            }
            this.showSickRoomInfo();
            this.head.setRightText("编辑");
            ToastFactory.showShortToast(this, "修改成功");
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
        } else {
            onFailure(resultBean.getErrorCode(), resultBean.getErrorMsg());
        }
    }

    /**
     * Reached from the refund dialog, where the refund flag is true. On success the flag flips to
     * false, so the simulated right-button tap takes the no-refund branch and enters edit mode.
     */
    @Override
    public void onRefundDeleted(BaseResultBean resultBean) {
        this.hideLoading();
        if (resultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            orderDetail.setRefundsFlag(!orderDetail.isRefundsFlag());
            this.head.clickRightButton();
        } else {
            onFailure(resultBean.getErrorCode(), resultBean.getErrorMsg());
        }
    }

    /**
     * Checks the illness grade, then the department, then the bed number, and shows a toast for
     * the first one missing; the nurse fields may be empty. Only when all three are present are
     * the working values and row texts written into sickRoomInfo and true returned.
     */
    private boolean validateInputs() {
        boolean flag = false;
        String beds = this.bedView.getSaveText();
        String primaryNurse = this.primaryNurseView.getSaveText();
        String headNurse = this.headNurseView.getSaveText();
        if (TextUtils.isEmpty(this.illnessGrade)) {
            ToastFactory.showShortToast(this, getString(R.string.select_ill_level));
        } else if (TextUtils.isEmpty(department)) {
            ToastFactory.showShortToast(this, getString(R.string.select_office));
        } else if (TextUtils.isEmpty(beds)) {
            ToastFactory.showShortToast(this, "请输入病床号");
        } else {
            flag = true;
            this.sickRoomInfo.setIllnessGrade(this.illnessGrade);
            this.sickRoomInfo.setIllnessGradeName(this.illnessGradeName);
            this.sickRoomInfo.setDepartment(this.department);
            this.sickRoomInfo.setDepartmentName(this.departmentName);
            this.sickRoomInfo.setFloor(this.floor);
            this.sickRoomInfo.setFloorName(this.floorName);
            this.sickRoomInfo.setBuildingNumber(this.buildingNumber);
            this.sickRoomInfo.setBuildingNumberName(this.buildingNumberName);
            this.sickRoomInfo.setHospitalBed(beds);
            this.sickRoomInfo.setNurse(primaryNurse);
            this.sickRoomInfo.setHeadNurse(headNurse);
        }
        return flag;
    }

    private void enterEditMode() {
        // The Gson serialize-then-parse round trip builds new objects, so later changes to
        // orderDetail leave the snapshot untouched.
        savedOrder = new Gson().fromJson(new Gson().toJson(orderDetail), OrderDetailResult.class);
        for (CommonInfoView infoView : infoViews) {
            infoView.setRedactable(true);
        }
        this.setRedactValue(this.illView, this.sickRoomInfo.getIllnessGradeName());
        // The office edit text uses the same building-floor-office joining as the display.
        this.setRedactValue(this.officeView, TextUtils.isEmpty(this.sickRoomInfo.getDepartmentName()) ? "" : this.sickRoomInfo.getBuildingNumberName() + "-" + this.sickRoomInfo.getFloorName() + "-"
                + this.sickRoomInfo.getDepartmentName());
        this.setRedactValue(this.bedView, this.sickRoomInfo.getHospitalBed());
        this.setRedactValue(this.primaryNurseView, this.sickRoomInfo.getNurse());
        this.setRedactValue(this.headNurseView, this.sickRoomInfo.getHeadNurse());
    }

    /**
     * Every exit returns RESULT_CANCELED with the current order in "order_detail", including after
     * a successful save. The result code therefore does not tell the caller whether anything was
     * saved.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("order_detail", orderDetail);
        this.setResult(Activity.RESULT_CANCELED, intent);
        super.finish();
    }

    /**
     * Shared by the back arrow and the system back button. In edit mode it discards changes;
     * otherwise it closes the screen. After a successful save editing is already false, so the
     * next back closes the screen.
     */
    private void exitEditMode() {
        if (this.editing) {
            this.editing = false;
            // Restore the snapshot and re-read sickRoomInfo from it. The previous sickRoomInfo may
            // hold values that validateInputs wrote before a save that failed.
            this.orderDetail = savedOrder;
            this.sickRoomInfo = orderDetail.getOrderServiceDetail().get(serviceNumber).getSickRoomInfo();
            for (CommonInfoView infoView : infoViews) {
                infoView.setRedactable(false);
            }
            this.showSickRoomInfo();
            this.head.setRightText("编辑");
            // Reset the working fields too, so a later edit or save does not reuse picks from the
            // discarded edit.
            this.illnessGrade = this.sickRoomInfo.getIllnessGrade();
            this.illnessGradeName = this.sickRoomInfo.getIllnessGradeName();
            this.buildingNumber = this.sickRoomInfo.getBuildingNumber();
            this.buildingNumberName = this.sickRoomInfo.getBuildingNumberName();
            this.floor = this.sickRoomInfo.getFloor();
            this.floorName = this.sickRoomInfo.getFloorName();
            this.department = this.sickRoomInfo.getDepartment();
            this.departmentName = this.sickRoomInfo.getDepartmentName();
        } else {
            this.finish();
        }
    }

    /**
     * super.onBackPressed is not called; leaving goes through finish in exitEditMode.
     */
    @Override
    public void onBackPressed() {
        this.exitEditMode();
    }


}
