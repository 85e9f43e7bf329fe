// Stand-in for the Facebook SDK's FlushReason (obfuscated name): why queued app events are flushed.
package com.facebook.appevents

enum class r_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
