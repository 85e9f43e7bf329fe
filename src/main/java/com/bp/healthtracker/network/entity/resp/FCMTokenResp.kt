package com.bp.healthtracker.network.entity.resp

import json.JsonField

/**
 * The JSON key "user_id" is read into the property named user.
 */
data class FCMTokenResp(
   @JsonField("user_id")
    var user:String
)
