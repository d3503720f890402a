/*
 * Holds the paging cursor shared by the scanners and builds the common ScanReq from it. Subclasses
 * store each response's newCursor back into cursor.
 */
package com.welsato.parent.module.mistakebook.generator

import com.welsato.h.comm_req.proto.PB_CommReq.ScanReq
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class AbstractMistakeBookScanner : MistakeBookScanner{
    var cursor: Long = 0

    fun getScanReq(refresh: Boolean): ScanReq {
        if (PatchProxy.isSupport(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, AbstractMistakeBookScanner.changeQuickRedirect, false, 11589, arrayOf<Class<*>>(Boolean::class.java),
                ScanReq::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, AbstractMistakeBookScanner.changeQuickRedirect, false, 11589, arrayOf<Class<*>>(Boolean::class.java),
                ScanReq::class.java
            ) as ScanReq
        }
        val scanReq = ScanReq()
        // A refresh always asks from cursor 0 but leaves the field unchanged until a response
        // arrives. Later pages resend the last stored cursor, 12 items at a time.
        scanReq.cursor = if (refresh) 0L else cursor
        scanReq.limit = 12
        scanReq.scanType = 1

        return scanReq
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
