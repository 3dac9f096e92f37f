// Stand-in for Google Mobile Ads' NativeAd: an ad service is not rebuilt.
package com.google.android.gms.ads.nativead

public class NativeAd {
    public companion object {
        /** The ad the next AdLoader load hands out; none unless a test sets it. */
        public var next: NativeAd? = null
    }
}
