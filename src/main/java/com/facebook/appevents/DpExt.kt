package com.facebook.appevents

import android.content.res.Resources

/** This many dp in pixels, with the system display density (64.f is 64dp). */
val Int.f: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** This many dp (or sp) in pixels, with the system display density. */
val Float.f: Float
    get() = this * Resources.getSystem().displayMetrics.density
