package com.vungle.ads.internal.util

/** Stand-in for the Vungle SDK's log context of an event (Vungle is not served). */
class LogEntry(val placementRefId: String? = null)
