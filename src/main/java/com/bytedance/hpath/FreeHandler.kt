/*
 * Receives the available byte count each time the space monitor checks.
 */
package com.bytedance.hpath

/**
 * 业务需要在发现剩余空间不足时主动清理自己的文件
 */
interface FreeHandler {
    fun onAvailableSpace(availableBytes: Long)
}
