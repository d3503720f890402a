/*
 * Keeps the ids of request tasks that were asked to abort. cancelRequest flags an id, and
 * isRequestCancel reports the flag and by default clears it, so a cancellation is normally read
 * only once.
 */
package com.bytedance.bdp.app.miniapp.business.net.impl

import android.util.SparseBooleanArray

internal class AbortRequestHolder {

    private val mAbortRequests = SparseBooleanArray()

    fun cancelRequest(requestTaskId: Int) {
        synchronized(this) {
            mAbortRequests.put(requestTaskId, true)
        }
    }

    fun isRequestCancel(requestTaskId: Int, removeRequest: Boolean = true): Boolean {
        // An id that was never flagged reads as false.
        val isCancelled = mAbortRequests.get(requestTaskId)
        if (removeRequest) {
            synchronized(this) {
                mAbortRequests.delete(requestTaskId)
            }
        }
        return isCancelled
    }
}
