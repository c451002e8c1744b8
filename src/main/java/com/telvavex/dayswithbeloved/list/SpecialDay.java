/*
 * Holds one entry of the special-days list: a date, which may be null, a description, a flag for
 * whether the description may be edited, and a flag for whether today's notification was shown.
 * The getters and setters only store and return these fields, with no checks.
 */
package com.telvavex.dayswithbeloved.list;

import java.util.Date;

public class SpecialDay {
    private Date date;
    private String description;
    private boolean descModifiable;
    /**
     * Starts false and the constructor does not set it, so every new instance reports the
     * notification as not yet shown.
     */
    private boolean todayNotificationShown = false;

    public boolean isTodayNotificationShown() {
        return todayNotificationShown;
    }

    public void setTodayNotificationShown(boolean todayNotificationShown) {
        this.todayNotificationShown = todayNotificationShown;
    }
    
    public boolean isDescModifiable() {
        return descModifiable;
    }

    public void setDescModifiable(boolean descModifiable) {
        this.descModifiable = descModifiable;
    }

    public SpecialDay(String description, Date date, boolean descModifiable) {
        this.description = description;
        this.date = date;
        this.descModifiable = descModifiable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
