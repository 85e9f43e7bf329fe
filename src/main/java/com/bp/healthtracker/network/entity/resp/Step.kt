/*
 * Mutable pair of a step's describe text and its index.
 */
package com.bp.healthtracker.network.entity.resp

data class Step(
    var describe: String,
    var index: Int
)
