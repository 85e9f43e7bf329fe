/*
 * Room type converter that stores MessageContent as JSON text and rebuilds it through
 * MessageDeserializer.
 */
package com.bp.healthtracker.db.entity

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import app.common.toast.GsonHolder

class MessageConverter {

    @TypeConverter
    fun toEntity(data: String?): MessageContent? {
        // A null or blank column gives null instead of a parse error.
        if (data.isNullOrBlank()) return null
        val gson = GsonBuilder()
            .registerTypeAdapter(MessageContent::class.java, MessageDeserializer())
            .create()
        // Reading as the base type sends every value through the deserializer's msgType switch.
        return gson.fromJson(data, MessageContent::class.java)
    }

    @TypeConverter
    fun toJson(content: MessageContent?): String? {
        if (content == null) return null
        return GsonHolder.getGson().toJson(content)
    }

}
