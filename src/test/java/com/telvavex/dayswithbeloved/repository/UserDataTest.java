/*
 * Checks that getPassedDays counts days from the stored start date to today, and that it gives 0
 * when the start year is -1.
 */
package com.telvavex.dayswithbeloved.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class UserDataTest {

    @Test
    public void passedDaysCountFromTheStartDateToToday() {
        UserData data = new UserData();
        data.setStartDateYear(-1);
        assertEquals(0, data.getPassedDays());

        Calendar start = Calendar.getInstance();
        // Going 400 days back always crosses at least one year end, so the count is checked across
        // years.
        start.add(Calendar.DAY_OF_MONTH, -400);
        data.setStartDateYear(start.get(Calendar.YEAR));
        data.setStartDateMonth(start.get(Calendar.MONTH));
        data.setStartDateDay(start.get(Calendar.DAY_OF_MONTH));
        assertEquals(400, data.getPassedDays());
    }
}
