package com.vungle.ads.internal.network

/** Stand-in for the Vungle SDK's network response (Vungle is not served). */
class Response<T>(val body: T?)
