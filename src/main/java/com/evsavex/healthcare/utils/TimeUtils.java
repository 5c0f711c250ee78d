package com.evsavex.healthcare.utils;

import java.util.Calendar;

/**
 * 服务时间的默认值
 */
public class TimeUtils {

    /**
     * 默认开始时间：下一个整点
     */
    public static Calendar getStartTime() {
        return DateUtils.toNextWholeHour(Calendar.getInstance());
    }

    /**
     * 开始时间加上天数和小时数
     */
    public static Calendar getEndTime(Calendar start, int days, int hours) {
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, days);
        end.add(Calendar.HOUR_OF_DAY, hours);
        return end;
    }
}
