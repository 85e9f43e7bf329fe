package consent

import app.event2.EventCallback

/** Consent debug settings built by EventCallback kind 2: whether this device is a test device. */
class DebugSettings(val isTestDevice: Boolean, val builder: EventCallback)
