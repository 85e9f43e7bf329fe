package net.telvavel

/**
 * @suppress
 */
class HttpException(val code: Int, msg: String) : RuntimeException(msg)
