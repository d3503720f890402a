package com.welsato.parent.module.babycenter.api

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observer

/**
 * The child centre's urgent phones: the numbers that may always call the device, and the
 * parent's contacts they are saved into.
 */
interface BabyCenterService {
    fun showAddUrgentCallDialog(addSuccessCallBack: (() -> Unit)?, failCallBack: (() -> Unit)?)

    fun cleanUrgentCache(keepData: Boolean)

    fun fetchUrgentPhone(computeDiffIfNeed: Boolean, observer: Observer<List<String>>?)

    /** As [fetchUrgentPhone], with no answer after [lifecycleOwner] is destroyed. */
    fun fetchUrgentPhoneBinding(lifecycleOwner: LifecycleOwner, computeDiffIfNeed: Boolean, observer: Observer<List<String>>?)

    fun hasNewlyUrgentPhone(hasReadPermission: Boolean, observer: Observer<Int>?): Int

    fun insertNewlyUrgentPhone(block: (success: Boolean, status: Int) -> Unit)

    /** Whether every urgent number is already among the contacts. */
    fun queryContactPerson(): Boolean
}
