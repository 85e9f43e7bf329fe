/*
 * Wraps a list of sleep articles, which Gson fills from the "list" key.
 */
package com.bp.healthtracker.network.entity.resp

data class SleepArticleListResp(val list: List<SleepArticles>)
