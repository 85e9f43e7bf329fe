package transport

import java.net.URL

/**
 * 上报结果：状态码、重定向地址（301/302/307 时）和服务端要求的等待时间。
 */
class SendResponse(val code: Int, val redirectUrl: URL?, val waitMillis: Long)
