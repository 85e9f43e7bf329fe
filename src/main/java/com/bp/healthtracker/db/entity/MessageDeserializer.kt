/*
 * Picks the concrete MessageContent subclass from the msgType field of stored JSON. It then parses
 * the whole object again as that subclass.
 */
package com.bp.healthtracker.db.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.common.toast.GsonHolder
import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<MessageContent> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type?,
        context: JsonDeserializationContext
    ): MessageContent {
        val jsonObject = json.asJsonObject
        // If the object has no msgType field, get returns null and asInt throws, so every stored
        // payload needs this field.
        val type = jsonObject["msgType"].asInt

        return when (type) {
            MessageType.TEXT -> {
                // Each known type is parsed in full with GsonHolder's instance, so all of the
                // subclass's fields are filled from the same JSON.
                GsonHolder.getGson().fromJson(json, MessageContent.TextMessage::class.java)
            }

            MessageType.AI_TEXT -> {
                GsonHolder.getGson().fromJson(json, MessageContent.AiTextMessage::class.java)
            }

            MessageType.EVALUATE -> {
                GsonHolder.getGson().fromJson(json, MessageContent.EvaluateMessage::class.java)
            }

            MessageType.EVALUATE_RESULT -> {
                GsonHolder.getGson().fromJson(json, MessageContent.EvaluateResultMessage::class.java)
            }

            else -> {
                // An unrecognised type such as 7 gives a bare base object marked UNKNOWN, with ext
                // and every other field dropped.
                MessageContent(msgType = MessageType.UNKNOWN)
            }
        }
    }
}
