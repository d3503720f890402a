package com.welsato.common.image

import com.bytedance.common.utility.collection.WeakContainer
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry

/**
 * Collects the MemoryTrimmable objects Fresco registers, ignoring null ones. trimMemory passes one
 * trim type to every object registered at that moment, but nothing here calls it, so the app must
 * call it itself.
 */
object MemoryTrimRegistry : MemoryTrimmableRegistry {
    private val trimmables: WeakContainer<MemoryTrimmable> = WeakContainer()

    fun trimMemory(type: MemoryTrimType) {
        for (trimmable in trimmables) {
            trimmable.trim(type)
        }
    }

    override fun registerMemoryTrimmable(memoryTrimmable: MemoryTrimmable?) {
        memoryTrimmable?.run { trimmables.add(this) }
    }

    override fun unregisterMemoryTrimmable(memoryTrimmable: MemoryTrimmable?) {
        memoryTrimmable?.run { trimmables.remove(this) }
    }
}
