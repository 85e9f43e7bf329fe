package app.location.event

import com.weather.model.City

/** Posted on the event bus when location gives a new city. */
data class CityChangedEvent(val oldCity: City, val newCity: City)
