/*
 * A ListView that measures its height with an AT_MOST spec of the largest size a MeasureSpec can
 * carry, so it takes the full height of its rows instead of a bounded one.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExtendListView extends ListView {
  public ExtendListView(Context context) {
    super(context);
  }

  public ExtendListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExtendListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
