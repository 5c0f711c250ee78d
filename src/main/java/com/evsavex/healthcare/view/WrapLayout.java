/*
 * Lays out child views in rows that wrap when the next child would not fit, and can fill itself
 * from strings with centred TextViews or Buttons, chosen by the style set with setStyle before
 * addItems. Children whose visibility is GONE take no room in either pass: onMeasure counts them
 * as 0 by 0, and onLayout keeps them in a row without letting them start a new one or raise its
 * height. Every child must carry MarginLayoutParams, because both passes cast to it.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evsavex.healthcare.R;

import java.util.ArrayList;
import java.util.List;

public class WrapLayout extends ViewGroup {

    /**
     * Compared against style in createItems; since style starts at 0, items are TextViews until
     * setStyle chooses TYPE_BUTTON.
     */
    public int TYPE_TEXT = 0;
    public int TYPE_BUTTON = 1;
    private View currentChild;
    private WrapClickListener markClickListener;
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private int style;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加多个标签文本
     *
     * @param strings
     * @param textSize
     */
    public void addItems(String[] strings, Context context, int textSize, int paddingLeft, int paddingTop,
                         int paddingRight, int paddingBottom,int marginLeft, int marginTop, int marginRight, int marginBottom ) {
        // Each call appends to the existing children; style must be TYPE_TEXT or TYPE_BUTTON at
        // this point.
        createItems(strings, context, textSize, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft,
                marginTop, marginRight, marginBottom);
    }


    private void createItems(String[] strings, Context context, int textSize, int paddingLeft, int paddingTop, int paddingRight,
                           int paddingBottom,int marginLeft, int marginTop, int marginRight, int marginBottom){
        for (String text : strings) {
            if (style == TYPE_TEXT) {
                currentChild = new TextView(context);
                ((TextView) currentChild).setGravity(Gravity.CENTER);
                ((TextView) currentChild).setText(text);
                ((TextView) currentChild).setTextSize(textSize);
                currentChild.setBackgroundResource(R.drawable.shape_equipement);
                // Only the text style hides an empty string; in the button style an empty Button
                // is still added and shown.
                if (TextUtils.isEmpty(text)){
                    currentChild.setVisibility(GONE);
                }
            } else if (style == TYPE_BUTTON) {
                currentChild = new Button(context);
                ((Button) currentChild).setGravity(Gravity.CENTER);
                ((Button) currentChild).setText(text);
                ((Button) currentChild).setTextSize(textSize);
            }
            // Both kinds are set non-clickable, which turns off the clickable state a Button has
            // by default.
            currentChild.setClickable(false);
            int paddingLeftPx = dp2px(context, paddingLeft);
            int paddingTopPx = dp2px(context, paddingTop);
            int paddingRightPx = dp2px(context, paddingRight);
            int paddingBottomPx = dp2px(context, paddingBottom);
            // Padding is taken as dp and converted; the margins below go to setMargins unchanged,
            // as pixels.
            currentChild.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
            MarginLayoutParams marginLayoutParams =
                    new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            currentChild.setLayoutParams(marginLayoutParams);
            addView(currentChild);
        }
    }

    public interface WrapClickListener  {
    }

    public void setMarkClickListener(WrapClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    /**
     * Rounds to the nearest pixel for positive values, e.g. 8dp at density 1.5 is 12.5, cast to
     * 12.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Gives XML children MarginLayoutParams, which onMeasure and onLayout cast to.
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
            // A hidden child takes no room.
            if (child.getVisibility() == GONE) {
                childWidth = 0;
                childHeight = 0;
            }

            if (lineWidth + childWidth > widthSize) { // 换行
                realWidth = Math.max(realWidth, Math.max(lineWidth, childWidth));
                realHeight = realHeight + lineHeight;
            } else {
                // On the same line the child's height becomes the line's tallest so far and its
                // width the line's running width, so a GONE child, at 0 by 0, carries the line's
                // values forward.
                childHeight = Math.max(lineHeight, childHeight);
                childWidth = childWidth + lineWidth;
            }

            // The open last line is added here; the example above ends at 240 by 90.
            if (i == childCount - 1) {
                realWidth = Math.max(realWidth, childWidth);
                realHeight = realHeight + childHeight;
            }

            lineWidth = childWidth;//每一行的宽度
            lineHeight = childHeight;//行高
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
        // Rows are split against the laid-out width with the same margin-inclusive test as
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
            // A hidden child takes no room in its row.
            if (child.getVisibility() == GONE) {
                rowViews.add(child);
                continue;
            }
            // A child wider than the whole layout closes the current row even if that row is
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
        // The row still open after the loop is added here, so rows is never empty, even with no
        // children.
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
                // Children hidden as GONE take no space.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams marginLayoutParams =
                        (MarginLayoutParams) child.getLayoutParams();
                // Each child starts at the row's running left edge plus its left margin, e.g.
                // rowLeft 100 and margin 10 put it at 110.
                int lc = rowLeft + marginLayoutParams.leftMargin;
                int tc = top + marginLayoutParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                rowLeft += marginLayoutParams.leftMargin + child.getMeasuredWidth()
                        + marginLayoutParams.rightMargin;
            }
            // The next row starts below this one, e.g. 90 after rows of height 40 and 50.
            rowTop = rowTop + rowHeight;
        }
    }

    /**
     * Affects only items created by later addItems calls; existing children keep their type.
     */
    public void setStyle(int style){
        this.style = style;
    }
}
