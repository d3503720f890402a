/*
 * Keeps a bounded history of bitmap copies, with currentIndex naming the viewed snapshot and -1
 * meaning none yet. Eviction in addSnapshot removes only index 1, once past a third of the heap or
 * twelve entries, so the first frame stays; clear recycles every copy and restarts the index.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.render

import android.graphics.Bitmap

import java.util.ArrayList

/**
 * 历史画布的快照
 */
class BitmapCache {

    private var needsTruncate = false

    private var bitmaps: MutableList<Bitmap>? = null
    // 当前正在查看的快照在历史队列中的索引，若为-1，则表示未开始绘制
    private var currentIndex: Int = -1

    companion object{
        @JvmField
        var MAX_SIZE = 1024
    }

    init{
        if (bitmaps == null) {
            bitmaps = ArrayList()
        }
        currentIndex = -1
    }

    fun clear() {
        bitmaps?.let{
            for( bm in it ) {
                bm.recycle()
            }
            it.clear()
        }
        currentIndex = -1
    }

    /**
     * Sums row bytes times height over every held bitmap as an estimate of pixel memory, compared
     * with the heap-derived limit below.
     */
    private fun isWithinBudget(): Boolean {
        var totalSize = 0
        bitmaps!!.forEach {
            totalSize += it.rowBytes * it.height
        }
        return totalSize <= memoryLimit
    }

    private val memoryLimit: Int =
        Runtime.getRuntime().maxMemory().toInt() / 3

    fun addSnapshot(bitmap: Bitmap) {
        if (bitmaps == null) {
            return
        }
        try {
            // Checked before the new copy is added, so the list can stay over the limit until the
            // next call.
            if (!isWithinBudget() && bitmaps!!.size > 1) {
                // 超出最大内存，删除第二帧，保留第0帧
                val secondFrame = bitmaps!![1]
                secondFrame.recycle()
                bitmaps!!.removeAt(1)
            }
            if (currentIndex != -1 && needsTruncate) {
                // 丢弃当前索引之后的快照
                for (i in currentIndex + 1 until bitmaps!!.size) {
                    bitmaps!![i].recycle()
                }
                bitmaps = bitmaps!!.subList(0, currentIndex + 1)
                needsTruncate = false
            }
            // Stores its own copy, so later drawing on the caller's bitmap leaves the history
            // unchanged.
            val temp =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, null, true)
            bitmaps!!.add(temp)
            currentIndex = bitmaps!!.size - 1
            // 快照的最大数量为12
            if (bitmaps!!.size > 12) {
                // 超出最大数量，删除第二帧，释放内存
                val secondFrame = bitmaps!![1]
                secondFrame.recycle()
                bitmaps!!.removeAt(1)
                currentIndex--
            }
        } catch(nullptr: Exception) {
            // 忽略异常
        } catch(oom: OutOfMemoryError) {
            // 存在内存不足错误的可能
        }
    }

    fun isAtOldest(): Boolean {
        return bitmaps != null && (currentIndex == 0)
    }

    /**
     * With an empty list, currentIndex -1 equals size minus one, so this is true while isAtOldest
     * is false.
     */
    fun isAtLatest(): Boolean {
        return bitmaps != null && (currentIndex == bitmaps!!.size - 1)
    }
}
