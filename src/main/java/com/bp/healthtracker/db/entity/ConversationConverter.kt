/*
 * Room type converter that stores a TorviMexMessageEntity as a Gson JSON string and rebuilds it on
 * read. Reading parses the same JSON twice: once as a generic tree to pull out the content
 * element, and once into the entity, whose content is then replaced by MessageConverter's result.
 */
package com.bp.healthtracker.db.entity

import androidx.room.TypeConverter
import com.google.gson.JsonElement
import app.common.toast.GsonHolder

class ConversationConverter {
    @TypeConverter
    fun toEntity(json: String?): TorviMexMessageEntity? {
        // Null, empty or whitespace-only columns map to a null entity rather than being parsed.
        if (json.isNullOrBlank()){
            return null
        }
        // The "content" field is converted separately by MessageConverter
        val jsonObj = GsonHolder.getGson().fromJson(json, JsonElement::class.java) as JsonElement
        val innerObj= jsonObj.asJsonObject["content"]
        val entity = GsonHolder.getGson().fromJson(json, TorviMexMessageEntity::class.java) as TorviMexMessageEntity
        entity.content=MessageConverter().toEntity(innerObj.toString())
        return entity
    }

    @TypeConverter
    fun toJson(entity: TorviMexMessageEntity?): String? {
        // A null entity is stored as a null column.
        if (entity == null) {
            return null
        }
        return GsonHolder.getGson().toJson(entity)
    }
}
