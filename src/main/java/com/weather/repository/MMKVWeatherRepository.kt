/*
 * Declares a class with no members besides an empty companion object.
 */
package com.weather.repository

class MMKVWeatherRepository{
    companion object
}
