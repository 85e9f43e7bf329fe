/*
 * Source-only annotation whose int constants name a message's receiving or sending state, used in
 * place of an enum.
 */
package com.bp.healthtracker.db.entity

/**
 * 消息当前下载(发送)的状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class MessageStatus {
    companion object {
        const val RECEIVING = 0
        const val NORMAL = 1
        const val NET_ERROR = 2
        const val AD = 3
    }
}
