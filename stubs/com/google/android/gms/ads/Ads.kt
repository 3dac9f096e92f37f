// Stand-in for Google Mobile Ads (MobileAds, AdRequest, AdLoader, LoadAdError): an ad service is
// not rebuilt. A load hands out no native ad unless a test's own call gave NativeAd.next one.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

public object MobileAds {
    @JvmStatic
    public fun initialize(context: Context) {}
}

public class AdRequest private constructor() {
    public class Builder {
        public fun addTestDevice(deviceId: String): Builder = this

        public fun build(): AdRequest = AdRequest()
    }
}

public class LoadAdError

public class AdLoader private constructor(private val listener: (NativeAd) -> Unit) {
    public fun loadAd(request: AdRequest) {
        NativeAd.next?.let(listener)
    }

    public class Builder(context: Context, adUnitId: String) {
        private var listener: (NativeAd) -> Unit = {}

        public fun forNativeAd(listener: (NativeAd) -> Unit): Builder = apply { this.listener = listener }

        public fun build(): AdLoader = AdLoader(listener)
    }
}
