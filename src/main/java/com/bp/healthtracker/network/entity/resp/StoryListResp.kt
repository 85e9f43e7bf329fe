/*
 * Plain wrapper for a story list, which Gson fills from the "list" key.
 */
package com.bp.healthtracker.network.entity.resp

class StoryListResp(
    val list: List<StoryEntity>
)
