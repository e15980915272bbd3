// Stand-in for Google Play Billing's Purchase (not served here): one product, a state and a token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final int purchaseState;
    private final String purchaseToken;

    /**
     * Built from fields directly; the library's Purchase is built from the purchase JSON and a
     * signature.
     */
    Purchase(String productId, int purchaseState, String purchaseToken) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
