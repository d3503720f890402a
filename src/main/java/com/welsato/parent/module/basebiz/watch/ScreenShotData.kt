/*
 * Value holder for one detected screenshot: media row id, display name and file path. equals,
 * hashCode and toString are written by hand over all three fields and kept consistent. Each one
 * defers to PatchProxy when it reports the call as supported.
 */
package com.welsato.parent.module.basebiz.watch

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ScreenShotData(
    private val id: Long,
    private val fileName: String,
    private val path: String
) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val res = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            12678
        )
        if (res.isSupported) return res.result as Boolean
        if (this === other) return true
        // Two instances are equal only when id, fileName and path all match, so the same row id
        // with a different path counts as different.
        return other is ScreenShotData && id == other.id
                && fileName == other.fileName && path == other.path
    }

    override fun hashCode(): Int {
        val res = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            12677
        )
        if (res.isSupported) return res.result as Int
        // Combines the three field hashes with the usual 31 multiplier, in the same field order as
        // equals, so equal objects hash equally.
        var result = id.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        val res = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 12679
        )
        if (res.isSupported) return res.result as String
        // The output includes the full file path.
        return "ScreenShotData(id=$id, fileName=$fileName, path=$path)"
    }

}
