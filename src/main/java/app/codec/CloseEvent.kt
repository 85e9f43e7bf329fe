package app.codec

/** Asks the main screen to close. */
class CloseEvent
