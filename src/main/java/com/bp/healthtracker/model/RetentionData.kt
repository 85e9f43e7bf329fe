/*
 * Pairs a PushType with optional payloads (a measure type, news item, article or sleep article),
 * each left null unless supplied.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.network.entity.resp.SleepArticles
import news.MeasureType

class RetentionData(
    var retentionType: PushType,
    var measureType: MeasureType? = null,
    var newsEntity: NewsEntity? = null,
    var articlesEntity: ArticlesEntity? = null,
    val sleepArticles:SleepArticles? = null,
)
