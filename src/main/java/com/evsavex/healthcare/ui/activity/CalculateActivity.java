/*
 * Displays a fee breakdown passed in as a parcelable extra named calculate_info, filling in the
 * total, daily and hourly amounts, day and hour counts and a worker count; the back button closes
 * the screen.
 */
package com.evsavex.healthcare.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.CalculateInfo;
import com.evsavex.healthcare.view.CommonHeaderView;

public class CalculateActivity extends BaseActivity {


    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.day_money)
    TextView dayMoney;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.hour_money)
    TextView hourMoney;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.works_count)
    TextView worksCount;
    @BindView(R.id.count_name)
    TextView countName;

    CalculateInfo calculateInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculate;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //记录信息
        calculateInfo = getIntent().getParcelableExtra("calculate_info");

        // Without the extra, every field keeps its layout text.
        if (calculateInfo != null){
            // Numbers become text by concatenating them with an empty string.
            total.setText(calculateInfo.getTotal()+"");
            days.setText(calculateInfo.getDays()+"");
            hourMoney.setText(calculateInfo.getHourMoney()+"");
            hours.setText(calculateInfo.getHours()+"");
            dayMoney.setText(calculateInfo.getDayMoney() + "");

            // For the 多对多 service type the count shows 1 and its label becomes 小组数; any other type
            // shows the nurse count under the label the layout gives it.
            if(calculateInfo.getServiceType().equals("多对多")){
                worksCount.setText("1");
                countName.setText("小组数");
            }
            else {
                worksCount.setText(calculateInfo.getNurseCount() + "");
            }
        }
    }


}
