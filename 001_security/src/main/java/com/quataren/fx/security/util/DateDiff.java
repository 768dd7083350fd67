/*
 * Computes whole-day and whole-month distances between two dates. Both methods reject null input
 * and swap the dates so the later one is measured from the earlier, so neither returns a negative
 * count.
 */
package com.quataren.fx.security.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Class hold utility methods for dates
 * 
 *
 */
public class DateDiff {


    /**
     * Method diffDays
     * 
     * @param beginDate
     * @param endDate
     * 
     * @return long
     * 
     * @throws RuntimeException
     */
    public static long diffDays (Date beginDate, Date endDate) {

        // Null input throws a RuntimeException that names both values, instead of returning a
        // count.
        if ((beginDate == null) || (endDate == null)) {
            throw new RuntimeException("Dates must not be null. " + "Begin:" + beginDate + " End:" + endDate);
        }

        // switch dates, if date 1 is before date 2
        Date date1 = endDate;
        Date date2 = beginDate;
        if (beginDate.after(endDate)) {
            date1 = beginDate;
            date2 = endDate;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Adding each calendar's zone and daylight offsets turns UTC milliseconds into local
        // wall-clock time, so a span that crosses a daylight-saving change still counts 24 hours
        // per local day instead of losing or gaining an hour.
        long diffMillis = (c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET))
                          - (c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET));
        // Integer division truncates toward zero, so a span of 47 hours gives 1 day.
        long diffDays   = diffMillis / (24 * 60 * 60 * 1000);

        return diffDays;
    }

    /**
     * Method diffInMonths
     * 
     * @param beginDate
     * @param endDate
     * 
     * @return long
     * 
     * @throws RuntimeException
     */
    public static long diffInMonths (Date beginDate, Date endDate) {

        if ((beginDate == null) || (endDate == null)) {
            throw new RuntimeException("Dates must not be null. " + "Begin:" + beginDate + " End:" + endDate);
        }

        // switch dates, if date 1 is before date 2
        Date date1 = endDate;
        Date date2 = beginDate;
        if (beginDate.after(endDate)) {
            date1 = beginDate;
            date2 = endDate;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);

        long diffMonths = 0;

        // a partial last month is not counted
        if (day1 >= day2) {
            // Counting months as year*12+month handles year boundaries: 20 Dec to 20 Jan of the
            // next year gives 1. From 15 Mar to 20 May, day1 is 20 and day2 is 15, so the result
            // is 2. From 20 Mar to 15 May, day1 is 15, which is below 20, so the else branch drops
            // the partial month and gives 1.
            diffMonths = ((c1.get(Calendar.YEAR) * 12) + c1.get(Calendar.MONTH))
                      - ((c2.get(Calendar.YEAR) * 12) + c2.get(Calendar.MONTH));
        } else {
            diffMonths = ((c1.get(Calendar.YEAR) * 12) + c1.get(Calendar.MONTH))
                      - ((c2.get(Calendar.YEAR) * 12) + c2.get(Calendar.MONTH)) - 1;
        }

        return diffMonths;
    }
}
