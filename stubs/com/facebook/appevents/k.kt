// Stand-in for the Facebook SDK's AppEventsLogger.FlushBehavior (obfuscated name).
package com.facebook.appevents

enum class k {
    AUTO,
    EXPLICIT_ONLY
}
