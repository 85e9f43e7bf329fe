/*
 * Gson-mapped response whose list key is parsed into Dream entries.
 */
package com.bp.healthtracker.network.entity.resp

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonField

data class DreamResponse(
    @JsonField("list")
    var list:ArrayList<Dream>
)
