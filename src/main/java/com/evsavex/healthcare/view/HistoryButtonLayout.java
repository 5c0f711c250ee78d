/*
 * Lays out child views left to right and wraps them onto a new row when the next one would not
 * fit, and can fill itself with styled text buttons from strings. addButtons turns each string
 * into a centred TextView with padding, margins and a background, whose click reports the string's
 * index to the listener from setMarkClickListener. onMeasure walks the children once to size the
 * layout from measured sizes plus margins; onLayout splits them into rows again against the final
 * width and places each row below the last. Every child must carry MarginLayoutParams, since both
 * passes cast to it.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.healthcare.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryButtonLayout extends ViewGroup {

    /**
     * Only a working reference to the TextView being built; after addButtons it points at the last
     * one added.
     */
    private TextView currentText;
    private ItemClickListener markClickListener;
    /**
     * Parallel lists rebuilt on every onLayout: rowHeights.get(i) is the margin-inclusive height
     * of rows.get(i).
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    public HistoryButtonLayout(Context context) {
        super(context);
    }

    public HistoryButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加多个标签文本
     *
     * @param strings
     * @param textSize
     */
    public void addButtons(String[] strings, Context context, int textSize,
                           int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                           int marginLeft, int marginTop, int marginRight, int marginBottom) {

        // Each call appends views after the existing children and removes none.
        createButtons(strings, context, textSize, paddingLeft, paddingTop,
                paddingRight,
                paddingBottom, marginLeft,
                marginTop, marginRight, marginBottom);
    }


    public void addButtons(List<String> strings,Context context, int textSize, int paddingLeft, int paddingTop, int paddingRight,
                           int paddingBottom,int marginLeft, int marginTop, int marginRight, int marginBottom){
        // A null list adds nothing.
        String[] arrays = new String[0];
        if (strings != null){
            int size = strings.size();
            arrays = new String[size];
            for (int i = 0; i < size; i++) {
                arrays[i] = strings.get(i);
            }
        }
        addButtons(arrays,context,textSize,paddingLeft,paddingTop,paddingRight,paddingBottom,marginLeft,marginTop,marginRight,marginBottom);
    }

    private void createButtons(String[] strings, Context context, int textSize,
                               int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                               int marginLeft, int marginTop, int marginRight, int marginBottom) {
        int length = strings.length;
        for (int i = 0; i < length; i++) {
            String text = strings[i];
            currentText = new TextView(context);
            currentText.setGravity(Gravity.CENTER);
            currentText.setText(text);
            // setTextSize with a plain number takes scaled pixels, so textSize is in sp.
            currentText.setTextSize(textSize);
            currentText.setTextColor(context.getResources().getColor(R.color.color_333333));
            // Padding is taken as dp and converted, while the margins below go to setMargins
            // unchanged, as pixels.
            int paddingLeftPx = dp2px(context, paddingLeft);
            int paddingTopPx = dp2px(context, paddingTop);
            int paddingRightPx = dp2px(context, paddingRight);
            int paddingBottomPx = dp2px(context, paddingBottom);
            currentText.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
            MarginLayoutParams marginLayoutParams =
                    new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            currentText.setLayoutParams(marginLayoutParams);
            currentText.setBackgroundResource(R.drawable.search_history_bg);
            // The index is the string's place in this call's array, not the child's index in the
            // layout: after two calls with three strings each, the fourth view still reports 0.
            final int position = i;
            currentText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markClickListener != null) {
                        markClickListener.onHistoryClick(position);
                    }
                }
            });
            addView(currentText);
        }
    }

    public void setMarkClickListener(ItemClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    /**
     * Rounds to the nearest pixel for positive values, e.g. 10dp at density 1.5 gives 15.5, cast
     * to 15, and 5dp gives 8.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Children declared in XML get MarginLayoutParams here, which the casts in onMeasure and
     * onLayout depend on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);//测量模式
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();


        int realWidth = 0;
        int realHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = child.getLayoutParams();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
            int childWidth = child.getMeasuredWidth() + marginLayoutParams.leftMargin
                    + marginLayoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + marginLayoutParams.topMargin
                    + marginLayoutParams.bottomMargin;

            // childWidth already includes margins. For a width of 300 and children 120, 120 and
            // 100 wide, the first two fit and leave lineWidth at 240; the third gives 340, so 240
            // is recorded as a finished row's width and the third starts a new row.
            if (lineWidth + childWidth > widthSize) { // 换行
                realWidth = Math.max(realWidth, Math.max(lineWidth, childWidth));
                realHeight = realHeight + lineHeight;
                lineHeight = 0;
            } else {
                // Without a wrap, childWidth becomes the running width of the current row, which
                // is then stored in lineWidth.
                childWidth = lineWidth + childWidth;
            }
            lineHeight = Math.max(lineHeight, childHeight);//行高: the row's tallest child

            // The last row is not closed by a wrap, so its width and height are added here; with
            // all heights 40 the example above measures 240 by 80.
            if (i == childCount - 1) {
                realWidth = Math.max(realWidth, childWidth);
                realHeight = realHeight + lineHeight;
            }

            lineWidth = childWidth;//每一行的宽度
        }
        // Only an EXACTLY spec replaces the computed size; with no children the computed size is 0
        // by 0.
        setMeasuredDimension(
                (widthModel == MeasureSpec.EXACTLY) ? widthSize : realWidth,
                (heightModel == MeasureSpec.EXACTLY) ? heightSize : realHeight);
    }


    @Override
    protected void onLayout(boolean changed, int paramLeft, int paramTop, int paramRight,
                            int paramBottom) {
        rows.clear();
        rowHeights.clear();
        // Rows are split against the laid-out width, using the same margin-inclusive widths as
        // onMeasure.
        int viewGroupWidth = getWidth();
        int childCount = getChildCount();
        List<View> rowViews = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams marginLayoutParams =
                    (MarginLayoutParams) child.getLayoutParams();
            int childRealWidth = child.getMeasuredWidth();
            int childRealHeight = child.getMeasuredHeight();
            // A child wider than the whole layout closes the current row even when that row is
            // empty, which adds a row of height 0 before it.
            if (marginLayoutParams.leftMargin + childRealWidth
                    + marginLayoutParams.rightMargin + rowWidth > viewGroupWidth) {
                //换行
                rowHeights.add(rowHeight);
                rows.add(rowViews);
                rowViews = new ArrayList<>();
                rowWidth = 0;
                rowHeight = 0;

            }
            rowWidth = rowWidth + childRealWidth + marginLayoutParams.leftMargin
                    + marginLayoutParams.rightMargin;
            // the row height keeps the tallest child of this row
            rowHeight = Math.max(rowHeight,
                    childRealHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);

            rowViews.add(child);
        }
        // The row still open after the loop is added here, so with no children rows holds one
        // empty row of height 0.
        rowHeights.add(rowHeight);
        rows.add(rowViews);

        int rowLeft = 0;
        int rowTop = 0;
        int rowCounts = rows.size();
        for (int i = 0; i < rowCounts; i++) {
            rowViews = rows.get(i);
            rowHeight = rowHeights.get(i);
            int rowViewCounts = rowViews.size();
            rowLeft = 0;
            int top = rowTop;
            for (int j = 0; j < rowViewCounts; j++) {
                View child = rowViews.get(j);
                // Gone children are skipped here and don't advance rowLeft.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams marginLayoutParams =
                        (MarginLayoutParams) child.getLayoutParams();
                // For example rowLeft 0, margins of 10 on each side and width 80 give left 10 and
                // right 90, and the next child starts from rowLeft 100.
                int lc = rowLeft + marginLayoutParams.leftMargin;
                int tc = top + marginLayoutParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                rowLeft += marginLayoutParams.leftMargin + child.getMeasuredWidth()
                        + marginLayoutParams.rightMargin;
            }
            // The next row starts below this one, e.g. rows of height 40 and 50 put the third row
            // at 90.
            rowTop = rowTop + rowHeight;
        }
    }




    public interface ItemClickListener  {
        void onHistoryClick(int position);
    }
}
