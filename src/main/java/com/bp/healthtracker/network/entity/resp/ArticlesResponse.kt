/*
 * Gson wrapper whose list key holds the articles as an ArrayList.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.ArrayList

data class ArticlesResponse(
    //知识列表
    @JsonKey("list")
    var list: ArrayList<Articles>
)
