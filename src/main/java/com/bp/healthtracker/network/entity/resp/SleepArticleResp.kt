/*
 * Wraps a single sleep article, which Gson reads from the "guide" key.
 */
package com.bp.healthtracker.network.entity.resp

data class SleepArticleResp(val guide: SleepArticles)
