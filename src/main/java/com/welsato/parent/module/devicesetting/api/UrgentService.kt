package com.welsato.parent.module.devicesetting.api

import io.reactivex.Observer


interface UrgentService {

    /**
     * The no-op implementation never invokes block; observer below may be null.
     */
    fun insertNewlyUrgentPhone(block: (Boolean, Int) -> Unit)

    fun fetchUrgentPhone(computeDiffIfNeed: Boolean, observer: Observer<List<String>>?)

    /** How many urgent phones are not yet in the contacts; observer hears the count. */
    fun hasNewlyUrgentPhone(hasReadPermission: Boolean, observer: Observer<Int>?): Int

    fun cleanUrgentCache(keepData: Boolean)
}
