/*
 * Checks that TimeUtils.daysBetween counts calendar dates rather than elapsed 24-hour periods,
 * with a sign that follows the direction.
 */
package com.telvavex.dayswithbeloved.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

public class TimeUtilsTest {

    @Test
    public void countsDaysAcrossYearEndsBothWays() {
        // These times are only three hours apart but fall on different dates, so the result is 1,
        // or -1 the other way round. Rounding the elapsed time down would give 0.
        GregorianCalendar lastOf2023 = new GregorianCalendar(2023, 11, 31, 22, 0);
        GregorianCalendar firstOf2024 = new GregorianCalendar(2024, 0, 1, 1, 0);
        assertEquals(1, TimeUtils.daysBetween(lastOf2023, firstOf2024));
        assertEquals(-1, TimeUtils.daysBetween(firstOf2024, lastOf2023));
        // 2024 is a leap year: 1 March 2023 to 1 March 2025 spans 366 + 365 days.
        assertEquals(731, TimeUtils.daysBetween(new GregorianCalendar(2023, 2, 1), new GregorianCalendar(2025, 2, 1)));
        assertEquals(-731, TimeUtils.daysBetween(new GregorianCalendar(2025, 2, 1), new GregorianCalendar(2023, 2, 1)));
        // 2024 is a leap year, so 1 February to 2 March is 29 + 1 = 30 days.
        assertEquals(30, TimeUtils.daysBetween(new GregorianCalendar(2024, 1, 1), new GregorianCalendar(2024, 2, 2)));
    }
}
