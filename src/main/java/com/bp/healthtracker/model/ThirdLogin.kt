/*
 * Profile returned by a third-party login. Its type is compared with the FACEBOOK and GOOGLE codes
 * below.
 */
package com.bp.healthtracker.model

data class ThirdLogin(
    val type: Int,// 2Facebook，3Google
    val accountId: String,//账号ID
    val displayName: String,//昵称
    val avatarUrl: String//头像
) {
    companion object {
        const val FACEBOOK = 2
        const val GOOGLE = 3
    }
}
