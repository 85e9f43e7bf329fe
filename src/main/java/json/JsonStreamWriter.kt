/*
 * write dispatches on the runtime type: maps become objects keyed by each key's toString,
 * iterables and arrays become arrays, recursing on each element. Any other type is looked up by
 * its exact class in objectEncoders, then valueEncoders, then the fallback, and EncodeFailure is
 * thrown if none applies. An object encoder gets this writer and writes its fields with add,
 * inside the beginObject and endObject that write puts around it. finish must be called last so
 * buffered output reaches writer.
 */
package json

import android.util.JsonWriter
import encoders.EncodeFailure
import java.io.Writer

/**
 * 把对象写成 JSON：Map、集合、数组、基本类型直接写，其余类型交给注册的编码器。
 */
class JsonStreamWriter(
    val writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, JsonStreamWriter) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val fallbackEncoder: ((Any, JsonStreamWriter) -> Unit)?,
    private val ignoreNulls: Boolean
) {
    val json = JsonWriter(writer)

    fun write(value: Any?): JsonStreamWriter {
        when (value) {
            null -> json.nullValue()
            is String -> json.value(value)
            is Boolean -> json.value(value)
            is Number -> json.value(value)
            is Map<*, *> -> {
                json.beginObject()
                for ((k, v) in value) {
                    // With ignoreNulls a null entry is dropped with its key, e.g. {a=1, b=null} is
                    // written as {"a":1}.
                    if (v == null && ignoreNulls) continue
                    json.name(k.toString())
                    write(v)
                }
                json.endObject()
            }
            is Iterable<*> -> {
                json.beginArray()
                value.forEach { write(it) }
                json.endArray()
            }
            is Array<*> -> write(value.asList())
            else -> {
                // Exact class match: a subclass of a registered class finds no encoder here.
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                when {
                    objectEncoder != null -> {
                        json.beginObject()
                        objectEncoder(value, this)
                        json.endObject()
                    }
                    valueEncoder != null -> json.value(valueEncoder(value))
                    // The fallback gets no object brackets around it and must write a complete
                    // value itself.
                    fallbackEncoder != null -> fallbackEncoder.invoke(value, this)
                    else -> throw EncodeFailure("Couldn't find encoder for type " + value.javaClass.canonicalName)
                }
            }
        }
        return this
    }

    /** 写一个字段，供对象编码器使用 */
    fun add(name: String, value: Any?): JsonStreamWriter {
        // Same rule as map entries: a null field is skipped name and all.
        if (value == null && ignoreNulls) return this
        json.name(name)
        return write(value)
    }

    fun finish() {
        json.flush()
    }
}
