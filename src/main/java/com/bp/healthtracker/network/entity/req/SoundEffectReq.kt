/*
 * Request body that carries only the category id for sound effects.
 */
package com.bp.healthtracker.network.entity.req

data class SoundEffectReq(val category_id: Int)
