/*
 * An EditText that, while its text is empty, draws a search icon and a hint centred together as
 * one block over its own content. Sizes, hint colour and hint text come from the searchedit XML
 * attributes in the constructor and the paint is built from them, while the icon drawable is
 * loaded on attach and dropped on detach.
 */
package com.evsavex.healthcare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evsavex.healthcare.R;

public class SearchView extends EditText {

    private float iconSize = 0;
    private float textSize = 0;
    private int textColor = Color.BLACK;
    private String hint = "搜索";
    private Drawable icon;
    private Paint paint;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        // initPaint reads textColor and textSize, so it has to run after readAttributes.
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.searchedit);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are in pixels, 18dp for the icon and 14dp for the hint, e.g. 36.5 and 28.5 at
        // density 2.
        iconSize = typedArray.getDimension(R.styleable.searchedit_search_iconSize, 18 * density + 0.5f);
        textColor = typedArray.getColor(R.styleable.searchedit_search_hintColor, 0xFF848484);
        textSize = typedArray.getDimension(R.styleable.searchedit_search_hintSize, 14 * density + 0.5f);
        String hintValue = typedArray.getString(R.styleable.searchedit_search_hint);
        if (hintValue != null) {
            hint = hintValue;
        }
        typedArray.recycle();
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHint(canvas);
    }

    private void drawHint(Canvas canvas){
        if(getText().toString().length() == 0){
            float hintWidth = paint.measureText(hint);
            float hintHeight = measureTextHeight(paint);
            // Centres icon, an 8-pixel gap and hint as one block, e.g. width 400, icon 36 and hint
            // 56 wide give a left offset of 150.
            float icon_margin_left = (getWidth() - iconSize - hintWidth - 8) / 2;
            float icon_margin_top = (getHeight() - iconSize) / 2;

            canvas.save();
            canvas.translate(icon_margin_left + getScrollX(), icon_margin_top + getScrollY());
            if(icon != null){
                icon.draw(canvas);
            }
            // Subtracting icon_margin_top cancels the vertical translation, so the baseline sits
            // at the bottom of a text box of height measureTextHeight centred in the view, less
            // the font's bottom extent.
            canvas.drawText(hint, iconSize + 8 + getScrollX(), getHeight() - (getHeight() - hintHeight)/2 + getScrollY() - paint.getFontMetrics().bottom - icon_margin_top, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int id = R.drawable.home_search_icon;
        // Loaded only when not already held; if the lookup throws, icon stays null and drawHint
        // draws just the text.
        if(icon == null){
            try {
                icon = getContext().getResources().getDrawable(id);
                icon.setBounds(0, 0, (int)iconSize, (int)iconSize);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(icon != null){
            // Clearing the callback stops the drawable from referring back to this view, and
            // nulling it makes the next attach load it again.
            icon.setCallback(null);
            icon = null;
        }
        super.onDetachedFromWindow();
    }

    public float measureTextHeight(Paint paint){
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }
}
