package app.codec

/** Posted when the main screen is shown again. */
class InfoShowEvent
