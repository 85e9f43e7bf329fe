/*
 * Sound with its URL and name, plus a mutable downloaded flag changed in place.
 */
package com.bp.healthtracker.network.entity.resp

class SoundEntity(
    val url: String,
    val name: String,
    var downloaded: Boolean
)
