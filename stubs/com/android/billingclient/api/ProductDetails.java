// Stand-in for Google Play Billing's ProductDetails (not served here): the product asked for.
package com.android.billingclient.api;

public final class ProductDetails {

    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
