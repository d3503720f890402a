/*
 * Serves as the IBabyService implementation by forwarding each call, unchanged and in the same
 * argument order, to the BabyServiceDelegate singleton. Every override except
 * getDeviceUsersWithSelected first asks PatchProxy with its own ids, which differ from the
 * delegate's, and returns early when it reports isSupported. A patch can therefore step in here or
 * inside the delegate, which runs its own check. Primitive arguments are boxed into the proxy's
 * argument array, but the delegate receives the original values. The class holds no state apart
 * from the delegate reference and the patch hook.
 */
package com.welsato.parent.module.babycenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.babycenter.api.IBabyService

@ClaymoreImpl
class BabyServiceImpl: IBabyService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Points to the singleton object, so every instance shares the same delegate.
     */
    private val delegate = BabyServiceDelegate

    override fun startBabyConcernResult(activity: Activity, code: Int, reason: String) {
        if (PatchProxy.proxy(arrayOf(activity, code, reason), this, changeQuickRedirect, false, 10699).isSupported) {
            return
        }
        delegate.startBabyConcernResult(activity, code, reason)
    }

    /**
     * deviceId and requestCode are boxed only for the proxy array.
     */
    override fun bindBabyForResult(activity: Activity, deviceUniqueCode: String, deviceId: Long, token: String, csrfToken: String, deviceType: String, loginScheme: String, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf(activity, deviceUniqueCode, java.lang.Long.valueOf(deviceId), token, csrfToken, deviceType, loginScheme, Integer.valueOf(requestCode)), this, changeQuickRedirect, false, 10696).isSupported) {
            return
        }
        delegate.bindBabyForResult(activity, deviceUniqueCode, deviceId, token, csrfToken, deviceType, loginScheme, requestCode)
    }

    override fun openBindQingBeiActivity(activity: Activity, deviceUId: Long, fromPage: String, deviceId: Long?) {
        if (PatchProxy.proxy(arrayOf(activity, java.lang.Long.valueOf(deviceUId), fromPage, deviceId), this, changeQuickRedirect, false, 10695).isSupported) {
            return
        }
        delegate.openBindQingBeiActivity(activity, deviceUId, fromPage, deviceId)
    }

    override fun showRelationshipDialog(activity: FragmentActivity, identifyId: Int, callback: (relationship: Int, relationStr:String) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, Integer.valueOf(identifyId), callback), this, changeQuickRedirect, false, 10698).isSupported) {
            return
        }
        delegate.showRelationshipDialog(activity, identifyId, callback)
    }

    override fun pushSchoolSelectPage(activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 10697).isSupported) {
            return
        }
        delegate.pushSchoolSelectPage(activity)
    }

    override fun showGradeDialog(activity: FragmentActivity, gradeId: Int, title: CharSequence, callback: (grade: Int, gradeStr: String) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, Integer.valueOf(gradeId), title, callback), this, changeQuickRedirect, false, 10692).isSupported) {
            return
        }
        delegate.showGradeDialog(activity, gradeId, title, callback)
    }

    override fun showContentAuthorizedDialog(activity: Activity, userId: Long) {
        if (PatchProxy.proxy(arrayOf(activity, java.lang.Long.valueOf(userId)), this, changeQuickRedirect, false, 10693).isSupported) {
            return
        }
        delegate.showContentAuthorizedDialog(activity, userId)
    }

    /**
     * title is forwarded even though the delegate does not use it.
     */
    override fun showDatePicker(activity: FragmentActivity, title: CharSequence, callback: (year: Int, month: Int, day: Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, title, callback), this, changeQuickRedirect, false, 10694).isSupported) {
            return
        }
        delegate.showDatePicker(activity, title, callback)
    }

    /**
     * This call skips the patch check at this layer and goes straight to the delegate.
     */
    override fun getDeviceUsersWithSelected(withSelected: Boolean) {
        delegate.getDeviceUsersWithSelected(withSelected)
    }
}
