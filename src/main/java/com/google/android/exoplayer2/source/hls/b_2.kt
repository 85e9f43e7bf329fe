package com.google.android.exoplayer2.source.hls

/** Small holder whose role is chosen by [kind]; kind 25 is the pay layer's reconnect backoff. */
class b_2(@JvmField val kind: Int)
