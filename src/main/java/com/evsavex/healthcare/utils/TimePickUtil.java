/*
 * Opens date and date-time pickers for single dates and for begin and end ranges. Each method sets
 * bounds from 1 January 2000 to 31 December 2080 (Calendar months are zero-based). It picks a
 * starting date from the caller's values or the current time, then shows a TimePickerView that
 * passes the choice to the caller's listener. In end mode of the date range, the begin date
 * becomes the lower bound.
 */
package com.evsavex.healthcare.utils;

import android.content.Context;

import com.evsavex.healthcare.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickUtil {

    public void showRangeDateView(Context context, TimePickerView.OnTimeSelectListener listener, Calendar defaultBeginCal, Calendar defaultEndCal, boolean isBegin) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set, so the bounds keep the current time of day.
        startDate.set(2000,0,1);
        endDate.set(2080,11,31);

        // Begin mode starts on the given begin date. End mode starts on the given end date and
        // moves the lower bound to the begin date. Both assign the caller's Calendar objects
        // themselves, not copies.
        if (isBegin) {
            if (defaultBeginCal != null) {
                selectedDate = defaultBeginCal;
            }
        } else {
            if (defaultEndCal != null) {
                selectedDate = defaultEndCal;
            }

            if (defaultBeginCal != null) {
                startDate = defaultBeginCal;
            }
        }


        // Of the six type flags only the first three are on; the range-time picker below turns on
        // five.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setCyclic(true)
                .build();

        pvTime.show();
    }


    public void showSingleDateView(Context context, TimePickerView.OnTimeSelectListener listener, Date defaultDate) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000,0,1);
        endDate.set(2080,11,31);
        if (defaultDate != null) {
            // The given Date is copied into a new Calendar rather than passed on.
            selectedDate.setTime(defaultDate);
        }

        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate,endDate)
                .setDate(selectedDate)
                .build();

        pvTime.show();
    }


    /**
     * End mode starts on the end date, else on the begin date plus one day, else on now. Begin
     * mode starts on the begin date, else on the current time passed to DateUtils.toNextWholeHour.
     */
    public void showRangeTimeView(Context context, TimePickerView.OnTimeSelectListener listener, Calendar beginDate, Calendar endDate, boolean isBeginDate) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        Calendar startDate = Calendar.getInstance();
        Calendar endEndDate = Calendar.getInstance();
        startDate.set(2000,0,1);
        endEndDate.set(2080,11,31);

        Calendar preDate = Calendar.getInstance();
        if (isBeginDate)
        {
            if (beginDate != null) {
                selectedDate.setTime(beginDate.getTime()); // 获取开始时间

            } else {
                DateUtils.toNextWholeHour(selectedDate);
            }
        }
        else
        {
            if (endDate != null) {
                selectedDate.setTime(endDate.getTime());
            } else if (beginDate != null) {
                // With no end date, the default is begin plus one day; with neither, now.
                selectedDate.setTime(beginDate.getTime());
                selectedDate.add(Calendar.DATE, 1);
            }

            if (beginDate != null) {
                preDate.setTime(beginDate.getTime());
                // preDate is one hour after the begin date, so a begin of 09:30 gives 10:30. With
                // no begin date it stays at the current time.
                preDate.add(Calendar.HOUR_OF_DAY, 1);
            }
        }


        // Begin mode always passes 3 to setTimeType. End mode passes 1 or 2, depending on whether
        // beginDate falls on a whole hour; a missing beginDate counts as one.
        int limitHour = 3;

        if (isBeginDate)
        {
            limitHour = 3;
        }
        else
        {

            if (beginDate == null || DateUtils.isIntegralHour(beginDate)) {
                limitHour = 1;
            } else {
                limitHour = 2;
            }
        }
        TimePickerView pvTime ;



        if (isBeginDate)
        {
            pvTime = new TimePickerView.Builder(context, listener)
                    .setTextSize(16)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setRangDate(startDate,endEndDate)
                    .setDate(selectedDate)
                    .setTimeType(limitHour)
                    .build();


        }
        else
        {
            // The end picker gets preDate through the one-argument setRangDate, then the fixed
            // 2000 to 2080 bounds through the two-argument form.
            pvTime = new TimePickerView.Builder(context, listener)
                    .setTextSize(16)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setRangDate(preDate)
                    .setRangDate(startDate,endEndDate)
                    .setDate(selectedDate)
                    .setTimeType(limitHour)
                    .build();
        }


        pvTime.show();
    }

}
