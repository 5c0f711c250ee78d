/*
 * A row view inflated from item_nurse_detail into itself that shows a left and a right text, first
 * from the nurseItem_left and nurseItem_right XML attributes and later through the setters. Its
 * only constructor needs an AttributeSet, so it is created from layout XML.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

public class NurseItemView extends RelativeLayout {

    private Context context;
    TextView leftText;
    TextView rightText;

    public NurseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_nurse_detail, this, true);
        leftText = (TextView) view.findViewById(R.id.item_left);
        rightText = (TextView) view.findViewById(R.id.item_right);

        // Resources.obtainAttributes reads raw attribute values without applying theme or style
        // resources; an empty or missing value hides its text view.
        TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.NurseItemView);
        String content = typedArray.getString(R.styleable.NurseItemView_nurseItem_left);
        if (TextUtils.isEmpty(content)) {
            leftText.setVisibility(GONE);
        } else {
            leftText.setText(content);
            leftText.setVisibility(VISIBLE);
        }

        String rightStr = typedArray.getString(R.styleable.NurseItemView_nurseItem_right);
        if (TextUtils.isEmpty(rightStr)) {
            rightText.setVisibility(GONE);
        } else {
            rightText.setText(rightStr);
            rightText.setVisibility(VISIBLE);
        }

        // The TypedArray must be recycled once read and not used afterwards.
        typedArray.recycle();
    }

    /**
     * 设置信息
     *
     * @param value
     */
    public void setInfoRight(String value) {
        // Unlike the constructor, the setters show their view even for an empty or null value.
        rightText.setText(value);
        rightText.setVisibility(VISIBLE);
    }
    /**
     * 设置信息颜色
     *
     * @param color
     */
    public void setInfoRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void setInfoLeft(String value) {
        leftText.setText(value);
        leftText.setVisibility(VISIBLE);
    }
}
