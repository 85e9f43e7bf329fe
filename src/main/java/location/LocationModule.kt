package location

import app.location.CityLocator

/** Where the weather module reaches the city locator. */
object LocationModule {
    @JvmField
    val cityLocator = CityLocator.Companion
}
