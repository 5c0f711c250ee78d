package com.evsavex.healthcare.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：按 type 显示年、月、日、时、分、秒的滚轮，确定时返回范围内的时间
 */
public class TimePickerView extends PickerDialog {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar lowerLimit;
    private final Calendar value;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int timeType;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.textSize);
        listener = builder.listener;
        start = copy(builder.startDate);
        end = copy(builder.endDate);
        lowerLimit = copy(builder.lowerLimit);
        timeType = builder.timeType;
        value = clamp(copy(builder.date != null ? builder.date : Calendar.getInstance()));
        ViewGroup box = defaultLayout();
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(box, builder.cyclic);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            final int field = FIELDS[i];
            final int offset = i == 0 ? start.get(Calendar.YEAR) : (i == 2 ? 1 : 0);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.DAY_OF_MONTH || field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE || field == Calendar.SECOND) {
                        value.set(field, newVal + offset);
                    } else {
                        // 年、月变了，日不能超过当月天数
                        int day = value.get(Calendar.DAY_OF_MONTH);
                        value.set(Calendar.DAY_OF_MONTH, 1);
                        value.set(field, newVal + offset);
                        value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    refresh();
                }
            });
        }
        refresh();
    }

    private static Calendar copy(Calendar calendar) {
        return calendar == null ? null : (Calendar) calendar.clone();
    }

    /** 结束时间受下限约束时，分钟与下限对齐，两者相差整小时 */
    private boolean minuteFixed() {
        return timeType != 3 && lowerLimit != null;
    }

    private void refresh() {
        int firstYear = start.get(Calendar.YEAR);
        wheelValues(0, end.get(Calendar.YEAR) - firstYear + 1, firstYear, value.get(Calendar.YEAR) - firstYear);
        wheelValues(1, 12, 1, value.get(Calendar.MONTH));
        wheelValues(2, value.getActualMaximum(Calendar.DAY_OF_MONTH), 1, value.get(Calendar.DAY_OF_MONTH) - 1);
        wheelValues(3, 24, 0, value.get(Calendar.HOUR_OF_DAY));
        if (minuteFixed()) {
            value.set(Calendar.MINUTE, lowerLimit.get(Calendar.MINUTE));
            setValues(wheels[4], new String[]{String.format("%02d", value.get(Calendar.MINUTE)) + LABELS[4]}, 0);
        } else {
            wheelValues(4, 60, 0, value.get(Calendar.MINUTE));
        }
        wheelValues(5, 60, 0, value.get(Calendar.SECOND));
    }

    private void wheelValues(int index, int count, int first, int selected) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = (index == 0 ? String.valueOf(first + i) : String.format("%02d", first + i)) + LABELS[index];
        }
        setValues(wheels[index], values, selected);
    }

    /** 限制在 [开始, 结束] 内，有下限时也不早于下限 */
    private Calendar clamp(Calendar calendar) {
        Calendar min = lowerLimit != null && (start == null || lowerLimit.after(start)) ? lowerLimit : start;
        if (min != null && calendar.before(min)) {
            calendar.setTimeInMillis(min.getTimeInMillis());
        }
        if (end != null && calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
        return calendar;
    }

    @Override
    void submit(View v) {
        listener.onTimeSelect(clamp(copy(value)).getTime(), v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int textSize;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar startDate;
        private Calendar endDate;
        private Calendar lowerLimit;
        private Calendar date;
        private boolean cyclic;
        private int timeType = 3;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** 年、月、日、时、分、秒各自是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 另设的下限（如开始时间后一小时），不被两参数的范围覆盖 */
        public Builder setRangDate(Calendar lowerLimit) {
            this.lowerLimit = lowerLimit;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** 3：不限；1、2：结束时间的分钟与下限一致 */
        public Builder setTimeType(int timeType) {
            this.timeType = timeType;
            return this;
        }

        public TimePickerView build() {
            if (startDate == null) {
                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
            }
            if (endDate == null) {
                endDate = Calendar.getInstance();
                endDate.set(2100, 11, 31);
            }
            return new TimePickerView(this);
        }
    }
}
