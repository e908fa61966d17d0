/*
 * Converts between millisecond durations and "HH:mm:ss" text, for durations under one day.
 */
package com.prilania.base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil extends BaseUtil {
    public static String getTimeStr(Long timestamp, boolean trim_leading_zeros) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
        timeFormatter.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        // 3725000 ms formats as "01:02:05"; 125000 ms gives "00:02:05", trimmed to "02:05"; 24
        // hours or more wraps, since HH is an hour of the day.
        String timeStr = timeFormatter.format(timestamp);

        if(trim_leading_zeros && timeStr.startsWith("00:")){
            timeStr = timeStr.replaceFirst("00:", "");
        }

        return timeStr;
    }

    public static Long parseTimeStr(String time_str){
        DateFormat formatter = new SimpleDateFormat("HH:mm:ss");

        try {
            Date t0 = formatter.parse("00:00:00");
            Date t1 = formatter.parse(time_str);
            // Both strings parse in the same default zone, so subtracting midnight cancels its
            // offset and "01:02:05" gives 3725000; text that does not parse is rethrown as a
            // RuntimeException.
            return t1.getTime() - t0.getTime();
        }
        catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
