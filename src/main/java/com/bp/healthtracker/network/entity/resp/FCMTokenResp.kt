/*
 * Response model where the JSON user_id key is stored in the user property.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

data class FCMTokenResp(
   @JsonField("user_id")
    var user:String
)
