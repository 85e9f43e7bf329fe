/*
 * Gson-mapped page of recipes, with "next_page_no" giving the following page's number.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class RecipeResp (
    @SerializedName("list")
    var list: ArrayList<Recipe>,
    @SerializedName("next_page_no")
    var nextPageNo: Int
)
