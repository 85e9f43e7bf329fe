/*
 * Sync states for records, each built with an integer code that is a bare constructor parameter,
 * so it cannot be read back later.
 */
package com.bp.healthtracker.model

enum class DataSyncType(value: Int) {

    /**
     * 无需更新代表
     */
    NO_SYNC(1),

    /**
     * 已经同步完成
     */
    SYNCED(0),

    /**
     * 需要更新
     */
    UPDATE(2);
}
