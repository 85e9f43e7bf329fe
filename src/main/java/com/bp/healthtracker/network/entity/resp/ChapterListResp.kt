/*
 * Holds the chapters; with no annotation, Gson reads the JSON key list by field name.
 */
package com.bp.healthtracker.network.entity.resp

class ChapterListResp(
    val list: List<ChapterEntity>
)
