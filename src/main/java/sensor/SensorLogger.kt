package sensor

/** Marks the logging of sensor-triggered events (TaskDispatcher task 13) for crash guarding. */
object SensorLogger
