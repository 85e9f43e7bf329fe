package app.codec

/**
 * Event posted (under its class name) when a quiz result page is left for the quiz list or
 * closed through back: the quiz topic and result pages observing it finish. It carries no data.
 */
class QuizResultClosedEvent
