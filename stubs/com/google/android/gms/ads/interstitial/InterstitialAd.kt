// Stand-in for Google Mobile Ads' InterstitialAd and its load callback: an ad service is not
// rebuilt. A load reports no fill unless a test's own call gave InterstitialAd.next an ad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

public class InterstitialAd {
    /** Whether show() was called. */
    public var shown: Boolean = false

    public fun show(activity: Activity) {
        shown = true
    }

    public companion object {
        /** The ad the next load hands out; none unless a test sets it. */
        public var next: InterstitialAd? = null

        @JvmStatic
        public fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            next?.let(callback::onAdLoaded) ?: callback.onAdFailedToLoad(LoadAdError())
        }
    }
}

public abstract class InterstitialAdLoadCallback {
    public open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    public open fun onAdFailedToLoad(adError: LoadAdError) {}
}
