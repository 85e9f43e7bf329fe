/*
 * Wraps a mutable list of TorviMexFaqEntity, which holders can change in place.
 */
package com.bp.healthtracker.network.news.entity

import com.bp.healthtracker.db.entity.TorviMexFaqEntity

data class TorviMexFaqResp(
    val list: MutableList<TorviMexFaqEntity>,
)
