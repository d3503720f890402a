package com.welsato.parent.module.devicesetting.serviceimpl

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.devicesetting.api.UrgentService
import io.reactivex.Observer

@ClaymoreImpl
class UrgentServiceImpl : UrgentService {

    /**
     * UrgentPhoneService is an object, so every instance of this class shares one urgent-phone
     * cache.
     */
    private val delegate = UrgentPhoneService

    /**
     * keepData is passed straight through to resetCache, which decides what survives the reset.
     */
    fun cleanUrgentCache(keepData: Boolean) {
        delegate.resetCache(keepData)
    }

    override fun fetchUrgentPhone(computeDiffIfNeed: Boolean, observer: Observer<List<String>>?) {
        delegate.fetchUrgentPhone(computeDiffIfNeed, observer)
    }

    override fun hasNewlyUrgentPhone(
        hasReadPermission: Boolean,
        observer: Observer<Int>?
    ): Int {
        return delegate.countUnsyncedNumbers(hasReadPermission, observer)
    }

    override fun insertNewlyUrgentPhone(block: (Boolean, Int) -> Unit) {
        delegate.insertNewlyUrgentPhone(block)
    }
}
