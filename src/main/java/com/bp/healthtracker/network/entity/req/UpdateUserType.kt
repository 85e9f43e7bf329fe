/*
 * Request body that holds one user_type value, which is 0 unless set.
 */
package com.bp.healthtracker.network.entity.req

data class UpdateUserType(
    val user_type: Int = 0
)
