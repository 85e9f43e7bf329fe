package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Answer of /api/pay/queryPayGoods: the subscription goods on sale.
 */
data class QueryPayGoodsResp(
    @JsonKey("goods")
    var goods: ArrayList<ProductGoods>
)
