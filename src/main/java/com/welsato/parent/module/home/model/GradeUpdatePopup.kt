/*
 * Shows a home-screen popup telling the parent that the selected child has moved up a grade, and
 * lets them accept it or pick another grade. loadChildInfo reads the child's grade and nickname
 * from the account service. For grades 0 to 9 it enqueues a custom alert whose views are bound to
 * those values and to one shared click listener. The modify button opens the baby service's grade
 * picker, whose callback saves the chosen grade through saveChildProfile and logs the change.
 * loadChildInfo must run first, since the listener and the picker read the grade and dialog fields
 * it sets.
 */
package com.welsato.parent.module.home.model

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.h.ehp.common.proto.PB_Ehp_Common
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.viewCallback
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.home.home.PopupLogger
import com.welsato.uikit.module.toast.HToast

/*
 * 首页中主动提示弹窗
 */
class GradeUpdatePopup(private val activity: Activity, val tracker: PopupLogger) {

    /**
     * Assigned only inside the enqueue block; every dismiss goes through a safe call, so it is a
     * no-op while this is still null.
     */
    private var dialog: AlertRequest? = null
    private var childName: String? = null
    private var grade: Int? = null

    fun loadChildInfo() {
        val accountService = load(IEHAccountService::class.java)
        val childUserId = accountService.getSelectedChildUserId()
        // Both lookups use the same child id; childName falls back to an empty string when the
        // child or its info is missing.
        grade = accountService.findChildInfoByChildUserId(childUserId)?.userInfo?.stuGrade
        childName = accountService.findChildInfoByChildUserId(childUserId)?.userInfo?.nickName ?: ""
        // A missing child or grade leaves grade null, so the popup is not enqueued.
        if (grade != null && grade!! >= 0 && grade!! <= 9) {
            HAlert.enqueue(activity.javaClass) {
                priority = 6
                customLayoutId = R.layout.home_dialog_auto_upgrade
                closeIconShown = false
                dismissTouchOutside = true
                viewCallback { _, view ->
                    view.findViewById<TextView>(R.id.tv_child_name).text = childName
                    view.findViewById<TextView>(R.id.tv_upgrade_hint).text =
                        "升到" + GradeUtil.getGradeName(grade!!) + "啦"
                    view.findViewById<FlatButton>(R.id.fb_modify)
                        .setOnClickListener(clickListener)
                    view.findViewById<FlatButton>(R.id.fb_known)
                        .setOnClickListener(clickListener)
                    view.findViewById<ImageView>(R.id.iv_close)
                        .setOnClickListener(clickListener)
                }
                // Keeps the request so the click listener can dismiss this alert later.
                dialog = this
                //采用ACK的方式
                acknowledgeGradePopup()
                tracker.logGradeIncreasePopShow(GradeUtil.getGradeName(grade!!))
            }
        }
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.fb_modify -> {
                // A null grade opens the picker preset to 0. The picker is opened before the popup
                // is dismissed.
                showGradeDialog(grade ?: 0)
                tracker.logGradeIncreasePopClick("change",
                    grade?.let { it1 -> GradeUtil.getGradeName(it1) })
                dialog?.dismiss()
            }
            R.id.fb_known -> {
                tracker.logGradeIncreasePopClick("confirm",
                    grade?.let { it1 -> GradeUtil.getGradeName(it1) })
                dialog?.dismiss()
            }
            // The close icon only dismisses and logs nothing.
            R.id.iv_close -> {
                dialog?.dismiss()
            }
        }
    }

    private fun showGradeDialog(grade: Int) {
        // Read from the field rather than the parameter, so the log keeps the pre-change grade
        // even when the picker was preset to 0.
        val preChooseGrade = this.grade?.let { it -> GradeUtil.getGradeName(it) }
        load(IBabyService::class.java).showGradeDialog(activity as FragmentActivity, grade,
            NCAppContext.getAppContext().getString(R.string.home_grade_update_dialog_title)
        ) { gradeValue, gradeName ->
            saveGrade(gradeValue)
            tracker.logGradeChangePopClick(
                preChooseGrade,
                if (-1 == gradeValue) "未填写" else gradeName
            )
        }

    }

    /**
     * Sends a fresh UserInfo with only userId and stuGrade set. If the selected child has no info,
     * nothing is saved and no toast appears.
     */
    private fun saveGrade(stuGrade: Int) {
        //未填写
        if (-1 == stuGrade) return
        val accountService = load(IEHAccountService::class.java)
        val userInfo =
            accountService.findChildInfoByChildUserId(accountService.getSelectedChildUserId())?.userInfo
        if (userInfo != null) {
            val newUserInfo = Model_User.UserInfo()
            newUserInfo.userId = userInfo.userId
            newUserInfo.stuGrade = stuGrade
            accountService.saveChildProfile(newUserInfo).ioMain()
                .subscribe(object : HObserver<Boolean>() {
                    override fun onNext(value: Boolean) {
                        showResultToast(value)
                    }

                    // Errors show the same failure toast as a false result.
                    override fun onError(msg: String, e: Throwable) {
                        HToast.show(R.string.home_grade_update_dialog_message_failed)
                    }

                    private fun showResultToast(success: Boolean?) {
                        if (success!!) {
                            HToast.show(R.string.home_grade_update_dialog_message_success)
                        } else {
                            HToast.show(R.string.home_grade_update_dialog_message_failed)
                        }
                    }
                })
        }
    }

    /**
     * Sends an empty request, and both callbacks ignore the outcome, so a failed acknowledgement
     * is silent and does not stop the popup.
     */
    private fun acknowledgeGradePopup() {
        val request = PB_Ehp_Common.AcknowledgeGradePopupReq()
        Pb_Ehp_Api_Service.acknowledgeGradePopupAsync(
            request,
            object : RpcCallback<PB_Ehp_Common.AcknowledgeGradePopupResp> {
                override fun onSuccess(resp: PB_Ehp_Common.AcknowledgeGradePopupResp?) {
                }

                override fun onFailure(error: RpcException) {
                }
            })
    }
}
