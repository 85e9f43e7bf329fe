package com.bp.healthtracker.model

import com.bp.healthtracker.network.entity.resp.AuthResp

/**
 * The signed-in user, stored as JSON under "key_user_info_model": the login flag, the server's
 * auth answer, the third-party account used and the time of the last login request.
 */
data class UserInfoModel(
    var isLogin: Boolean = false,
    var model: AuthResp? = null,
    var thirdLogin: ThirdLogin? = null,
    var lastReqTime: Long = 0L
)
