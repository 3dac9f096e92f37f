// Stand-in for the native ad templates' TemplateView: a FrameLayout that takes a NativeAd.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

public class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The ad last given to setNativeAd. */
    public var shownAd: NativeAd? = null
        private set

    public fun setNativeAd(nativeAd: NativeAd) {
        shownAd = nativeAd
    }
}
