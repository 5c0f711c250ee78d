/*
 * Shows each string of a list as one hint line in a ListView-style widget. Recycled row views are
 * reused through a holder stored in the view tag. Every bound row's hint view is forced visible.
 */
package com.evsavex.healthcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavex.healthcare.R;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    /**
     * The list is stored by reference. After changing it, call notifyDataSetChanged.
     */
    public OrderDetailAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            viewHolder = new OrderDetailViewHolder();
            // Only the hint view is cached. It is the only view this adapter binds.
            viewHolder.hintText = (TextView) convertView.findViewById(R.id.order_detail_hint);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderDetailViewHolder) convertView.getTag();
        }
        viewHolder.hintText.setText(items.get(position));
        // Forcing visibility on each bind keeps a hint that was hidden elsewhere from staying
        // hidden on a reused row.
        viewHolder.hintText.setVisibility(View.VISIBLE);
        return convertView;
    }

    static class OrderDetailViewHolder {
        TextView hintText;
    }
}
