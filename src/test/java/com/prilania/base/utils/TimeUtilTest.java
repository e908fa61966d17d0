/*
 * With true, getTimeStr drops a zero hour field (307000 ms gives 05:07) but keeps a nonzero one;
 * parseTimeStr accepts a one-digit hour.
 */
package com.prilania.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {
    @Test
    public void formatsAndParsesPlayTimes() {
        assertEquals("01:02:03", TimeUtil.getTimeStr(3723000L, true));
        assertEquals("05:07", TimeUtil.getTimeStr(307000L, true));
        assertEquals("00:05:07", TimeUtil.getTimeStr(307000L, false));
        assertEquals(3600000L, (long) TimeUtil.parseTimeStr("01:00:00"));
        assertEquals(90000L, (long) TimeUtil.parseTimeStr("0:01:30"));
    }
}
