package event

/** Posted when an FAQ or sleep article detail screen opens. */
class FaqDetailOpenEvent
