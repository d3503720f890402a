/*
 * Tracks objects without keeping them alive, storing them as keys of a WeakHashMap guarded by one
 * lock. Each public method first lets PatchProxy handle the call when a patch answers it, and
 * otherwise runs its own body.
 */
package com.welsato.common.internal

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.WeakHashMap

abstract class WeakSet<T> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val lock = ByteArray(0)
    private val members = WeakHashMap<T, Any>()

    open fun onSizeChanged(size: Int) {}

    fun add(o: T?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 2268).isSupported) {
            if (o != null) {
                synchronized(lock) {
                    // put returns null only for a key not yet present, so adding an existing
                    // member again does not fire onSizeChanged.
                    if (members.put(o, lock) == null) {
                        onSizeChanged(members.size)
                    }
                }
            }
        }
    }

    fun remove(o: T?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 2271).isSupported) {
            if (o != null) {
                synchronized(lock) {
                    members.remove(o, lock)
                    // Unlike add, this reports the size even when o was not a member.
                    onSizeChanged(members.size)
                }
            }
        }
    }

    /**
     * The copy is a strong HashSet, so callers can iterate it outside the lock while the live weak
     * map keeps changing.
     */
    fun snapshot(): HashSet<T> {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2269)
        return if (result.isSupported) {
            result.result as HashSet<T>
        } else synchronized(lock) { HashSet(members.keys) }
    }
}
