/*
 * Callback for a tapped list row, given its SpecialDay and its position.
 */
package com.telvavex.dayswithbeloved.list;

public interface SpecialDayItemClickListener {
    void onClick(SpecialDay day, int index);
}
