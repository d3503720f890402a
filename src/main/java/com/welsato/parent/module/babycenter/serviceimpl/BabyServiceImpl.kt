/*
 * Implements IBabyService by forwarding every member to ImageEditContract, so the stored
 * lastScanInfo and the content-authorized, grade and relationship dialogs are all handled there.
 * Each accessor and method first offers its arguments to PatchProxy. When the result reports
 * isSupported, the forwarding is skipped. For the lastScanInfo getter, the patch result is
 * returned in place of the delegate's value. The class holds no state of its own beyond the
 * delegate reference.
 */
package com.welsato.parent.module.babycenter.serviceimpl

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.babycenter.api.ScanInfo

@ClaymoreImpl
class BabyServiceImpl : IBabyService {

    /**
     * ImageEditContract is referenced without a constructor call, so every BabyServiceImpl
     * instance reads and writes the same single delegate and the same lastScanInfo.
     */
    private val delegate = ImageEditContract

    override var lastScanInfo: ScanInfo?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 10120)
            if (result.isSupported) {
                // This cast throws ClassCastException if a patch returns anything other than a
                // ScanInfo or null.
                return result.result as ScanInfo?
            }
            return delegate.lastScanInfo
        }
        set(value) {
            // When the patch handles the call, the new value is dropped here and the delegate
            // keeps its previous lastScanInfo.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 10119).isSupported) {
                return
            }
            delegate.lastScanInfo = value
        }

    override fun showContentAuthorizedDialog(activity: Activity, userId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, userId), this, changeQuickRedirect, false, 10118).isSupported) {
            return
        }
        delegate.showContentAuthorizedDialog(activity, userId)
    }

    override fun showGradeDialog(
        activity: FragmentActivity,
        gradeId: Int,
        title: CharSequence,
        callback: (now: Int, gradeName: String) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, gradeId, title, callback), this, changeQuickRedirect, false, 10117).isSupported) {
            return
        }
        delegate.showGradeDialog(activity, gradeId, title, callback)
    }

    override fun showRelationshipDialog(
        activity: FragmentActivity,
        identifyId: Int,
        callback: (now: Int, name: String) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, identifyId, callback), this, changeQuickRedirect, false, 10121).isSupported) {
            return
        }
        delegate.showRelationshipDialog(activity, identifyId, callback)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
