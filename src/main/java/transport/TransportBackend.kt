package transport

/**
 * 上报通道的设置：读超时和请求体的编码器（其 config 为 json.EncoderConfig）。
 */
class TransportBackend(val encoder: Encoder, val readTimeout: Int) {

    class Encoder(val config: Any)
}
