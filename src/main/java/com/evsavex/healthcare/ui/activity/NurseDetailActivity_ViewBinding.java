/*
 * Connects a NurseDetailActivity to the views in its inflated layout. The constructor looks up
 * each view by resource id, stores it in the matching activity field, and sends clicks on the call
 * row to the activity's onViewClick. unbind clears those fields and that listener again. The
 * constructor must run before the activity reads any of these fields, and unbind works only once
 * per binding, because the second call finds no target and throws.
 */
package com.evsavex.healthcare.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.NurseItemView;
import com.evsavex.healthcare.view.WrapLayout;

/**
 * As a ButterKnife Unbinder, an instance is what binding hands back, and its unbind undoes
 * everything the constructor set up.
 */
public class NurseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields. unbind sets it to null, and that null is
   * also the sign that the bindings are already cleared.
   */
  private NurseDetailActivity target;

  /**
   * The call row is kept apart from target.callLayout because unbind nulls that field before it
   * removes the click listener from this view.
   */
  private View callView;

  /**
   * Runs on the main thread, as the annotation requires. source is the root view searched for
   * every id, and all lookups and the listener hookup happen here in one pass.
   */
  @UiThread
  public NurseDetailActivity_ViewBinding(final NurseDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class. A layout that drops or retypes one
    // of these ids therefore fails here, not later with a null field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeaderView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", NurseItemView.class);
    target.workerId = Utils.findRequiredViewAsType(source, R.id.workerId, "field 'workerId'", NurseItemView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", NurseItemView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", NurseItemView.class);
    target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", NurseItemView.class);
    target.workStatus = Utils.findRequiredViewAsType(source, R.id.work_status, "field 'workStatus'", NurseItemView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", NurseItemView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", NurseItemView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", NurseItemView.class);
    // The call row is fetched as a plain View first, so the same object can be cast into
    // callLayout and also get the listener. The quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.call, "field 'callLayout' and method 'onViewClick'");
    target.callLayout = Utils.castView(view, R.id.call, "field 'callLayout'", LinearLayout.class);
    callView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // it, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.workYearsView = Utils.findRequiredViewAsType(source, R.id.work_years, "field 'workYearsView'", NurseItemView.class);
    target.studyLevelView = Utils.findRequiredViewAsType(source, R.id.study_level, "field 'studyLevelView'", NurseItemView.class);
    target.provinceView = Utils.findRequiredViewAsType(source, R.id.province, "field 'provinceView'", NurseItemView.class);
    target.nationView = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nationView'", NurseItemView.class);
    target.beliefView = Utils.findRequiredViewAsType(source, R.id.belief, "field 'beliefView'", NurseItemView.class);
    target.haveHealthCardView = Utils.findRequiredViewAsType(source, R.id.have_health_card, "field 'haveHealthCardView'", NurseItemView.class);
    target.healthCardNumView = Utils.findRequiredViewAsType(source, R.id.health_card_num, "field 'healthCardNumView'", NurseItemView.class);
    target.healthCardDateView = Utils.findRequiredViewAsType(source, R.id.health_card_date, "field 'healthCardDateView'", NurseItemView.class);
    target.insuranceView = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insuranceView'", NurseItemView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreementView'", NurseItemView.class);
    target.startWorkView = Utils.findRequiredViewAsType(source, R.id.start_work, "field 'startWorkView'", NurseItemView.class);
    target.skillOfficeView = Utils.findRequiredViewAsType(source, R.id.skill_office, "field 'skillOfficeView'", NurseItemView.class);
    target.skillsView = Utils.findRequiredViewAsType(source, R.id.skills, "field 'skillsView'", NurseItemView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", NurseItemView.class);
    target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'wrapLayout'", WrapLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", NurseItemView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", NurseItemView.class);
    target.contactsNumber = Utils.findRequiredViewAsType(source, R.id.contacts_number, "field 'contactsNumber'", NurseItemView.class);
    target.nursingCert = Utils.findRequiredViewAsType(source, R.id.nursing_cert, "field 'nursingCert'", NurseItemView.class);
    target.liabilityInsurance = Utils.findRequiredViewAsType(source, R.id.liabilityInsurance, "field 'liabilityInsurance'", NurseItemView.class);
    target.socialSecurity = Utils.findRequiredViewAsType(source, R.id.social_security, "field 'socialSecurity'", NurseItemView.class);
    target.itemLeft = Utils.findRequiredViewAsType(source, R.id.item_left, "field 'itemLeft'", TextView.class);
    target.creditView = Utils.findRequiredViewAsType(source, R.id.credit, "field 'creditView'", NurseItemView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NurseDetailActivity target = this.target;
    // Copying target to a local lets the field be nulled at once while the local clears each view
    // reference. A repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.head = null;
    target.name = null;
    target.workerId = null;
    target.sex = null;
    target.phone = null;
    target.identify = null;
    target.workStatus = null;
    target.bank = null;
    target.bankCard = null;
    target.bankBranch = null;
    target.callLayout = null;
    target.workYearsView = null;
    target.studyLevelView = null;
    target.provinceView = null;
    target.nationView = null;
    target.beliefView = null;
    target.haveHealthCardView = null;
    target.healthCardNumView = null;
    target.healthCardDateView = null;
    target.insuranceView = null;
    target.agreementView = null;
    target.startWorkView = null;
    target.skillOfficeView = null;
    target.skillsView = null;
    target.remark = null;
    target.wrapLayout = null;
    target.birthday = null;
    target.contacts = null;
    target.contactsNumber = null;
    target.nursingCert = null;
    target.liabilityInsurance = null;
    target.socialSecurity = null;
    target.itemLeft = null;
    target.creditView = null;

    // The listener is removed through the stored view because callLayout has just been set to null
    // above.
    callView.setOnClickListener(null);
    callView = null;
  }
}
