/*
 * Binds NurseSelectInfo candidates to the nurse selection layout: avatar, name, sex, age,
 * province, years of service, last time and an optional reason note. Two worker ids taken at
 * construction mark the chosen nurses, and only their rows show float_window. The visibility set
 * from isWhetherUsed is always overwritten by the later id check, because both branches of that
 * check set it. isWhetherUsed still decides the hint color.
 */
package com.evsavex.healthcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.NurseSelectInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NurseSelectAdapter extends BaseQuickAdapter<NurseSelectInfo, BaseViewHolder> {
    /**
     * Both ids are filled from the constructor argument before any row binds.
     */
    String firstWorkerId = "";
    String secondWorkerId = "";
    Context context;
    String maleSex = "男";

    /**
     * nurseWorkers needs at least two entries, or get throws IndexOutOfBoundsException. Index 0
     * becomes the first id and index 1 the second. A null entry makes the equals call at bind time
     * throw.
     */
    public NurseSelectAdapter(List<NurseSelectInfo> list, Context context, List<String> nurseWorkers) {
        super(R.layout.item_nurses_select, list);
        this.context = context;
        secondWorkerId = nurseWorkers.get(1);
        firstWorkerId = nurseWorkers.get(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NurseSelectInfo nurseSelectInfo) {
        bindNurseSelect(baseViewHolder, nurseSelectInfo);
    }

    protected void bindNurseSelect(BaseViewHolder baseViewHolder, NurseSelectInfo nurseSelectInfo) {
        ImageView avatar = baseViewHolder.getView(R.id.nurse_item_avatar);
        // equals is called on the constant, so a null sex name falls back to the female
        // placeholder instead of throwing.
        if (maleSex.equals(nurseSelectInfo.getSexName())) {
            Glide.with(context).load(nurseSelectInfo.getAvatarPhotoUrl()).placeholder(R.drawable.icon_nurse_man).into(avatar);
        } else {
            Glide.with(context).load(nurseSelectInfo.getAvatarPhotoUrl()).placeholder(R.drawable.icon_nurse_woman).into(avatar);
        }
        baseViewHolder.setText(R.id.nurse_name, nurseSelectInfo.getWorkerName());
        baseViewHolder.setText(R.id.sex, nurseSelectInfo.getSexName());
        // The number and unit are joined by concatenation, e.g. age 35 becomes "35" followed by
        // the suffix. Years of service are shown the same way.
        baseViewHolder.setText(R.id.nurse_age, nurseSelectInfo.getAge() + "岁");
        baseViewHolder.setText(R.id.nurse_native, nurseSelectInfo.getProvince());
        baseViewHolder.setText(R.id.nurse_experience, nurseSelectInfo.getServiceYears() + "年经验");
        baseViewHolder.setText(R.id.last_time, nurseSelectInfo.getLastLaidoffTime());

        // The hint color is set whether or not the reason text is shown below.
        if (!nurseSelectInfo.isWhetherUsed()) {
            baseViewHolder.getView(R.id.float_window).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.hint, context.getResources().getColor(R.color.color_333333));
        } else {
            baseViewHolder.getView(R.id.float_window).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.hint, context.getResources().getColor(R.color.color_7cba73));
        }
        // An empty or null reason hides the hint, so a recycled row does not keep an old note.
        if (!TextUtils.isEmpty(nurseSelectInfo.getReason())) {
            baseViewHolder.setText(R.id.hint, "注：" + nurseSelectInfo.getReason());
            baseViewHolder.getView(R.id.hint).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.hint).setVisibility(View.GONE);
        }

        // Example: with ids "a" and "b", a row whose worker id is "b" shows float_window even if
        // isWhetherUsed is false.
        if (firstWorkerId.equals(nurseSelectInfo.getWorkerId()) || secondWorkerId.equals(nurseSelectInfo.getWorkerId())) {
            baseViewHolder.getView(R.id.float_window).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.float_window).setVisibility(View.GONE);
        }
    }
}
