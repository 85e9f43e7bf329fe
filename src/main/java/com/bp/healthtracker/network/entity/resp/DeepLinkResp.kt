/*
 * Carries a deep link's page_id; the snake-case field name itself is the JSON key.
 */
package com.bp.healthtracker.network.entity.resp

data class DeepLinkResp(
    val page_id: Int
)
