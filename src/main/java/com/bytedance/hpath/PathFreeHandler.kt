/*
 * Frees space inside one directory. As a FreeHandler it trims path when its size exceeds maxBytes,
 * and freePath deletes entries until a byte target is met.
 */
package com.bytedance.hpath

import com.bytedance.hpath.utils.HPathLogger
import com.bytedance.hpath.utils.HPathUtil
import java.io.File

/**
 * 用于触发指定目录的自动清理释放空间
 */
class PathFreeHandler : FreeHandler {
    var path: String = ""
    var maxBytes: Long = 0
    var bytesToFree: Long = 0

    /**
     * availableBytes is ignored: only the size of path decides whether to free, and the shortfall
     * returned by freePath is dropped.
     */
    override fun onAvailableSpace(availableBytes: Long) {
        val file = File(path)
        val bytes = HPathUtil.instance.sizeOf(file)
        if (bytes <= maxBytes) {
            return
        }
        HPathLogger.info("HPathFreeHandler", "require to clean $bytesToFree" +
                " for $path because: $bytes > $maxBytes")
        freePath(path, bytesToFree)
    }

    companion object {
        /**
         * Returns the bytes still owed, never negative. If the whole path is no bigger than the
         * target it is cleared entirely, e.g. target 100 and size 60 return 40. Otherwise entries
         * are removed in listSortedFiles order, subtracting each one's measured size. For example,
         * target 100 over entries of 30, 50 and 40 stops after the third and returns 0.
         */
        fun freePath(path: String, bytes: Long): Long {
            var left = bytes
            if (left <= 0) {
                return 0
            }
            val file = File(path)
            val size = HPathUtil.instance.sizeOf(file)
            if (size > left) {
                val contents = HPathUtil.instance.listSortedFiles(path)
                for (sub in contents) {
                    if (left <= 0) {
                        break
                    }
                    val subSize = HPathUtil.instance.sizeOf(sub)
                    if (sub.isDirectory) {
                        HPathUtil.instance.deleteDirectoryContents(sub.absolutePath)
                    } else {
                        sub.delete()
                    }
                    left -= subSize
                    HPathLogger.debug("HPathFreeHandler"
                            , "free ${file.name} for clean $size, remain ${left}")
                }
            } else {
                if (file.isFile) {
                    file.delete()
                } else if (file.exists()) {
                    HPathUtil.instance.deleteDirectoryContents(file.absolutePath)
                    // Re-creates the directory if deleting its contents removed it, so the path
                    // stays usable.
                    if (!file.exists()) {
                        file.mkdir()
                    }
                }
                left -= size
                HPathLogger.debug("HPathFreeHandler"
                        , "free ${file.name} for clean $size, remain ${left}")
            }
            return left.coerceAtLeast(0)
        }
    }

}
