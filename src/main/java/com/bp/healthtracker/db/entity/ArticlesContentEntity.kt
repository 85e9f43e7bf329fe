/*
 * Room row for one article body; a REPLACE insert with the same id overwrites it.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ArticlesContentEntity")
data class ArticlesContentEntity(
    @PrimaryKey
    var id:Int,

    var type:Int,

    var content:String,

    var updateTime:Int
)
