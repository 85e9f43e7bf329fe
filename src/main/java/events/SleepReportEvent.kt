package events

/** Posted when a new sleep report has been made. */
class SleepReportEvent
