/*
 * Binds NurseListResult.Nurse entries to the nurse list layout. Glide loads each avatar URL and
 * shows a placeholder chosen by sex. The name, sex, native place and work status are filled in,
 * and the status text is colored from the four NurseConstants cases. The phone view is registered
 * as a child click target, so taps on it reach the adapter's item-child click listener instead of
 * the row click.
 */
package com.evsavex.healthcare.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.result.NurseListResult;
import com.evsavex.healthcare.utils.NurseConstants;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NurseListAdapter extends BaseQuickAdapter<NurseListResult.Nurse, BaseViewHolder> {

    Context context;

    /**
     * Any sex name that differs from this value, even by spelling, gets the female placeholder.
     */
    String maleSex = "男";

    /**
     * These hold color resource ids, which are resolved through getResources().getColor at bind
     * time.
     */
    int workColor = R.color.color_7cba73;
    int waitColor = R.color.color_333333;
    int holidayColor = R.color.color_c02626;
    int offColor = R.color.color_bdbcbc;

    public NurseListAdapter(List<NurseListResult.Nurse> list, Context context) {
        super(R.layout.item_nurses, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NurseListResult.Nurse nurse) {
        bindNurse(baseViewHolder, nurse);
    }

    protected void bindNurse(BaseViewHolder baseViewHolder, NurseListResult.Nurse nurse) {
        ImageView avatar = baseViewHolder.getView(R.id.nurse_item_avatar);
        // equals is called on the nurse's value, so a null sex name throws NullPointerException
        // here.
        if (nurse.getSexName().equals(maleSex)) {
            Glide.with(context).load(nurse.getAvatarPhotoUrl()).placeholder(R.drawable.icon_nurse_man).into(avatar);
        } else {
            Glide.with(context).load(nurse.getAvatarPhotoUrl()).placeholder(R.drawable.icon_nurse_woman).into(avatar);
        }
        baseViewHolder.setText(R.id.nurse_name, nurse.getWorkerName());
        baseViewHolder.setText(R.id.work_stutus, nurse.getWorkStatusName());
        // A status that matches none of the four cases keeps the text color the recycled row last
        // had.
        switch (nurse.getWorkStatus()) {
            case NurseConstants.STATUS_WORK:
                baseViewHolder.setTextColor(R.id.work_stutus, context.getResources().getColor(workColor));
                break;
            case NurseConstants.STATUS_WAIT:
                baseViewHolder.setTextColor(R.id.work_stutus, context.getResources().getColor(waitColor));
                break;
            case NurseConstants.STATUS_HOLIDAY:
                baseViewHolder.setTextColor(R.id.work_stutus, context.getResources().getColor(holidayColor));
                break;
            case NurseConstants.STATUS_OFF:
                baseViewHolder.setTextColor(R.id.work_stutus, context.getResources().getColor(offColor));
                break;
        }
        baseViewHolder.setText(R.id.sex, nurse.getSexName());
        baseViewHolder.setText(R.id.nurse_native, nurse.getNativePlaceName());
        // Taps are delivered to the OnItemChildClickListener with this row's adapter position.
        baseViewHolder.addOnClickListener(R.id.phone);
    }
}
