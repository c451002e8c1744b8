/*
 * Possible outcomes reported to a PurchaseListener after a purchase attempt.
 */
package com.telvavex.dayswithbeloved.listener;

public enum PurchaseState {
    PURCHASED, PURCHASE_CANCELLED, PURCHASE_NOTFOUND, UNKNOWN
}
