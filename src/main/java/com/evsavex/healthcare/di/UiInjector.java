/*
 * Declares one inject overload for each of 24 screens: 22 activities and 2 base fragments from the
 * home and orders areas. A caller passes a screen instance to the matching overload so that an
 * implementation can supply that screen's dependencies. Java picks the overload by the argument's
 * compile-time type. A subclass of BaseHomeOrderFragment or BaseOrdersFragment therefore resolves
 * to its base-class overload. A screen without an overload here, or without such a base class,
 * does not compile against this interface.
 */
package com.evsavex.healthcare.di;

import com.evsavex.healthcare.ui.activity.ConfirmCollectionActivity;
import com.evsavex.healthcare.ui.activity.DetailExpenseActivity;
import com.evsavex.healthcare.ui.activity.ExpenseCompleteActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRefundActivity;
import com.evsavex.healthcare.ui.activity.ExpenseRenewActivity;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.NurseDetailActivity;
import com.evsavex.healthcare.ui.activity.NurseListActivity;
import com.evsavex.healthcare.ui.activity.NurseListSearchActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectActivity;
import com.evsavex.healthcare.ui.activity.NurseSelectSearchActivity;
import com.evsavex.healthcare.ui.activity.OrderAddPatientActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.ui.activity.PatientActivity;
import com.evsavex.healthcare.ui.activity.QuittanceActivity;
import com.evsavex.healthcare.ui.activity.RecepitModifyActivity;
import com.evsavex.healthcare.ui.activity.RecepitRefundModifyActivity;
import com.evsavex.healthcare.ui.activity.RelationActivity;
import com.evsavex.healthcare.ui.activity.RemarkModifyActivity;
import com.evsavex.healthcare.ui.activity.ServiceInfoActivity;
import com.evsavex.healthcare.ui.activity.WardInfoModifyActivity;
import com.evsavex.healthcare.ui.fragment.home.BaseHomeOrderFragment;
import com.evsavex.healthcare.ui.fragment.orders.BaseOrdersFragment;

/**
 * Adding a screen means adding another overload here. Any implementation must then handle it,
 * because every abstract method must be implemented.
 */
public interface UiInjector {
    void inject(NurseListSearchActivity nurseListSearchActivity);

    void inject(ConfirmCollectionActivity confirmCollectionActivity);

    void inject(NurseSelectSearchActivity nurseSelectSearchActivity);

    void inject(RecepitModifyActivity recepitModifyActivity);

    void inject(ExpenseRefundActivity expenseRefundActivity);

    void inject(LoginActivity loginActivity);

    void inject(ExpenseCompleteActivity expenseCompleteActivity);

    void inject(RecepitRefundModifyActivity recepitRefundModifyActivity);

    void inject(DetailExpenseActivity detailExpenseActivity);

    void inject(NurseSelectActivity nurseSelectActivity);

    void inject(QuittanceActivity quittanceActivity);

    void inject(NurseListActivity nurseListActivity);

    void inject(ServiceInfoActivity serviceInfoActivity);

    void inject(MainActivity mainActivity);

    void inject(ExpenseRenewActivity expenseRenewActivity);

    /**
     * Covers every fragment whose compile-time type is BaseHomeOrderFragment or a subclass of it.
     */
    void inject(BaseHomeOrderFragment baseHomeOrderFragment);

    void inject(PatientActivity patientActivity);

    void inject(NurseDetailActivity nurseDetailActivity);

    void inject(WardInfoModifyActivity wardInfoModifyActivity);

    void inject(RelationActivity relationActivity);

    void inject(OrderAddPatientActivity orderAddPatientActivity);

    void inject(RemarkModifyActivity remarkModifyActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    /**
     * Covers fragments typed as BaseOrdersFragment or any subclass.
     */
    void inject(BaseOrdersFragment baseOrdersFragment);
}
