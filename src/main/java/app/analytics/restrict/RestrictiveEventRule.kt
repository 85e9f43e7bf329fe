package app.analytics.restrict

/** The restricted parameters of one event: parameter key to the value it is replaced with. */
class RestrictiveEventRule(val eventName: String, var restrictiveParams: Map<String, String>)
