package app.event

/** Posted when the health tab's last-update time changed. */
class HealthDateEvent(val date: Long)
