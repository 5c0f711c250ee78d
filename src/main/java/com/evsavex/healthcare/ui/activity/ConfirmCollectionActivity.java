/*
 * Confirms a payment for an order: it loads the receivable amount through the presenter, collects
 * a receipt number, billing date, payment method and collecting worker, and submits them after a
 * confirmation dialog. initViews sets the defaults (today's date, the 现金 method, the logged-in
 * user as worker) and reads the order and record ids from the intent; loadData and the submit
 * request then use those ids. Results return through NeedAmountCallback: each handler hides the
 * loading indicator, and errors go to showError. A successful collection closes the screen and
 * posts DETAIL_REFRESH and LIST_NEED_REFRESH events.
 */
package com.evsavex.healthcare.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.request.ConfirmCollectionRequest;
import com.evsavex.healthcare.bean.request.NeedAmountRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.NeedAmountResult;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.pickerview.OptionsPickerView;
import com.evsavex.healthcare.pickerview.TimePickerView;
import com.evsavex.healthcare.presenter.NeedAmountContract;
import com.evsavex.healthcare.presenter2.CollectionPresenter;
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
import com.evsavex.healthcare.view.CommonInfoView2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConfirmCollectionActivity extends LoadingBaseActivity<CollectionPresenter> implements NeedAmountContract.NeedAmountCallback{


    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.need_money)
    TextView needMoney;
    @BindView(R.id.quittance_id)
    CommonInfoView2 quittanceId;
    @BindView(R.id.quittance_date)
    CommonInfoView2 quittanceDate;
    @BindView(R.id.name)
    CommonInfoView2 name;
    @BindView(R.id.pay_method)
    CommonInfoView2 payMethod;
    @BindView(R.id.submit)
    Button submit;

    private Calendar calendar = Calendar.getInstance();
    /**
     * Starts at the current time; the date picker opens on it, and each pick replaces it.
     */
    Date selectedDate = Calendar.getInstance().getTime();
    /**
     * Formatted form of selectedDate that is shown in the view and sent as the billing time.
     */
    String billingDate;

    String orderId;//订单id
    String workerId;//工作人员id
    String payType;//支付方式
    String recordId;//记录id

    private ConfirmCollectionRequest confirmRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_collection;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(ConfirmCollectionActivity.this);
                finish();
            }
        });
        //开票时间
        billingDate = DateUtils.formatDate(selectedDate);
        quittanceDate.setInfoCenter(billingDate);
        quittanceDate.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
        Utils.hideSoftInputFromWindow(ConfirmCollectionActivity.this);
                TimePickUtil timePickUtil = new TimePickUtil();
                timePickUtil.showSingleDateView(ConfirmCollectionActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Date, text and colour are updated together, so the shown value, the
                        // picker's next starting date and the submitted billing time match.
                        selectedDate = date;
                        billingDate = DateUtils.formatDate(date);
                        quittanceDate.setInfoCenter(billingDate);
                        quittanceDate.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                }, selectedDate);
            }
        });

        payMethod.setInfoCenter("现金");
        // Each picker index selects from a display-text list and a matching object list from
        // DataUtils, so the two lists of each pair must share order and length.
        DataUtils dataUtil = new DataUtils();
        List<String> rechargeTypes = dataUtil.getRechargeTypes();
        List<SpinnerItemInfo>rechargeTypesObj = dataUtil.getRechargeTypesObj();
        // Defaults the payment id to the one matching 现金, the text set just above.
        payType = dataUtil.getRechargeTypeId("现金");

        List<String> workers = dataUtil.getWorks();
        List<SpinnerItemInfo>worksObj = dataUtil.getWorksObj();

        // With a stored user, the worker defaults to that user's real name and the id found for
        // it; with none, the name stays blank and workerId stays null until a worker is picked.
        UserInfo userInfo = UserDaoProvider.getUserDao().getUser();
        if (userInfo != null){
            name.setInfoCenter(userInfo.getRealName());
            workerId = dataUtil.getWorkerId(userInfo.getRealName());
        }
        payMethod.setOnViewClickListener(new CommonInfoView2.ClickListener() {
            @Override
            public void onRedactClick() {
        Utils.hideSoftInputFromWindow(ConfirmCollectionActivity.this);
                OptionsPickUtil pickUtil = new OptionsPickUtil();
                pickUtil.showRechargeView(ConfirmCollectionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the chosen row; it picks both the label and the id sent as
                        // transType.
                        String text = rechargeTypes.get(options1);
                        payMethod.setInfoCenter(text);
                        payType = rechargeTypesObj.get(options1).getValue();
                        payMethod.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                },payType);
            }
        });

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        Utils.hideSoftInputFromWindow(ConfirmCollectionActivity.this);
                OptionsPickUtil pickUtil = new OptionsPickUtil();
                pickUtil.showWorkersView(ConfirmCollectionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String text = workers.get(options1);
                        name.setInfoCenter(text);
                        // The picked row's id replaces workerId, which becomes the request's
                        // userId; the current id is passed to the picker each time it opens.
                        workerId = worksObj.get(options1).getValue();
                        name.setInfoCenterColor(getResources().getColor(R.color.color_333333));
                    }
                },workerId);
            }
        });

        // loadData sends orderId in the amount request and submit sends both ids; a missing extra
        // leaves its field null.
        orderId = getIntent().getStringExtra("order_id");
        recordId = getIntent().getStringExtra("id");
    }


    @OnClick({R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The receipt number is the only required input; if it is empty, a toast is shown
                // and nothing is sent.
                String receiptNumber =quittanceId.getSaveText();
                if (TextUtils.isEmpty(receiptNumber)){
                    ToastFactory.showShortToast(this,"请输入收据编号");
                    return;
                }
                // The request is built from the field values at the moment of tapping submit, so
                // edits made after choosing to modify need another submit.
                confirmRequest = new ConfirmCollectionRequest();
                confirmRequest.setReceiptNumber(receiptNumber);
                confirmRequest.setUserId(workerId);
                confirmRequest.setTransType(payType);
                confirmRequest.setOrderId(orderId);
                confirmRequest.setId(recordId);
                confirmRequest.setBillingTime(billingDate);

                final CommonDialog dialog = new CommonDialog(
                        this,"确定进行收款操作？","请确保录入内容与纸质收据一致","再修改下","直接提交");
                dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                    @Override
                    public void onRightClick() {
                        // Confirming shows the loading indicator before the presenter call;
                        // onCollected hides it when the result arrives.
                        dialog.dismiss();
                        showLoading();
                       presenter.confirmCollection(confirmRequest);
                    }
                });
                dialog.show();
             break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Hides the loading indicator and passes code and message to showError; the result
        // handlers also send non-success codes here.
        hideLoading();
        showError(code,msg);
    }

    @Override
    public void onCollected(BaseResultBean baseResultBean) {
        hideLoading();
        // Only ErrorCodes.SUCCESS counts as collected; any other code is reported through
        // onFailure.
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            ToastFactory.showShortToast(this,"确认收款成功");
            // finish only schedules the close, so the two events below are still posted.
            finish();
            EventBus.getInstance().post(RxBusCode.DETAIL_REFRESH,true);
            EventBus.getInstance().post(RxBusCode.LIST_NEED_REFRESH,true);
        }else{
            onFailure(baseResultBean.getErrorCode(),baseResultBean.getErrorMsg());
        }
    }

    @Override
    public void onNeedAmountLoaded(BaseResultBean<NeedAmountResult> baseResultBean) {
        hideLoading();
        if(baseResultBean.getErrorCode() == ErrorCodes.SUCCESS){
            // The receivable amount is shown as plain text from the result data.
            needMoney.setText(baseResultBean.getData().getReceivableAmount()+"");
        }else{
            onFailure(baseResultBean.getErrorCode(),baseResultBean.getErrorMsg());
        }
    }


    @Override
    public void loadData() {
        // Shows the loading indicator, then asks the presenter for the receivable amount of
        // orderId; onNeedAmountLoaded hides it again.
        NeedAmountRequest request = new NeedAmountRequest();
        request.setOrderId(orderId);
        showLoading();
        presenter.requestNeedAmount(request);
    }

    @Override
    protected void initInjector() {
        // Builds a new AppComponent and injects this activity's dependencies from it.
        AppComponent.builder().build().inject(this);
    }
}
