/*
 * Holds one mapped response: data, which may be null, and an isEmpty flag that load uses to choose
 * between the empty and content states. equals, hashCode and toString are written by hand. Each
 * first asks PatchProxy and returns its result when the call is supported; otherwise it compares,
 * hashes or prints both fields.
 */
package com.welsato.parent.module.basebiz.base.presenter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class LoadResult<T>(
    val data: T?,
    val isEmpty: Boolean
) {
    /**
     * Two results are equal when their data compare equal with == (so null equals null) and their
     * isEmpty flags match.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(other), this, quickRedirect, false, 11207)
        if(result.isSupported) {
            return result.result as Boolean
        } else if(this === other) {
            return true
        } else if(other !is LoadResult<*>) {
            return false
        } else {
            val that: LoadResult<*> = other
            return if(!(this.data == that.data) || this.isEmpty != that.isEmpty) false else true
        }
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                11206
            )
        if(result.isSupported) {
            return result.result as Int
        } else {
            var dataHash: Int = 0
            if(this.data != null) {
                dataHash = this.data.hashCode()
            }

            // Null data hashes as 0, so LoadResult(null, true) hashes to 1 and LoadResult(null,
            // false) hashes to 0. Both fields feed the hash, which keeps it consistent with
            // equals.
            return dataHash * 31 + (if (this.isEmpty) 1 else 0)
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                11208
            )
        if(result.isSupported) {
            return result.result as String
        } else {
            // Null data prints as "null", for example LoadResult(data=null, isEmpty=true).
            return "LoadResult(data=" + this.data + ", isEmpty=" + this.isEmpty + ")"
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
