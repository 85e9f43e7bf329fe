// Stand-in for the Facebook SDK's AppEventsLogger (obfuscated name): makes loggers, answers the
// flush behaviour and an anonymous device id kept for the process.
package com.facebook.appevents

import android.content.Context
import java.util.UUID

class l private constructor(@JvmField val a: AppEventsLoggerImpl) {
    companion object b {
        private val anonymousId = "XZ" + UUID.randomUUID()

        @JvmStatic
        fun newLogger(context: Context?): l = l(AppEventsLoggerImpl(context))

        @JvmStatic
        fun getFlushBehavior(): k = k.AUTO

        @JvmStatic
        fun getAnonymousAppDeviceGUID(context: Context?): String = anonymousId
    }
}
