// Stand-in for the Facebook SDK's deferred logger work (obfuscated name): run with the app context
// once the logger is set up.
package com.facebook.appevents

import android.content.Context

fun interface m_2 {
    fun a(context: Context?)
}
