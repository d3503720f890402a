/*
 * Implements UrgentService with no effect: the three Unit methods return at once and never call
 * block or observer.
 */
package com.welsato.parent.module.devicesetting.api

import com.bytedance.i18n.claymore.ClaymoreNoop

import io.reactivex.Observer


@ClaymoreNoop
class UrgentServiceNoop : UrgentService {
    override fun cleanUrgentCache(keepData: Boolean) {
    }

    override fun insertNewlyUrgentPhone(block: (Boolean, Int) -> Unit) {
    }

    override fun fetchUrgentPhone(computeDiffIfNeed: Boolean, observer: Observer<List<String>>?) {
    }

    /**
     * Returns -1 without touching observer.
     */
    override fun hasNewlyUrgentPhone(hasReadPermission: Boolean, observer: Observer<Int>?): Int {
        // A negative value cannot be mistaken for a real count, including zero.
        return -1
    }
}
