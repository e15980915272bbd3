// Part of the stand-in for Google Play Billing (com.android.billingclient, not served here): the
// one switch between unpaid (the default) and paid. For tests only; main code never sets it.
package com.android.billingclient.api;

public final class BillingStub {

    private static volatile boolean paid = false;

    private BillingStub() {
    }

    /**
     * For tests only; unpaid by default. When true, a purchase flow ends in a PURCHASED purchase of
     * the requested product and consuming it answers OK. A test that sets it should reset it to
     * false afterwards.
     */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }
}
