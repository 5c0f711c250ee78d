/*
 * Shows a full-width drop-down list whose height fits its content. The constructor builds the
 * whole window, so it can be shown as soon as construction returns. The `selection` argument goes
 * only to the adapter, which uses it to mark the current row. The window keeps no selection state
 * of its own; the chosen index leaves it only through the listener passed in at construction.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.OrderSortAdapter;

/**
 * Same layout and behaviour as SortPopupWindow, but the rows come from OrderSortAdapter. A tap
 * reports the row position and closes the window.
 */
public class AdapterSortPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    ExtendListView sortList;
    OnItemSelectedListener listener;

    public AdapterSortPopupWindow(Context context, int selection, OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
        initView(context, selection);
    }

    private void initView(Context context, int selection) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_sortwindow, null);
        sortList = (ExtendListView) contentView.findViewById(R.id.sort_list);
        OrderSortAdapter adapter = new OrderSortAdapter(context, selection);
        sortList.setAdapter(adapter);
        sortList.setOnItemClickListener(this);
        setContentView(contentView);
        setFocusable(true);
        // A non-null background is set together with focus and outside touch. With these, a touch
        // outside the list or the back key closes the window without calling the listener.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null listener is accepted; the tap then only closes the window.
        if (listener != null) {
            listener.onItemSelected(position);
        }
        dismiss();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
