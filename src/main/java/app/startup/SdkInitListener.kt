package app.startup

/** Listens for the end of the ad SDK's start; kind tells the caller apart. */
class SdkInitListener(@JvmField val kind: Int)
