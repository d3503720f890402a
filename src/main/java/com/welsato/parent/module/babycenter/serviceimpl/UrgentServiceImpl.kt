/*
 * Implements BabyCenterService by forwarding each urgent-phone operation to UrgentPhoneService:
 * showing the add dialog, clearing the cache, fetching phone lists to RxJava Observers, checking
 * for and inserting newly added numbers, and querying contacts. Every method first offers its
 * arguments to PatchProxy, and a supported result ends the call. For the two methods that return a
 * value, the patch result is cast and returned instead of the delegate's. No state lives in this
 * class; anything cached belongs to UrgentPhoneService.
 */
package com.welsato.parent.module.babycenter.serviceimpl

import androidx.lifecycle.LifecycleOwner
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.babycenter.api.BabyCenterService
import com.welsato.parent.module.devicesetting.serviceimpl.UrgentPhoneService
import io.reactivex.Observer

@ClaymoreImpl
class UrgentServiceImpl : BabyCenterService {

    /**
     * UrgentPhoneService is referenced without a constructor call, so every UrgentServiceImpl
     * instance shares the same delegate and whatever it holds.
     */
    private val delegate = UrgentPhoneService

    override fun showAddUrgentCallDialog(
        addSuccessCallBack: (() -> Unit)?,
        failCallBack: (() -> Unit)?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(addSuccessCallBack, failCallBack), this, changeQuickRedirect, false, 10189).isSupported) return
        // Either callback may be null; both are passed on unchanged for the delegate to use.
        delegate.showAddUrgentCallDialog(addSuccessCallBack, failCallBack)
    }

    override fun cleanUrgentCache(keepData: Boolean) {
        // Boolean arguments are handed to the patch dispatcher as bytes (1 or 0)
        if (PatchProxy.proxy(arrayOf<Any?>(if (keepData) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 10188).isSupported) {
            return
        }
        // keepData goes to the delegate as the original Boolean, not the byte form used for the
        // patch dispatcher.
        delegate.cleanUrgentCache(keepData)
    }

    override fun fetchUrgentPhone(
        computeDiffIfNeed: Boolean,
        observer: Observer<List<String>>?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (computeDiffIfNeed) 1.toByte() else 0.toByte(), observer), this, changeQuickRedirect, false, 10187).isSupported) return
        // This method returns nothing, so any phone list the fetch produces can reach the caller
        // only through observer, which may be null.
        delegate.fetchUrgentPhone(computeDiffIfNeed, observer)
    }

    override fun fetchUrgentPhoneBinding(
        lifecycleOwner: LifecycleOwner,
        computeDiffIfNeed: Boolean,
        observer: Observer<List<String>>?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, if (computeDiffIfNeed) 1.toByte() else 0.toByte(), observer), this, changeQuickRedirect, false, 10190).isSupported) return
        // This matches fetchUrgentPhone except that lifecycleOwner is also passed to the delegate.
        delegate.fetchUrgentPhoneBinding(lifecycleOwner, computeDiffIfNeed, observer)
    }

    override fun hasNewlyUrgentPhone(
        hasReadPermission: Boolean,
        observer: Observer<Int>?
    ): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(if (hasReadPermission) 1.toByte() else 0.toByte(), observer), this, changeQuickRedirect, false, 10191)
        // Int is non-nullable here, so a patch result that is null or not an Int makes this cast
        // throw instead of returning.
        if (result.isSupported) return result.result as Int
        return delegate.hasNewlyUrgentPhone(hasReadPermission, observer)
    }

    override fun insertNewlyUrgentPhone(block: (success: Boolean, status: Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(block), this, changeQuickRedirect, false, 10193).isSupported) return
        // The block's success and status values are supplied by the delegate; this method adds
        // nothing to them.
        delegate.insertNewlyUrgentPhone(block)
    }

    override fun queryContactPerson():Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10192)
        if (result.isSupported) {
            // As with hasNewlyUrgentPhone, a null or non-Boolean patch result makes this cast
            // throw.
            return result.result as Boolean
        }
        return delegate.queryContactPerson()
    }


    companion object {

        /**
         * This one static field is shared by all seven methods above.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
