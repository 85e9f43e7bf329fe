package events

/** Posted when the home native ad placement may show. */
class NativeShowEvent
