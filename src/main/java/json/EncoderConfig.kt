package json

/**
 * JSON 编码配置：按类型注册的对象编码器、值编码器、兜底编码器，以及是否跳过 null 字段。
 */
class EncoderConfig(
    val objectEncoders: Map<Class<*>, (Any, JsonStreamWriter) -> Unit> = emptyMap(),
    val valueEncoders: Map<Class<*>, (Any) -> String> = emptyMap(),
    val fallbackEncoder: ((Any, JsonStreamWriter) -> Unit)? = null,
    val ignoreNulls: Boolean = false
)
