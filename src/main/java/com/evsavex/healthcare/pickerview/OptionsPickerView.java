/*
 * Dialog picker with up to three linked NumberPicker wheels, where each wheel's contents depend on
 * the choice in the wheel above. The current indexes live in the selected array. A wheel change
 * writes its index there and rebuilds only the deeper levels through refresh. refresh asks itemsOf
 * for each level's list and hides a wheel whose list is missing. Wheels start hidden and items1
 * empty, so setPicker must run before submit reports anything.
 */
package com.evsavex.healthcare.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.pickerview.listener.CustomListener;

import java.util.Collections;
import java.util.List;

/**
 * 条件选择器：一到三级联动的滚轮，确定时把每级选中的下标交给监听器（未用的级为 0）
 */
public class OptionsPickerView extends PickerDialog {

    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * This is the same array object as the Builder's options, so initial selections arrive
     * directly.
     */
    private final int[] selected;
    private View root;
    /**
     * Starts empty rather than null, so submit can test isEmpty before setPicker runs.
     */
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.textSize);
        listener = builder.listener;
        labels = builder.labels;
        selected = builder.options;
        ViewGroup box;
        // A custom layout becomes the dialog content, and customListener is then called with its
        // root. It must be non-null whenever layoutRes is set.
        if (builder.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(builder.layoutRes, null);
            box = (ViewGroup) root.findViewById(R.id.optionspicker);
            dialog.setContentView(root);
            builder.customListener.customLayout(root);
        } else {
            box = defaultLayout();
            // Without a custom layout the wheel container itself is root, so submit passes that
            // container to the listener.
            root = box;
        }
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel(box, builder.cyclic);
            wheels[i].setVisibility(View.GONE);
            // A final copy is needed so each listener remembers its own level rather than the loop
            // variable.
            final int level = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    // Only deeper levels are rebuilt. A level 0 change reloads levels 1 and 2; a
                    // level 2 change calls refresh(3), whose loop does nothing.
                    refresh(level + 1);
                }
            });
        }
    }

    public void setPicker(List options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List options1, List options2) {
        setPicker(options1, options2, null);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List options1, List options2, List options3) {
        // Lists are raw and kept by reference, so element types are unchecked. A null options2 or
        // options3 hides those wheels.
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh(0);
    }

    /**
     * Changes only the first index. The deeper indexes keep their old values and are rechecked
     * when every level is rebuilt.
     */
    public void setSelectOptions(int option1) {
        selected[0] = option1;
        refresh(0);
    }

    /** 从第 level 级起按上一级的选中项换数据 */
    private void refresh(int level) {
        // Each level is filled and its index read back before the next iteration, because itemsOf
        // for level i+1 reads selected[i].
        for (int i = level; i < 3; i++) {
            List<?> items = itemsOf(i);
            if (items == null) {
                wheels[i].setVisibility(View.GONE);
                // A hidden level resets its index to 0, so deeper lookups never use a stale index.
                selected[i] = 0;
                continue;
            }
            String[] values = new String[items.size()];
            for (int j = 0; j < values.length; j++) {
                // Each entry shows as its toString plus the level label, e.g. 3 with label "F"
                // becomes "3F"; a null label adds nothing.
                values[j] = items.get(j) + (labels[i] == null ? "" : labels[i]);
            }
            setValues(wheels[i], values, selected[i]);
            // Reads back what the wheel really holds, keeping selected in step with it for the
            // next level's lookup.
            selected[i] = wheels[i].getValue();
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    private List<?> itemsOf(int level) {
        if (level == 0) {
            return items1;
        }
        if (level == 1) {
            // Returns null when the parent list is missing or the index is out of range. For
            // example, selected[0] = 2 with a two-entry items2 gives null and hides level 1.
            return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        }
        // Level 2 needs both parent indexes in range: selected[0] within items3, and selected[1]
        // within the list that selected[0] picks.
        if (items3 == null || selected[0] >= items3.size() || selected[1] >= items3.get(selected[0]).size()) {
            return null;
        }
        return items3.get(selected[0]).get(selected[1]);
    }

    /** 把当前选中的下标交给监听器 */
    public void returnData() {
        submit(root);
    }

    @Override
    void submit(View v) {
        // No callback while the first level has no entries, which includes the state before
        // setPicker.
        if (!items1.isEmpty()) {
            int[] options = new int[3];
            for (int i = 0; i < 3; i++) {
                // Hidden wheels report 0, so with two levels the listener gets (i, j, 0).
                options[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
            }
            listener.onOptionsSelect(options[0], options[1], options[2], v);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int textSize;
        private final int[] options = new int[3];
        private boolean cyclic;
        private final String[] labels = new String[3];
        private int layoutRes;
        private CustomListener customListener;
        /**
         * Touches outside close the dialog unless this is switched off.
         */
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Same effect as setTextSize; only one size is kept.
         */
        public Builder setContentTextSize(int textSize) {
            return setTextSize(textSize);
        }

        public Builder setSelectOptions(int option1) {
            // The shorter overloads set the unspecified deeper indexes to 0.
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            options[0] = option1;
            options[1] = option2;
            options[2] = option3;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        /** 自定义布局：须含 id 为 optionspicker 的滚轮容器 */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            // Each call creates a new picker, but all of them receive this Builder's single
            // options array and so share selection state.
            return new OptionsPickerView(this);
        }
    }
}
