/*
 * Shows a full-width drop-down list of sort options from `HomeSortAdapter`, and the adapter is
 * given the currently chosen row. A tap on a row passes its position to the listener, if one was
 * supplied at construction, and then closes the window. The constructor builds everything, so the
 * window is ready to show once it returns.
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
import com.evsavex.healthcare.adapter.HomeSortAdapter;

public class SortPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    ExtendListView sortList;
    OnItemSelectedListener listener;

    public SortPopupWindow(Context context, int selection, OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
        initView(context, selection);
    }

    private void initView(Context context, int selection) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_sortwindow, null);
        sortList = (ExtendListView) contentView.findViewById(R.id.sort_list);
        HomeSortAdapter adapter = new HomeSortAdapter(context, selection);
        sortList.setAdapter(adapter);
        sortList.setOnItemClickListener(this);
        setContentView(contentView);
        setFocusable(true);
        // With focus, a non-null background and outside touch enabled, a touch outside the list or
        // the back key closes it without reporting any position.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
        dismiss();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
