package app.codec

/** Asks the main screen to show its loading view. */
class DisplayEvent
