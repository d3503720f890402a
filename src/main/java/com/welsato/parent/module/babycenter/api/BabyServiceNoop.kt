/*
 * Implements IBabyService with methods that have no effect. Every method except
 * getDeviceUsersWithSelected first calls PatchProxy.proxy, passing its arguments, this instance,
 * the shared changeQuickRedirect and its own id. It then returns whether or not that call reports
 * isSupported. No callback passed in is ever invoked and no activity is started. The class also
 * keeps a lazily created PublishSubject of DeviceUserInfo lists behind the private publisher
 * getter, and nothing in the class emits on it.
 */
package com.welsato.parent.module.babycenter.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.auth.proto.PB_Auth
import io.reactivex.subjects.PublishSubject

@ClaymoreNoop
class BabyServiceNoop : IBabyService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Computed once, on the first read of publisherLazy.value, and then cached. Kotlin's default
     * lazy is synchronized, so concurrent first reads still get one object. If PatchProxy reports
     * isSupported on that first run, its result is cached in place of a new subject.
     */
    private val publisherLazy = lazy {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10908)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return@lazy result.result as PublishSubject<List<PB_Auth.DeviceUserInfo>>
        }
        return@lazy PublishSubject.create<List<PB_Auth.DeviceUserInfo>>()
    }

    /**
     * Consults PatchProxy on every read, so a supported result is returned without touching
     * publisherLazy. Otherwise every read yields the same cached subject.
     */
    private val publisher: PublishSubject<List<PB_Auth.DeviceUserInfo>>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10911)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as PublishSubject<List<PB_Auth.DeviceUserInfo>>
            }
            return publisherLazy.value
        }

    override fun startBabyConcernResult(activity: Activity, code: Int, reason: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, code, reason), this, changeQuickRedirect, false, 10917).isSupported) {
            return
        }
    }

    override fun openBindQingBeiActivity(activity: Activity, deviceUid: Long, fromPage: String, deviceId: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, deviceUid, fromPage, deviceId), this, changeQuickRedirect, false, 10913).isSupported) {
            return
        }
    }

    override fun bindBabyForResult(
        activity: Activity,
        deviceUniqueCode: String,
        deviceId: Long,
        token: String,
        csrfToken: String,
        deviceType: String,
        loginScheme: String,
        requestCode: Int
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, deviceUniqueCode, deviceId, token, csrfToken, deviceType, loginScheme, requestCode), this, changeQuickRedirect, false, 10914).isSupported) {
            return
        }
    }

    /**
     * The callback is never called here, so a caller waiting on it receives no values.
     */
    override fun showDatePicker(activity: FragmentActivity, title: CharSequence, callback: (Int, Int, Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, title, callback), this, changeQuickRedirect, false, 10912).isSupported) {
            return
        }
    }

    override fun showGradeDialog(
        activity: FragmentActivity,
        gradeId: Int,
        title: CharSequence,
        callback: (Int, String) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, gradeId, title, callback), this, changeQuickRedirect, false, 10909).isSupported) {
            return
        }
    }

    override fun showRelationshipDialog(
        activity: FragmentActivity,
        identifyId: Int,
        callback: (Int, String) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, identifyId, callback), this, changeQuickRedirect, false, 10915).isSupported) {
            return
        }
    }

    override fun pushSchoolSelectPage(activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 10916).isSupported) {
            return
        }
    }

    override fun showContentAuthorizedDialog(activity: Activity, userId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, userId), this, changeQuickRedirect, false, 10910).isSupported) {
            return
        }
    }

    /**
     * Unlike the other overrides, this one does not consult PatchProxy, and its body is empty.
     */
    override fun getDeviceUsersWithSelected(withSelected: Boolean) {
    }
}
