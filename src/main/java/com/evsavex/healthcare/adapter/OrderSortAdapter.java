/*
 * Lists the fixed sort options in Constants.SORT_ORDER_ARR and marks the one at selectedIndex with
 * a visible check and the highlight text color. The other rows hide the check and use the plain
 * color. Both states are set on each bind because ListView recycles row views. The row layout is
 * the same one the home sort list uses.
 */
package com.evsavex.healthcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.utils.Constants;

public class OrderSortAdapter extends BaseAdapter {
    Context context;
    /**
     * Set only in the constructor. An out-of-range value, such as -1, leaves every row unmarked.
     */
    int selectedIndex;

    public OrderSortAdapter(Context context, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return Constants.SORT_ORDER_ARR.length;
    }

    @Override
    public Object getItem(int position) {
        return Constants.SORT_ORDER_ARR[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderSortViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_sort_list, null);
            viewHolder = new OrderSortViewHolder();
            viewHolder.checkView = convertView.findViewById(R.id.sort_check);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.sort_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderSortViewHolder) convertView.getTag();
        }
        // Example: with selectedIndex 2, only position 2 shows the check, and positions 0, 1 and 3
        // are plain.
        if (selectedIndex == position) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.color_44aff3));
        } else {
            viewHolder.checkView.setVisibility(View.GONE);
            viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.color_676767));
        }
        viewHolder.typeText.setText(Constants.SORT_ORDER_ARR[position]);
        return convertView;
    }

    static class OrderSortViewHolder {
        TextView typeText;
        View checkView;
    }
}
