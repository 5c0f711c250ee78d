/*
 * Adapts a list of strings to a ListView-style widget, one row per string, with the text shown in
 * a single TextView. getView reuses recycled row views through a holder stored in each view's tag,
 * so inflation and the view lookup happen only once per row view.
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

public class DetailDialogAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    /**
     * The list is stored by reference, so the caller must call notifyDataSetChanged after changing
     * it.
     */
    public DetailDialogAdapter(Context context, List<String> itemNames) {
        this.context = context;
        this.items = itemNames;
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
        DetailDialogViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_dialog, null);
            viewHolder = new DetailDialogViewHolder();
            // The holder is cached in the tag so recycled rows skip findViewById.
            viewHolder.textView = (TextView) convertView.findViewById(R.id.bt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DetailDialogViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(items.get(position));
        return convertView;
    }

    static class DetailDialogViewHolder {
        TextView textView;
    }
}
