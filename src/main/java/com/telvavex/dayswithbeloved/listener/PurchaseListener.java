/*
 * Receives the outcome of a purchase as a PurchaseState value.
 */
package com.telvavex.dayswithbeloved.listener;

public interface PurchaseListener {
    void onPurchaseEvent(PurchaseState event);
}
