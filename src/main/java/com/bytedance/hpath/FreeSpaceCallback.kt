/*
 * Reports a forced free's requested bytes and the bytes it could not free.
 */
package com.bytedance.hpath

/**
 * 当设备剩余空间低于低水位触发强制清理时，若未能释放指定空间则回调
 */
interface FreeSpaceCallback {
    fun onForceFreeFailed(requiredBytes: Long, leftBytes: Long)
}
