// Stand-in for Firebase Analytics: an analytics service is not rebuilt; getInstance gives one
// instance that records nothing.
package com.google.firebase.analytics

import android.content.Context

public class FirebaseAnalytics private constructor() {
    public companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        public fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
