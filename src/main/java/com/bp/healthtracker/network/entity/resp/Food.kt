/*
 * Gson-mapped entry linking a quantity value and a unit_index to the one FoodItem under the key
 * food.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

data class Food (
    @JsonField("unit_index")
    var unitIndex: Int,
    @JsonField("value")
    var value: Float,
    @JsonField("food")
    var foodItems: FoodItem
)
