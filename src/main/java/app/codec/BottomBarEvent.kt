package app.codec

/** Closes pages opened over the main screen so the bottom bar shows again. */
class BottomBarEvent
