/*
 * Counts calendar days between two dates from their YEAR and DAY_OF_YEAR fields only, so time of
 * day plays no part. The result is negative when finalDate is earlier.
 */
package com.telvavex.dayswithbeloved.util;

import java.util.Calendar;

public class TimeUtils {

    public static int daysBetween(Calendar beginDate,Calendar finalDate){
        int numberOfDays;
        int beginDay = beginDate.get(Calendar.DAY_OF_YEAR);
        int finalDay = finalDate.get(Calendar.DAY_OF_YEAR);

        int beginYear = beginDate.get(Calendar.YEAR);
        int finalYear = finalDate.get(Calendar.YEAR);

        // Same year: plain difference of day numbers, e.g. day 40 to day 10 gives -30.
        if(beginYear==finalYear){
            numberOfDays = finalDay - beginDay;
        }else if (finalYear>beginYear){
            numberOfDays = 0;
            // Every year divisible by 4 counts as 366 days here, both for the start year and for
            // each full year in between.
            if(beginYear % 4 ==0){
                // Days left in the start year after beginDay. Example: 2023 day 360 to 2024 day 5
                // gives 365 - 360 = 5, then +5 = 10, with no full years between.
                numberOfDays = 366-beginDay + numberOfDays;
            }else{
                numberOfDays = 365-beginDay + numberOfDays;
            }
            numberOfDays += finalDay;
            // Adds each whole year strictly between the two; e.g. 2020 to 2023 adds 2021 and 2022
            // as 365 each.
            for (int i=beginYear+1;i<finalYear;i++){
                if(i % 4 ==0){
                    numberOfDays+=366;
                }else{
                    numberOfDays+=365;
                }
            }
        }else{
            // Mirrors the forward case with the dates swapped, then negates, so swapping the
            // arguments flips the sign; the example above reversed gives -10.
            numberOfDays =0;
            if(finalYear % 4 ==0){
                numberOfDays = 366-finalDay + numberOfDays;
            }else{
                numberOfDays = 365-finalDay + numberOfDays;
            }

            numberOfDays += beginDay;

            for (int i=finalYear+1;i<beginYear;i++){
                if(i % 4 ==0){
                    numberOfDays+=366;
                }else{
                    numberOfDays+=365;
                }
            }

            numberOfDays = -1 * numberOfDays;
        }

        return numberOfDays;
    }
}
