/*
 * Displays one worker's full profile, fetched by the id passed in the "worker_id" extra. initViews
 * binds the views, reads the id and hides the call button. loadData then shows loading and asks
 * the presenter for the detail. onNurseDetailLoaded fills every row through setItemValue and
 * reveals the call button, or it reports the error. The call button dials the loaded phone number.
 */
package com.evsavex.healthcare.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.request.NurseDetailRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NurseDetailResult;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.NurseDetailContract;
import com.evsavex.healthcare.presenter2.NurseDetailPresenter;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.NurseItemView;
import com.evsavex.healthcare.view.WrapLayout;

public class NurseDetailActivity extends LoadingBaseActivity<NurseDetailPresenter> implements NurseDetailContract.NurseDetailCallback {

    /**
     * Kept so that onDestroy can release the bindings made in initViews.
     */
    Unbinder unbinder;
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.name)
    NurseItemView name;
    @BindView(R.id.workerId)
    NurseItemView workerId;
    @BindView(R.id.sex)
    NurseItemView sex;
    @BindView(R.id.identify)
    NurseItemView identify;
    @BindView(R.id.bank_card)
    NurseItemView bankCard;
    @BindView(R.id.bank)
    NurseItemView bank;

    @BindView(R.id.have_health_card)
    NurseItemView haveHealthCardView;
    @BindView(R.id.health_card_num)
    NurseItemView healthCardNumView;
    @BindView(R.id.health_card_date)
    NurseItemView healthCardDateView;

    @BindView(R.id.insurance)
    NurseItemView insuranceView;
    @BindView(R.id.liabilityInsurance)
    NurseItemView liabilityInsurance;
    @BindView(R.id.social_security)
    NurseItemView socialSecurity;

    //手机号
    @BindView(R.id.phone)
    NurseItemView phone;
    //workStatus
    @BindView(R.id.work_status)
    NurseItemView workStatus ;
    //开户行
    @BindView(R.id.bank_branch)
    NurseItemView bankBranch;

    @BindView(R.id.agreement)
    NurseItemView agreementView;

    //工作年限
    @BindView(R.id.work_years)
    NurseItemView workYearsView;
    //学历
    @BindView(R.id.study_level)
    NurseItemView studyLevelView;
    //籍贯
    @BindView(R.id.province)
    NurseItemView provinceView;
    //民族
    @BindView(R.id.nation)
    NurseItemView nationView;
    //信仰
    @BindView(R.id.belief)
    NurseItemView beliefView;
    //出生年月
    @BindView(R.id.birthday)
    NurseItemView birthday;
    //备注
    @BindView(R.id.remark)
    NurseItemView remark;
    //联系人
    @BindView(R.id.contacts)
    NurseItemView contacts;
    //联系人电话
    @BindView(R.id.contacts_number)
    NurseItemView contactsNumber;
    //信用分级
    @BindView(R.id.credit)
    NurseItemView creditView;
    //入职时间
    @BindView(R.id.start_work)
    NurseItemView startWorkView;
    //专长部门
    @BindView(R.id.skill_office)
    NurseItemView skillOfficeView;
    //护理技能
    @BindView(R.id.skills)
    NurseItemView skillsView;
    //操作的仪器设备
    @BindView(R.id.wrap_layout)
    WrapLayout wrapLayout;

    //护理证
    @BindView(R.id.nursing_cert)
    NurseItemView nursingCert;

    @BindView(R.id.item_left)
    TextView itemLeft;

    String nurseId;

    /**
     * Stays null until a successful load, which is also when the call button first becomes
     * visible.
     */
    NurseDetailResult detail;

    @BindView(R.id.call)
    LinearLayout callLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nurse_detail;
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    void initViews() {
        unbinder = ButterKnife.bind(this);

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Read here and sent in loadData. A missing extra leaves it null.
        nurseId = getIntent().getStringExtra("worker_id");
        callLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Also handles non-success result codes from onNurseDetailLoaded, so the loading state is
        // cleared on either path.
        hideLoading();
        showError(code, message);
    }

    @Override
    public void loadData() {
        NurseDetailRequest request = new NurseDetailRequest();
        request.setWorkerId(nurseId);
        // The loading indicator is hidden again in onNurseDetailLoaded or onFailure.
        showLoading();
        presenter.loadNurseDetail(request);
    }

    @Override
    public void onNurseDetailLoaded(BaseResultBean<NurseDetailResult> result) {
        hideLoading();
        if(result.getErrorCode() == ErrorCodes.SUCCESS){
            // detail must be set before showDetail, which reads every field from it.
            detail = result.getData();
            showDetail();
            callLayout.setVisibility(View.VISIBLE);
        }else {
            onFailure(result.getErrorCode(), result.getErrorMsg());
        }
    }

    private void showDetail() {
        // Each row passes "" as the empty value, so a missing field shows blank text in grey.
        setItemValue(name, detail.getWorkerName(), "");
        setItemValue(workerId, detail.getWorkerId(), "");
        setItemValue(sex, detail.getSexName(), "");
        setItemValue(phone, detail.getPhone(), "");
        setItemValue(identify, detail.getIdCard(), "");
        setItemValue(workStatus, detail.getWorkStatusName(), "");
        setItemValue(bank, detail.getBankName(), "");
        setItemValue(bankCard, detail.getBankCard(), "");
        setItemValue(bankBranch, detail.getBankFullName(), "");

        setItemValue(workYearsView, detail.getServiceYears(), "");
        setItemValue(studyLevelView, detail.getEducationName(), "");
        setItemValue(provinceView, detail.getNativePlaceName(), "");
        setItemValue(nationView, detail.getNationName(), "");
        setItemValue(beliefView, detail.getReligionFaithName(), "");
        setItemValue(birthday, detail.getBirthDate(), "");

        setItemValue(contacts, detail.getContact(), "");
        setItemValue(contactsNumber, detail.getContactPhone(), "");

        setItemValue(creditView, detail.getCreditTypeName(), "");

        // Boolean flags are shown as 有 (has) or 无 (none) rather than left empty.
        if(detail.isNursingCert()){
            setItemValue(nursingCert, "有", "");
        }else {
            setItemValue(nursingCert, "无", "");
        }

        if(detail.isLiabilityInsurance()){
            setItemValue(liabilityInsurance, "有", "");
        }else {
            setItemValue(liabilityInsurance, "无", "");
        }

        if(detail.isSocialSecurity()){
            setItemValue(socialSecurity, "有", "");
        }else {
            setItemValue(socialSecurity, "无", "");
        }

        if(detail.isHaveHealthCert()){
            setItemValue(haveHealthCardView, "有", "");
        }else {
            setItemValue(haveHealthCardView, "无", "");
        }

        setItemValue(healthCardNumView, detail.getHealthCert(), "");
        setItemValue(healthCardDateView, detail.getHealthCertExpiryDate(), "");

        if(detail.isAccidentInsurance()){
            setItemValue(insuranceView, "有", "");
        }else {
            setItemValue(insuranceView, "无", "");
        }

        setItemValue(agreementView, detail.getAgreements(), "");

        setItemValue(startWorkView, detail.getHireDate(), "");
        setItemValue(skillOfficeView, detail.getExpertDept(), "");
        setItemValue(skillsView, detail.getSkill(), "");
        setItemValue(remark, detail.getRemark(), "");

        //操作的设备列表
        String equipments = detail.getEquipmentNames();
        // split never returns null and drops trailing empty strings. "A,B" gives 2 items; null,
        // "" and ",," give none, which hides the layout.
        String [] equipList = TextUtils.isEmpty(equipments) ? new String[0] : equipments.split(",");
        if(equipList != null && equipList.length != 0){
            // Adds one item per equipment name to the wrapping layout.
            wrapLayout.addItems(equipList ,this, 12,4,0,4,0,6,6,6,6);
        }else {
            wrapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows value in color_333333. When value is null or empty, it shows emptyValue in
     * color_8f8f8f instead. For example, a null bank name shows "" in grey.
     */
    private void setItemValue(NurseItemView itemView, String value, String emptyValue){
        if(TextUtils.isEmpty(value)){
            itemView.setInfoRight(emptyValue);
            itemView.setInfoRightColor(getResources().getColor(R.color.color_8f8f8f));
        }else {
            itemView.setInfoRightColor(getResources().getColor(R.color.color_333333));
            itemView.setInfoRight(value);
        }
    }

    @OnClick(R.id.call)
    public void onViewClick(){
        // Reached only after callLayout is made visible on a successful load. Calls the number
        // only when the loaded phone number is non-empty.
        if (!TextUtils.isEmpty(detail.getPhone())) {
            callPhone(detail.getPhone());
        }
    }
}
