/*
 * Implements BabyCenterService with no behaviour. None of the callbacks, observers or block
 * lambdas it receives are ever invoked, and only two methods return fixed values.
 */
package com.welsato.parent.module.babycenter.api

import androidx.lifecycle.LifecycleOwner
import com.bytedance.i18n.claymore.ClaymoreNoop
import io.reactivex.Observer

@ClaymoreNoop
class UrgentServiceNoop : BabyCenterService {
    override fun showAddUrgentCallDialog(
        addSuccessCallBack: (() -> Unit)?,
        failCallBack: (() -> Unit)?
    ) {
    }

    override fun fetchUrgentPhone(
        computeDiffIfNeed: Boolean,
        observer: Observer<List<String>>?
    ) {
    }

    override fun fetchUrgentPhoneBinding(
        lifecycleOwner: LifecycleOwner,
        computeDiffIfNeed: Boolean,
        observer: Observer<List<String>>?
    ) {
    }

    /**
     * The block is never called, so a caller waiting on it for the outcome gets no answer.
     */
    override fun insertNewlyUrgentPhone(block: (Boolean, Int) -> Unit) {
    }

    override fun hasNewlyUrgentPhone(
        hasReadPermission: Boolean,
        observer: Observer<Int>?
    ): Int {
        // Returns -1 at once and never notifies the observer.
        return -1
    }

    override fun cleanUrgentCache(keepData: Boolean) {
    }

    override fun queryContactPerson(): Boolean {
        // Always reports true without querying anything.
        return true
    }

}
