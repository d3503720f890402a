/*
 * Implements IBabyService by sending each request to the screen, dialog or service that handles
 * it. Some calls start activities for a result with a Bundle of keyed extras, some show picker
 * fragments with the caller's callback, one opens a Flutter route, and one refreshes the child
 * list from the account service. Every method except getDeviceUsersWithSelected first asks
 * PatchProxy and returns early when it reports isSupported. The object keeps no state of its own
 * besides the patch hook.
 */
package com.welsato.parent.module.babycenter

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.account.AccountServices
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity
import com.welsato.parent.module.babycenter.activity.BindBabyListActivity
import com.welsato.parent.module.babycenter.activity.BindQingBeiAccountActivity
import com.welsato.parent.module.babycenter.activity.CreateBabyActivity
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.babycenter.fragment.ChooseBirthdayFragment
import com.welsato.parent.module.babycenter.fragment.ChooseGradeFragment
import com.welsato.parent.module.babycenter.fragment.ChooseRelationshipFragment
import com.welsato.parent.module.babycenter.widget.BabyCenterAuthorizedDialog
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.api.IFlutterService
import java.io.Serializable

object BabyServiceDelegate : IBabyService {
    override fun startBabyConcernResult(activity: Activity, code: Int, reason: String) {
        if (PatchProxy.proxy(arrayOf(activity, code, reason), this, changeQuickRedirect, false, 10691).isSupported) {
            return
        }
        BabyAssociateResultActivity.start(activity,code,reason)
    }

    override fun bindBabyForResult(activity: Activity, deviceUniqueCode: String, deviceId: Long,token:String, csrfToken: String, deviceType: String, loginScheme:String, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf(activity, deviceUniqueCode, java.lang.Long.valueOf(deviceId), token, csrfToken, deviceType, loginScheme, Integer.valueOf(requestCode)), this, changeQuickRedirect, false, 10688).isSupported) {
            return
        }
        val bundle = Bundle()
        bundle.putString("extra_device_code", deviceUniqueCode)
        bundle.putLong("extra_device_id", deviceId)
        bundle.putBoolean("extra_page_from_scan", true)
        bundle.putString("token", token)
        bundle.putString("csrf_token", csrfToken)
        bundle.putString("device_type", deviceType)
        bundle.putString("login_scheme", loginScheme)

        // The list page opens when there are several children, or exactly one whose status is not
        // 2; otherwise the create page opens. For example, [status 2] leads to create with that
        // child's info, [status 1] to the list, and [] to create with no info.
        val deviceUserList = load(IEHAccountService::class.java).getChildList()
        if (deviceUserList.isNotEmpty() && (deviceUserList.size != 1 || deviceUserList[0].status != 2)) {
            BindBabyListActivity.start(activity, bundle, requestCode)
        } else {
            if (deviceUserList.isNotEmpty()) {
                // The cast throws ClassCastException if userInfo is not Serializable.
                bundle.putSerializable("deviceUserInfo", deviceUserList[0].userInfo as Serializable)
            }
            CreateBabyActivity.launch(activity, bundle, requestCode)
        }
    }

    override fun showRelationshipDialog(activity: FragmentActivity, identifyId: Int, callback: (relationship: Int, relationStr:String) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, Integer.valueOf(identifyId), callback), this, changeQuickRedirect, false, 10689).isSupported) {
            return
        }
        ChooseRelationshipFragment.show(activity, identifyId, callback)
    }

    override fun pushSchoolSelectPage(activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 10690).isSupported) {
            return
        }
        // Opens the "/select_school" Flutter route with an empty argument string.
        load(IFlutterService::class.java).toHFlutterPage((activity as Activity), "/select_school","")
    }

    override fun showGradeDialog(activity: FragmentActivity, gradeId: Int, title: CharSequence, callback: (grade: Int, gradeStr: String) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, Integer.valueOf(gradeId), title, callback), this, changeQuickRedirect, false, 10684).isSupported) {
            return
        }
        ChooseGradeFragment.show(activity, gradeId, title, callback)
    }

    override fun showContentAuthorizedDialog(activity: Activity, userId: Long) {
        if (PatchProxy.proxy(arrayOf(activity, java.lang.Long.valueOf(userId)), this, changeQuickRedirect, false, 10685).isSupported) {
            return
        }
        BabyCenterAuthorizedDialog.loadAuthorizeSetting(activity, userId)
    }

    override fun openBindQingBeiActivity(activity: Activity, deviceUId: Long, fromPage: String, deviceId: Long?) {
        if (PatchProxy.proxy(arrayOf(activity, java.lang.Long.valueOf(deviceUId), fromPage, deviceId), this, changeQuickRedirect, false, 10687).isSupported) {
            return
        }
        val bundle = Bundle()
        bundle.putLong("extra_device_user_id", deviceUId)
        // A null deviceId is stored as 0.
        bundle.putLong("extra_device_id", deviceId ?: 0)
        bundle.putString("key_from_page", fromPage)
        // The request code is fixed at 10010 and is not supplied by the caller.
        BindQingBeiAccountActivity.start(activity, bundle, 10010)
    }

    override fun showDatePicker(activity: FragmentActivity, title: CharSequence, callback: (year: Int, month: Int, day: Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, title, callback), this, changeQuickRedirect, false, 10686).isSupported) {
            return
        }
        // title is not passed on; only the activity and callback reach the fragment.
        ChooseBirthdayFragment.show(activity, callback)
    }

    /**
     * Fetches relations through ioMain and always stores them; withSelected also updates the
     * student list. Errors are only logged, so callers get no signal of failure.
     */
    override fun getDeviceUsersWithSelected(withSelected: Boolean) {
        val children = AccountServices.getChildService()
        children.getRelations().ioMain().subscribe({
            children.setStudentManageInfo(it)
            if (withSelected) {
                children.updateStudentList(it)
            }
        }, {
            HLogger.tag("baby-center").e { "device users not fetched: ${it.message}" }
        })
    }
    /**
     * Patch hook consulted by every PatchProxy call in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
