package com.vungle.ads.internal.model

/** Stand-in for the Vungle SDK's placement (Vungle is not served). */
class Placement(val referenceId: String)
