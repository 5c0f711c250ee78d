/*
 * Shows one order's patient details read-only and lets the user edit and save them. initViews
 * reads the order from the intent, fills seven info rows and a remark, and wires the header's
 * right button as a toggle: the first tap enters edit mode, after deleting any refund behind two
 * confirmations, and the next tap validates and asks the presenter to save. Gender and admission
 * date come from pickers and are held in sexName and admissionTime until validateInput copies
 * them, with the typed fields, into patientDetail. Presenter results arrive through
 * onOrderUpdated, onRefundDeleted and onFailure, and back or the left header button cancels edits
 * before closing.
 */
package com.evsavex.healthcare.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.PatientDetail;
import com.evsavex.healthcare.bean.request.RefundDeleteRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.OrderDetailResult;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.ResultActionContract;
import com.evsavex.healthcare.presenter2.OrderRefundPresenter;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;
import com.evsavex.healthcare.view.CommonRemarkView;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PatientActivity extends LoadingBaseActivity<OrderRefundPresenter> implements ResultActionContract.ResultActionCallback{

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.patient)
    CommonInfoView patientView;
    @BindView(R.id.gander)
    CommonInfoView ganderView;
    @BindView(R.id.contacts)
    CommonInfoView contactsView;
    @BindView(R.id.contact_phone)
    CommonInfoView contactPhoneView;
    @BindView(R.id.hospitalized_id)
    CommonInfoView hospitalizedIdView;
    @BindView(R.id.hospitalized_date)
    CommonInfoView hospitalizedDateView;
    @BindView(R.id.remark)
    CommonRemarkView remarkView;
    @BindView(R.id.age)
    CommonInfoView ageView;

    /**
     * Set from the "source" extra, or -1 when the extra is absent; SOURCE_RELATION hides the edit
     * button.
     */
    int source;
    /**
     * The seven single-line rows, switched together between read-only and editable; the remark
     * view is not in this list and is switched separately each time.
     */
    List<CommonInfoView> infoViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient;
    }

    OrderDetailResult orderDetail;
    /**
     * True from entering edit mode until a successful save or a cancel; it decides whether the
     * right button saves and whether back closes the screen.
     */
    boolean editing;
    Unbinder unbinder;
    PatientDetail patientDetail;
    /**
     * Gender chosen in the current edit; validateInput reads this field, not the gender row's
     * text, and exitEditMode resets it.
     */
    String sexName;
    /**
     * Preselects the gender picker; it follows each pick and is reset together with sexName on
     * cancel.
     */
    String savedSexName;
    /**
     * Formatted admission date that validateInput saves, kept paired with admissionDate, which
     * preselects the date picker.
     */
    String admissionTime;
    Date admissionDate;
    /**
     * Age read at the start of each validation, before the checks run, so it can hold a value from
     * a rejected attempt.
     */
    String age;

    @Override
    void initViews() {
        unbinder = ButterKnife.bind(this);
        // patientDetail and the header checks at the end of this method are all read from this
        // order.
        orderDetail = getIntent().getParcelableExtra("order_detail");
        source = getIntent().getIntExtra("source", -1);
        if(source == Constants.SOURCE_RELATION){
            head.setRightVisible(View.GONE);
        }
        patientDetail= orderDetail.getPatientDetail();
        infoViews.add(patientView);
        infoViews.add(ganderView);
        infoViews.add(ageView);
        infoViews.add(contactsView);
        infoViews.add(contactPhoneView);
        infoViews.add(hospitalizedIdView);
        infoViews.add(hospitalizedDateView);
        showPatientInfo();
        // The pending edit state starts from the stored details, so saving without opening a
        // picker keeps the current gender and date.
        sexName = patientDetail.getSexName();
        admissionTime = patientDetail.getAdmissionTime();
        // Picker rows map to names by index: picking row options1 takes sexList.get(options1).
        List<String> sexList = new DataUtils().getSexList();
        savedSexName = patientDetail.getSexName();
        ganderView.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(PatientActivity.this);
                new OptionsPickUtil().showSexView(PatientActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        sexName = sexList.get(options1);
                        ganderView.setInfoRight(sexName);
                        ganderView.setRightColor(getResources().getColor(R.color.color_333333));
                        savedSexName = sexList.get(options1);
                    }
                }, savedSexName);
            }
        });
        // The date picker takes a Date; with no stored admission time admissionDate stays null.
        if(!TextUtils.isEmpty(admissionTime)){
            admissionDate = DateUtils.parseDate(admissionTime).getTime();
        }
        hospitalizedDateView.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(PatientActivity.this);
                new TimePickUtil().showSingleDateView(PatientActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        admissionDate = date;
                        admissionTime = DateUtils.formatDate(date);
                        hospitalizedDateView.setInfoRight(admissionTime);
                        hospitalizedDateView.setRightColor(getResources().getColor(R.color.color_333333));
                    }
                }, admissionDate);
            }
        });
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(PatientActivity.this);
                exitEditMode();
            }
        });
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                // The first tap enters edit mode; while editing, the same button saves.
                if (!editing) {
                    // An order with refunds needs its refund deleted before it can be edited
                    if(orderDetail.isRefundsFlag()){
                        CommonDialog editDialog = new CommonDialog(PatientActivity.this, "确认编辑该订单", "编辑该订单将删除关联的退款单据",  "取消", "确认");
                        editDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                            @Override
                            public void onRightClick() {
                                // Two confirmations are asked before the refund is deleted. Edit
                                // mode is entered from onRefundDeleted, not here, so nothing
                                // changes if the request fails.
                                editDialog.dismiss();
                                CommonDialog deleteDialog = new CommonDialog(PatientActivity.this, "确认删除该订单的退款单", "删除的退款单将无法恢复", "取消", "确认");
                                deleteDialog.setOnRightListener(new CommonDialog.RightClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        deleteDialog.dismiss();
                                        RefundDeleteRequest request = new RefundDeleteRequest();
                                        request.setOrderId(orderDetail.getOrderId());
                                        showLoading();
                                        presenter.deleteRefund(request);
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
                        editDialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();
                    }else{
                        // The label changes to the save text and editing becomes true, so the next
                        // tap takes the save branch below.
                        enterEditMode();
                        head.setRightText("保存");
                        editing = true;
                    }
                } else {
                    Utils.hideSoftInputFromWindow(PatientActivity.this);
                    // Nothing is sent when validation fails, because validateInput has already
                    // shown a toast for the first rule that failed. On success patientDetail has
                    // been updated and the whole order is passed to the presenter.
                    if (validateInput()) {
                        showLoading();
                        presenter.saveOrderDetail(orderDetail);
                    }
                }
            }
        });
        // The edit button stays visible only for order type "1" with a status other than "6".
        // Either check can hide it, as can SOURCE_RELATION above, and nothing here shows it again.
        if(!orderDetail.getOrderType().equals("1")){
            head.setRightVisible(View.GONE);
        }
        if(orderDetail.getOrderStatus().equals("6")){
            head.setRightVisible(View.GONE);
        }
    }

    /**
     * Redraws every row from patientDetail rather than from the pending fields, so it also
     * discards unsaved edits.
     */
    private void showPatientInfo() {
        showInfo(patientView, patientDetail.getPatientName(), "未录入");
        showInfo(ganderView, patientDetail.getSexName(), "未录入");
        showInfo(ageView, patientDetail.getAge(), "未录入");
        showInfo(contactsView, patientDetail.getContact(), "未录入");
        showInfo(contactPhoneView, patientDetail.getPhone(), "未录入");
        showInfo(hospitalizedIdView, patientDetail.getPatientId(), "未录入");
        showInfo(hospitalizedDateView, patientDetail.getAdmissionTime(), "未录入");
        if(TextUtils.isEmpty(patientDetail.getPatientRemark())){
            remarkView.setRemarkText("未录入");
        }else{
            remarkView.setRemarkText(patientDetail.getPatientRemark());
        }
    }

    /**
     * Used for every row despite its parameter names: a null or empty value shows emptytips in the
     * grey colour, and any other value shows in the dark text colour.
     */
    private void showInfo(CommonInfoView ganderView, String sexName, String emptytips) {
        if(TextUtils.isEmpty(sexName)){
            ganderView.setInfoRight(emptytips);
            ganderView.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        }else {
            ganderView.setRightColor(getResources().getColor(R.color.color_333333));
            ganderView.setInfoRight(sexName);
        }
    }

    /**
     * Fills a row's editable text; called only from enterEditMode.
     */
    private void setFieldText(CommonInfoView view, String text) {
        view.setRedactText(text);
    }


    @Override
    public void loadData() {

    }


    @Override
    public void onFailure(int errCode, String errMessage) {
        // Stops the spinner started before each presenter call, then reports the error; the
        // non-success results of both callbacks are routed here.
        hideLoading();
        showError(errCode, errMessage);
    }

    @Override
    public void onOrderUpdated(BaseResultBean baseResultBean) {
        hideLoading();
        // On success the view returns to read-only and is redrawn from patientDetail, which
        // validateInput has already updated. Both events 102 and 103 are posted to EventBus
        // subscribers.
        if(baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            for (CommonInfoView view: infoViews) {
                view.setRedactable(false);
            }
            editing = false;
            showPatientInfo();
            head.setRightText("编辑");
            remarkView.setRedactable(false);
            ToastFactory.showShortToast(PatientActivity.this, "修改成功");
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
        }else{
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void onRefundDeleted(BaseResultBean baseResultBean) {
        hideLoading();
        // On success the refund flag is flipped, so the right-button handler skips the refund
        // dialogs when clickRightButton runs it again and goes straight to enterEditMode.
        if(baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            ToastFactory.showShortToast(PatientActivity.this, "删除成功");
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH, true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);
            orderDetail.setRefundsFlag(!orderDetail.isRefundsFlag());
            head.clickRightButton();
        }else{
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }


    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in initViews; the binding throws if unbind is called a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the left header button: it cancels an edit in progress and closes the
        // screen only when not editing.
        exitEditMode();
    }

    /**
     * Cancels an edit by redrawing from patientDetail and resetting the pending gender, age and
     * date to the stored values, so the next edit and its pickers start from saved data. When not
     * editing it finishes the activity.
     */
    private void exitEditMode() {
        if(editing){
            showPatientInfo();
            for (CommonInfoView view: infoViews) {
                view.setRedactable(false);
            }
            editing = false;
            head.setRightText("编辑");
            remarkView.setRedactable(false);
            age = patientDetail.getAge();
            savedSexName = patientDetail.getSexName();
            sexName = patientDetail.getSexName();
            admissionTime = patientDetail.getAdmissionTime();
            // Setting null drops a date picked during the cancelled edit when the stored order has
            // no admission time.
            if(!TextUtils.isEmpty(admissionTime)){
                admissionDate = DateUtils.parseDate(admissionTime).getTime();
            }else {
                admissionDate = null;
            }
        }else{
            finish();
        }
    }

    /**
     * Checks name, gender, phone present and phone length, in that order, and stops at the first
     * failure with one toast. Only an 11-character phone passes, so a 10-digit entry fails the
     * last check. Contact, patient id, age and remark are not checked and may be empty. Values are
     * written into patientDetail only when every check passes.
     */
    private boolean validateInput() {
        boolean valid = true;
        String patientName = patientView.getSaveText();
        String contacts = contactsView.getSaveText();
        String contactPhone = contactPhoneView.getSaveText();
        String hospitalizedId = hospitalizedIdView.getSaveText();
        String remark = remarkView.getSaveText();

        age = ageView.getSaveText();
        if(TextUtils.isEmpty(patientName)){
            ToastFactory.showShortToast(PatientActivity.this, getString(R.string.input_paitent_name));
            valid = false;
        }else if(TextUtils.isEmpty(sexName)){
            ToastFactory.showShortToast(PatientActivity.this, getString(R.string.input_gander));
            valid = false;
        }else if(contactPhone.length() == 0){
            ToastFactory.showShortToast(PatientActivity.this, "请输入联系电话");
            valid = false;
        }else if(contactPhone.length() != 11){
            ToastFactory.showShortToast(PatientActivity.this, getString(R.string.input_right_number));
            valid = false;
        }
        if(valid){
            patientDetail.setPatientName(patientName);
            // Any gender name other than "男" is stored as code "2".
            patientDetail.setSex("男".equals(sexName) ? "1" : "2");
            patientDetail.setSexName(sexName);
            patientDetail.setContact(contacts);
            patientDetail.setPhone(contactPhone);
            patientDetail.setAge(age);
            patientDetail.setPatientId(hospitalizedId);
            patientDetail.setAdmissionTime(admissionTime);
            patientDetail.setPatientRemark(remark);
        }
        return valid;
    }


    /**
     * Makes every row editable and seeds its edit text from patientDetail. The gender and date
     * rows are seeded too, but their saved values come from the pickers through sexName and
     * admissionTime.
     */
    private void enterEditMode() {
        for (CommonInfoView view: infoViews) {
            view.setRedactable(true);
        }
        setFieldText(patientView, patientDetail.getPatientName());
        setFieldText(ganderView, patientDetail.getSexName());
        setFieldText(ageView, patientDetail.getAge());
        setFieldText(contactsView, patientDetail.getContact());
        setFieldText(contactPhoneView, patientDetail.getPhone());
        setFieldText(hospitalizedIdView, patientDetail.getPatientId());
        setFieldText(hospitalizedDateView, patientDetail.getAdmissionTime());
        remarkView.setRedactable(true);
        remarkView.setRemarkEdit(patientDetail.getPatientRemark());
    }


}
