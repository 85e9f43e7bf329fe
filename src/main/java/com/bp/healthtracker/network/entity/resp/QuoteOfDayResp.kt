package com.bp.healthtracker.network.entity.resp

import la.b_2

/**
 * info is nullable, so readers must handle a response without a quote.
 */
data class QuoteOfDayResp (
    @b_2("info")
     var info: QuoteOfDay?
)
