/*
 * Carries an API reply's code, message and payload through the CodedResponse interface; isCodeOk
 * is true only when code equals API_RESULT_OK, which is 0.
 */
package com.frame.mvvm.network.entity

import net.telvavel.CodedResponse

/**
 * ClassName : BaseResponse
 * Package : com.frame.mvvm.network.entity
 *
 * Description : 返回值基类
 */
data class BaseResponse<out T>(val code: Int, val message: String?, val data: T):CodedResponse  {

    companion object{
        /**
         * api请求成功id
         */
        const val API_RESULT_OK = 0
    }

    override fun code(): Int = code

    override fun data(): T = data

    override fun isCodeOk():Boolean = code == API_RESULT_OK

    override fun msg(): String? = message
}
