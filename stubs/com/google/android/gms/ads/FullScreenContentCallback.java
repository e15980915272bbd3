// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): callbacks that do
// nothing unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
