/*
 * Builds a named record holding a title, a description, start and end times and a CustomParams
 * map. Creation, copying, equality, hashing and the text form each go through PatchProxy first.
 * create makes an instance and runs the optional configuration block on it. copy carries over
 * every field and gives the copy its own params map. Equality and hash code use only subname, so
 * builders that differ in any other field are still equal.
 */
package com.welsato.android.quality.core.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ParamBuilder(val subname: String) {
    var title: String? = null
    var description: String? = null
    /**
     * Both times default to 0, and nothing here enforces a unit or an order between them.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    var params = CustomParams()
        /**
         * Only this class can replace the map, as copy does.
         */
        private set

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        fun create(subname: String, function: (ParamBuilder.() -> Unit)? = null): ParamBuilder {
            val proxyResult = PatchProxy.proxy(arrayOf(subname, function), this, changeQuickRedirect, false, 411)
            if (proxyResult.isSupported) {
                return proxyResult.result as ParamBuilder
            } else {
                val paramBuilder = ParamBuilder(subname)
                // A null block leaves the builder with just its subname and the defaults.
                function?.invoke(paramBuilder)
                return paramBuilder
            }
        }
    }

    fun copy(): ParamBuilder {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 416)
        if (proxyResult.isSupported) {
            return proxyResult.result as ParamBuilder
        }
        return ParamBuilder(this.subname).apply {
            title = this@ParamBuilder.title
            description = this@ParamBuilder.description
            startTime = this@ParamBuilder.startTime
            endTime = this@ParamBuilder.endTime
            // A separate map means later puts on either builder do not show up in the other.
            params = this@ParamBuilder.params.deepClone()
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 413)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else if (this === other) return true
        if (other !is ParamBuilder) return false
        if (subname != other.subname) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 412)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        return subname.hashCode()
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 414)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Only subname is printed, the same field that equals compares.
        return "ParamBuilder(subname=$subname)"
    }
}
