/*
 * Gson-mapped food description with a brand name, nutritional contents and an ArrayList of Units
 * parsed from the units key.
 */
package com.bp.healthtracker.network.entity.resp

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonField

data class FoodItem (
    @JsonField("brand_name")
    var brandName: String,
    @JsonField("description")
    var description: String,
    @JsonField("nutritional_contents")
    var nutritionalContents: NutritionalContent,
    @JsonField("units")
    var units: ArrayList<Units>
)
