package events

/** Posted on the event bus when the daily step goal changes. */
class StepEvent
