/*
 * Forces a global free when available space drops below a threshold, and reports any shortfall to
 * a listener.
 */
package com.bytedance.hpath

import com.bytedance.hpath.utils.HPathLogger

internal object ForceFreeHandler: FreeHandler {

    var lowWaterMark: Long = 0 // 设备剩余空间在多少时触发强制全局清理
    var forceFreeBytes: Long = 0 // 当低于低水位时触发强制全局清理需释放的空间
    var listener: FreeSpaceCallback? = null

    // 当设备剩余空间不足时强制触发全局清理
    override fun onAvailableSpace(availableBytes: Long) {
        // Only strictly lower space triggers, e.g. 40,000,000 available under a 50,000,000 mark
        // asks to free forceFreeBytes. A mark of 0 never triggers.
        if (availableBytes >= lowWaterMark) {
            return
        }
        val left = FreeSpaceMonitor.hPath.free(forceFreeBytes)
        if (left > 0) {
            HPathLogger.warning("HForceFreeHandler", "require to free $forceFreeBytes but left $left can't by free")
            listener?.onForceFreeFailed(forceFreeBytes, left)
        }
    }
}
