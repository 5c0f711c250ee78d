/*
 * Collects patient details for a new order. validateInput checks the form and copies its values
 * into a PatientDetail inside one OrderAddRequest. "Next" hands that request to WardInfoActivity,
 * while the header's right action saves it at once through the presenter and shows a confirming
 * dialog. An ORDER_ADD event carrying true closes the screen, and stored illness and expense
 * drafts are cleared when it opens.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.PatientDetail;
import com.evsavex.healthcare.bean.request.OrderAddRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.ActionContract;
import com.evsavex.healthcare.presenter2.OrderAddPresenter2;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.utils.DataUtils;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.TimePickUtil;
import com.evsavex.healthcare.utils.ToastFactory;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonInfoView;
import com.evsavex.healthcare.view.CommonRemarkView;
import com.evsavex.healthcare.view.SingleButtonDialog;

import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 新增订单时填写患者信息的界面
 */
public class OrderAddPatientActivity extends LoadingBaseActivity<OrderAddPresenter2> implements
        ActionContract.ActionCallback {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.patient)
    CommonInfoView patient;
    @BindView(R.id.gander)
    CommonInfoView gander;
    @BindView(R.id.contacts)
    CommonInfoView contacts;
    @BindView(R.id.contact_phone)
    CommonInfoView contactPhone;
    @BindView(R.id.hospitalized_id)
    CommonInfoView hospitalizedId;
    @BindView(R.id.hospitalized_date)
    CommonInfoView hospitalizedDate;
    @BindView(R.id.remark)
    CommonRemarkView remarkView;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.age)
    CommonInfoView ageView;

    /**
     * One request for the screen's life; every successful validateInput overwrites its order info
     * with the current form.
     */
    OrderAddRequest orderRequest;
    PatientDetail patientDetail;

    /**
     * Empty until a sex is picked; validateInput treats empty as not chosen.
     */
    private String genderText = "";

    /**
     * Holds the same value as genderText and is passed back to the picker as its initial choice.
     */
    String selectedSex;
    Date admissionDate;

    /**
     * Stays empty when no date is picked, and is sent that way because the date is not required.
     */
    private String admissionDateText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        orderRequest = new OrderAddRequest();
        patientDetail = new PatientDetail();

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(OrderAddPatientActivity.this);
                finish();
            }
        });
        head.setRightClickListener(new CommonHeaderView.RightClickListener() {
            @Override
            public void onRightClick() {
                if (validateInput()) {
                    // Save flag 0 marks this direct save from the header; the loading view stays
                    // up until onOrderAdded or onFailure.
                    orderRequest.setSaveFlag(0);
                    showLoading();
                    presenter.addOrder(orderRequest);
                }
            }
        });

        // The hint text and grey colour mark an empty choice; picking a value switches the colour
        // to dark.
        gander.setInfoRight(getString(R.string.input_gander));
        gander.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        hospitalizedDate.setInfoRight(getString(R.string.input_hospitalizeddate));
        hospitalizedDate.setRightColor(getResources().getColor(R.color.color_8f8f8f));
        // Built once, so the index the picker returns maps to this same list.
        final List<String> sexList = new DataUtils().getSexList();
        gander.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(OrderAddPatientActivity.this);
                new OptionsPickUtil().showSexView(OrderAddPatientActivity.this, new OptionsPickerView
                        .OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        genderText = sexList.get(options1);
                        gander.setInfoRight(genderText);
                        gander.setRightColor(getResources().getColor(R.color.color_333333));
                        selectedSex = sexList.get(options1);
                    }
                }, selectedSex);
            }
        });

        hospitalizedDate.setOnViewClickListener(new CommonInfoView.ClickListener() {
            @Override
            public void onRedactClick() {
                Utils.hideSoftInputFromWindow(OrderAddPatientActivity.this);
                new TimePickUtil().showSingleDateView(OrderAddPatientActivity.this, new TimePickerView
                        .OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The raw date is kept so that reopening the picker starts on it.
                        admissionDate = date;
                        admissionDateText = DateUtils.formatDate(date);
                        hospitalizedDate.setInfoRight(admissionDateText);
                        hospitalizedDate.setRightColor(getResources().getColor(R.color.color_333333));
                    }
                }, admissionDate);
            }
        });

        // 清除病情和费用信息的暂存
        SharePreferenceUtil.getInstance(this).clearString("illness_info");
        // Removes any illness and expense drafts so a new order starts without them.
        SharePreferenceUtil.getInstance(this).clearString("expense_info");
        subscribeToEvents();
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem, so each tap reports one
     * message. Contact, patient id, admission date, remark and age are copied as they are and may
     * be empty.
     */
    private boolean validateInput() {
        boolean valid = true;
        String userName = patient.getSaveText();

        String contactPerson = contacts.getSaveText();
        String phone = contactPhone.getSaveText();
        String illnessId = hospitalizedId.getSaveText();
        String remark = remarkView.getSaveText();
        String age = ageView.getSaveText();

        if (TextUtils.isEmpty(userName)) {
            ToastFactory.showShortToast(this, getString(R.string.input_paitent_name));
            valid = false;
        } else if (TextUtils.isEmpty(genderText)) {
            ToastFactory.showShortToast(this, getString(R.string.input_gander));
            valid = false;
        } else if (phone.length() == 0) {
            ToastFactory.showShortToast(this, "请输入联系电话");
            valid = false;
        } else if (phone.length() != 11) {
            ToastFactory.showShortToast(this, getString(R.string.input_right_number));
            valid = false;
        } else {
            patientDetail.setPatientName(userName);
            // Any value other than the first sex string becomes "2".
            patientDetail.setSex("男".equals(genderText) ? "1" : "2");
            patientDetail.setContact(contactPerson);
            patientDetail.setPhone(phone);
            patientDetail.setPatientId(illnessId);
            patientDetail.setAdmissionTime(admissionDateText);
            patientDetail.setPatientRemark(remark);
            patientDetail.setAge(age);
            orderRequest.setOrderInfo(patientDetail);
        }
        return valid;
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        if (validateInput()) {
            // The request travels on to the ward step; this screen stays open until an ORDER_ADD
            // event closes it.
            Intent intent = new Intent(this, WardInfoActivity.class);
            intent.putExtra("order_add", orderRequest);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        hideLoading();
        showError(code, msg);
    }

    /**
     * The form starts empty, so there is nothing to fetch.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onOrderAdded(BaseResultBean bean) {
        hideLoading();
        if (bean.getErrorCode() == ErrorCodes.SUCCESS) {
            // Tells lists listening for this code to reload now that an order has been saved.
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH, true);

            final SingleButtonDialog dialog = new SingleButtonDialog(this, "订单保存成功", "确定");
            dialog.setOnClickedListener(new SingleButtonDialog.OnDialogClickListener() {
                @Override
                public void onClicked() {
                    // The screen closes only after the user confirms the dialog.
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            onFailure(bean.getErrorCode(), bean.getErrorMsg());
        }
    }

    @Override
    protected void initInjector() {
        AppComponent.builder().build().inject(this);
    }

    /**
     * Created on first subscribe and unsubscribed in onDestroy.
     */
    CompositeSubscription eventSubscriptions;

    @SuppressWarnings("unchecked")
    public void subscribeToEvents() {
        Subscription subscription = EventBus.getInstance().toObservable(RxBusCode.ORDER_ADD, Boolean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleEvent((Boolean) o);
                    }

                    public void handleEvent(Boolean status){
                        // Only true closes the screen; false is ignored.
                        if (status) {
                            finish();
                        }
                    };
                });
        if (eventSubscriptions == null) {
            eventSubscriptions = new CompositeSubscription();
        }
        eventSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ORDER_ADD subscription so later events no longer reach this activity.
        if (eventSubscriptions != null && eventSubscriptions.hasSubscriptions()) {
            eventSubscriptions.unsubscribe();
        }
    }
}
