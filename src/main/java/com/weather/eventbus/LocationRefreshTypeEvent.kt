/*
 * An empty event class whose only member is a companion object.
 */
package com.weather.eventbus

class LocationRefreshTypeEvent {
    companion object
}
