package com.bp.healthtracker.network.entity.resp

import la.b_2

/**
 * list is a mutable ArrayList; nextPageNo is kept beside it for the next request.
 */
data class RecipeResp (
    @b_2("list")
    var list: ArrayList<Recipe>,
    @b_2("next_page_no")
    var nextPageNo: Int
)
