/*
 * A row view inflated from item_serviceinfo into itself, showing an icon and a title. It reads the
 * OrderDetailItemView attribute set, so its XML uses the detailItem_icon and detailItem_title
 * attributes; a missing icon falls back to icon_inpatient_ward, set as the ImageView's background.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.healthcare.R;

public class ServiceInfoView extends RelativeLayout {

    private Context context;
    ImageView image;
    TextView title;

    public ServiceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_serviceinfo, this, true);
        image = (ImageView) view.findViewById(R.id.item_img);
        title = (TextView) view.findViewById(R.id.item_title);
        // 获取属性值
        TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.OrderDetailItemView);
        //获得背景的ID
        int id = typedArray.getResourceId(R.styleable.OrderDetailItemView_detailItem_icon, R.drawable.icon_inpatient_ward);
        //设置背景.
        image.setBackgroundResource(id);

        String content = typedArray.getString(R.styleable.OrderDetailItemView_detailItem_title);
        // An empty or missing title hides the title view; otherwise it is set and shown.
        if (TextUtils.isEmpty(content)) {
            title.setVisibility(GONE);
        } else {
            title.setText(content);
            title.setVisibility(VISIBLE);
        }

        //最后要调用这句代码
        typedArray.recycle();
    }
}
