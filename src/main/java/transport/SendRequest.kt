package transport

import java.net.URL

/**
 * 一次上报请求：地址、可选的 API key 和要编码成 JSON 的内容。
 */
class SendRequest(val url: URL, val payload: Any?, val apiKey: String?)
