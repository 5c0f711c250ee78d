/*
 * Collects the ward details for an order being added: illness level, department (building, floor,
 * office), bed number, responsible nurse and head nurse. initViews loads the picker data from
 * DataUtils and prefills the fields from a JSON draft stored in shared preferences under
 * "illness_info". When source is SOURCE_SERVICE_ADD, it then overrides those fields from the first
 * service detail of the passed order. The next button validates the input, copies the values into
 * an OrderServiceInfo attached to the incoming OrderAddRequest, and opens ExpenseCompleteActivity.
 * finish() writes the current values back as the draft, and an ORDER_ADD bus event carrying true
 * closes the screen.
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
import com.evsavex.healthcare.bean.IllnessInfo;
import com.evsavex.healthcare.bean.OrderServiceInfo;
import com.evsavex.healthcare.bean.SickRoomInfo;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 填写病房信息
 */

public class WardInfoActivity extends BaseActivity {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.illness_level)
    CommonInfoView illnessLevel;    //病情级别
    @BindView(R.id.administrative_office)
    CommonInfoView administrativeOffice;    //行政科室
    @BindView(R.id.bed_number)
    CommonInfoView bedNumber;    //病床号
    @BindView(R.id.primary_nurse)
    CommonInfoView primaryNurse;    //责任护士
    @BindView(R.id.head_nurse)
    CommonInfoView headNurse;    //护士长
    /**
     * Comes from the intent extra "order_add"; validateInput attaches orderServiceInfo to it, and
     * it is forwarded unchanged otherwise to the next screen.
     */
    OrderAddRequest orderAddRequest;    //订单请求体
    /**
     * Created once per screen and refilled on every successful validation, so repeated taps on
     * next overwrite the same object.
     */
    OrderServiceInfo orderServiceInfo;
    List<String> diseaseNames;
    List<SpinnerItemInfo> diseaseItems;
    /**
     * Raw map from DataUtils whose "build", "floor" and "office" entries hold the nested name
     * lists that the department picker indexes.
     */
    Map deptTypes;
    List<String> buildNames;    //楼栋名
    List<List<String>> floorNames;    //楼层名
    /**
     * Indexed as [building][floor][office], parallel to the children tree of deptItems, so one
     * picker position maps to both a name and an id.
     */
    List<List<List<String>>> officeNames;    //科室名
    List<DeptInfoChildren> deptItems;    //科室列表
    /**
     * Empty or null means no level chosen, which validateInput rejects.
     */
    String illnessLevelId;    //当前病情级别
    String buildId;
    String floorId;
    /**
     * Required by validateInput; buildId and floorId are always set together with it but are not
     * checked.
     */
    String officeId;
    /**
     * -1 when the intent carries no "source" extra; it is passed on to the next screen as is.
     */
    int source;
    OrderDetailResult orderDetail;
    /**
     * Created lazily in subscribeEvents and unsubscribed in onDestroy.
     */
    CompositeSubscription eventSubscriptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ward_complete;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        DataUtils dataUtils = new DataUtils();
        diseaseNames = dataUtils.getDiseases(); //获取病情级别列表
        diseaseItems = dataUtils.getDiseasesObj();
        deptItems = dataUtils.getDeptObj(); //获取科室列表
        deptTypes = dataUtils.getDeptTypes();
        // The unchecked casts rely on DataUtils storing exactly these list shapes under these
        // keys.
        buildNames = (List<String>) deptTypes.get("build");
        floorNames = (List<List<String>>) deptTypes.get("floor");
        officeNames = (List<List<List<String>>>) deptTypes.get("office");
        // Draft written by an earlier finish() of this screen, so closing and reopening the screen
        // restores what was entered.
        String illnessJson = SharePreferenceUtil.getInstance(this).getString("illness_info");
        IllnessInfo illnessInfo = null;
        if (!TextUtils.isEmpty(illnessJson)) {
            illnessInfo = new Gson().fromJson(illnessJson, IllnessInfo.class);
        }
        orderAddRequest = getIntent().getParcelableExtra("order_add");
        source = getIntent().getIntExtra("source", -1);
        orderDetail = getIntent().getParcelableExtra("order_detail");
        orderServiceInfo = new OrderServiceInfo();
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(WardInfoActivity.this);
                finish();
            }
        });
        // Grey placeholder text stays until a real value is known; every real value switches the
        // colour to color_333333.
        illnessLevel.setInfoRight("请选择病情级别");
        illnessLevel.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        if (illnessInfo != null && !TextUtils.isEmpty(illnessInfo.getIlllevelName())) {
            illnessLevel.setInfoRight(illnessInfo.getIlllevelName());
            illnessLevel.setRightColor(getResources().getColor(R.color.color_333333));
            illnessLevelId = illnessInfo.getIlllevelId();
        }
        administrativeOffice.setInfoRight("请选择科室");
        administrativeOffice.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        if (illnessInfo != null && !TextUtils.isEmpty(illnessInfo.getDeptName())) {
            administrativeOffice.setInfoRight(illnessInfo.getDeptName());
            administrativeOffice.setRightColor(getResources().getColor(R.color.color_333333));
            // The ids are restored together with the display name, so the department picker
            // reopens on the saved selection.
            buildId = illnessInfo.getBuildId();
            floorId = illnessInfo.getFloorId();
            officeId = illnessInfo.getOfficeId();
        }
        if (illnessInfo != null && !TextUtils.isEmpty(illnessInfo.getBedNum())) {
            bedNumber.setRightEdit(illnessInfo.getBedNum());
        }
        if (illnessInfo != null && !TextUtils.isEmpty(illnessInfo.getPrimaryNurse())) {
            primaryNurse.setRightEdit(illnessInfo.getPrimaryNurse());
        }
        if (illnessInfo != null && !TextUtils.isEmpty(illnessInfo.getHeadNurse())) {
            headNurse.setRightEdit(illnessInfo.getHeadNurse());
        }
        // Runs after the draft is applied, so for a service add with at least one service detail
        // the order's sick-room values win over the draft; only the first detail is used.
        if (source == Constants.SOURCE_SERVICE_ADD && orderDetail != null && orderDetail.getOrderServiceDetail() != null &&
                orderDetail.getOrderServiceDetail().size() > 0) {
            SickRoomInfo sickRoomInfo = orderDetail.getOrderServiceDetail().get(0).getSickRoomInfo();
            officeId = sickRoomInfo.getDepartment();
            buildId = sickRoomInfo.getBuildingNumber();
            floorId = sickRoomInfo.getFloor();
            // Same "building-floor-department" format that the picker callback produces.
            administrativeOffice.setInfoRight(sickRoomInfo.getBuildingNumberName() + "-" +
                    sickRoomInfo.getFloorName() + "-" + sickRoomInfo.getDepartmentName());
            administrativeOffice.setRightColor(getResources().getColor(R.color.color_333333));
            illnessLevelId = sickRoomInfo.getIllnessGrade();
            illnessLevel.setInfoRight(sickRoomInfo.getIllnessGradeName());
            illnessLevel.setRightColor(getResources().getColor(R.color.color_333333));
            if (!TextUtils.isEmpty(sickRoomInfo.getHeadNurse())) {
                headNurse.setRightEdit(sickRoomInfo.getHeadNurse());
            }
            // Unlike the nurse fields, the bed number is set without an emptiness check.
            bedNumber.setRightEdit(sickRoomInfo.getHospitalBed());
            if (!TextUtils.isEmpty(sickRoomInfo.getNurse())) {
                primaryNurse.setRightEdit(sickRoomInfo.getNurse());
            }
        }
        illnessLevel.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                // The current illnessLevelId is passed as the preselected entry.
                optionsPickUtil.showDiseaseView(WardInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both diseaseNames and diseaseItems, so the two lists
                        // must stay in the same order.
                        illnessLevel.setInfoRight(diseaseNames.get(options1));
                        illnessLevel.setRightColor(getResources().getColor(R.color.color_333333));
                        illnessLevelId = diseaseItems.get(options1).getValue();
                    }
                }, illnessLevelId);
            }
        });
        administrativeOffice.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                OptionsPickUtil optionsPickUtil = new OptionsPickUtil();
                optionsPickUtil.showDeptView(WardInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        administrativeOffice.setRightColor(getResources().getColor(R.color.color_333333));
                        // Example: choosing (1, 0, 2) shows
                        // buildNames[1]-floorNames[1][0]-officeNames[1][0][2] and takes the three
                        // ids from deptItems[1], its child 0 and that child's child 2.
                        administrativeOffice.setInfoRight(buildNames.get(options1) + "-" +
                                floorNames.get(options1).get(option2) + "-" +
                                officeNames.get(options1).get(option2).get(options3));
                        buildId = deptItems.get(options1).getValue();
                        floorId = deptItems.get(options1).getChildren().get(option2).getValue();
                        officeId = deptItems.get(options1).getChildren().get(option2).getChildren().get(options3).getValue();//科室id
                    }
                }, buildId, floorId, officeId);//系统默认展示的选择项
            }
        });
        // The draft is removed once it has been read, so it lasts only until this screen next
        // opens; finish() writes a fresh one.
        SharePreferenceUtil.getInstance(this).clearString("illness_info");//清除之前的从临时保存的患者信息
        subscribeEvents();
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // validateInput also fills orderAddRequest, so the intent is built only after it returns
        // true.
        if (validateInput()) {
            Intent intent = new Intent(this, ExpenseCompleteActivity.class);
            intent.putExtra("order_add", orderAddRequest);
            intent.putExtra("source", source);
            startActivity(intent);
        }
    }

    /**
     * Checks illness level, then office, then bed number, and shows a toast for the first one that
     * is missing. Both nurse fields are optional and may be saved empty. Only when all three
     * checks pass are the values copied into orderServiceInfo and attached to orderAddRequest.
     */
    private boolean validateInput() {
        String bedNum = bedNumber.getSaveText();
        String primaryNurseText = primaryNurse.getSaveText();
        String headNurseText = headNurse.getSaveText();
        if (TextUtils.isEmpty(illnessLevelId)) {
            ToastFactory.showShortToast(WardInfoActivity.this, getString(R.string.select_ill_level));
            return false;
        } else if (TextUtils.isEmpty(officeId)) {
            ToastFactory.showShortToast(WardInfoActivity.this, getString(R.string.select_office));
            return false;
        } else if (TextUtils.isEmpty(bedNum)) {
            ToastFactory.showShortToast(WardInfoActivity.this, "请输入病床号");
            return false;
        } else {
            orderServiceInfo.setIllnessGrade(illnessLevelId);
            orderServiceInfo.setDepartment(officeId);
            orderServiceInfo.setFloor(floorId);
            orderServiceInfo.setBuildingNumber(buildId);
            orderServiceInfo.setHospitalBed(bedNum);
            orderServiceInfo.setNurse(primaryNurseText);
            orderServiceInfo.setHeadNurse(headNurseText);
            orderAddRequest.setOrderServiceInfo(orderServiceInfo);
            return true;
        }
    }

    /**
     * Listens for Boolean values posted under ORDER_ADD; true closes this screen and false is
     * ignored. Each call adds one more subscription to eventSubscriptions.
     */
    public void subscribeEvents() {
        final Subscription subscription = EventBus.getInstance().toObservable(RxBusCode.ORDER_ADD,
                Boolean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleResult((Boolean) o);
            }

            // The Action1 is raw, so the value arrives as Object and is cast here to Boolean.
            public void handleResult(Boolean needFinish) {
                if (needFinish) {
                    WardInfoActivity.this.finish();
                }
            }
        });
        if (eventSubscriptions == null) {
            eventSubscriptions = new CompositeSubscription();
        }
        eventSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling finish() on this activity after it is
        // destroyed.
        if (eventSubscriptions != null && eventSubscriptions.hasSubscriptions()) {
            eventSubscriptions.unsubscribe();
        }
    }

    /**
     * The header back button and the ORDER_ADD event both close the screen through this method, so
     * the draft is saved on either path. It keeps the display texts along with the ids so that
     * initViews can show them again without a lookup.
     */
    @Override
    public void finish() {
        IllnessInfo illnessInfo = new IllnessInfo();
        illnessInfo.setIlllevelId(illnessLevelId);
        illnessInfo.setIlllevelName(illnessLevel.getSaveText());
        illnessInfo.setBuildId(buildId);
        illnessInfo.setFloorId(floorId);
        illnessInfo.setOfficeId(officeId);
        illnessInfo.setDeptName(administrativeOffice.getSaveText());
        illnessInfo.setBedNum(bedNumber.getSaveText());
        illnessInfo.setPrimaryNurse(primaryNurse.getSaveText());
        illnessInfo.setHeadNurse(headNurse.getSaveText());
        Gson gson = new Gson();
        String json = gson.toJson(illnessInfo);
        // Saved before super.finish() so the next initViews of this screen can restore it.
        SharePreferenceUtil.getInstance(this).saveString("illness_info", json);
        super.finish();
    }
}
