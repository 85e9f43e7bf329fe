package events

/** Posted on the event bus when fresh weather data is available, so weather views reload. */
class WeatherRefreshEvent
