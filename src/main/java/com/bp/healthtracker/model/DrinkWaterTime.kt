/*
 * Mutable reminder entry: a time as a Long plus its on/off switch.
 */
package com.bp.healthtracker.model

data class DrinkWaterTime(
    var time: Long,
    var isOn: Boolean,
)
