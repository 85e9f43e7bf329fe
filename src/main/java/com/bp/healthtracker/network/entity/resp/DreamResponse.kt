package com.bp.healthtracker.network.entity.resp

import java.util.ArrayList

import json.JsonField

/**
 * Dream entries come from the "list" key and are kept in a mutable ArrayList.
 */
data class DreamResponse(
    @JsonField("list")
    var list:ArrayList<Dream>
)
