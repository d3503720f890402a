/*
 * Fetches an authorization setting for a device user, shows a prompt when the response says it is
 * not granted, and sends a set request if the user accepts. The singleton holds the latest load
 * and save subscriptions: the two observers store them in onSubscribe, and onDestroy disposes them
 * when an observed activity is destroyed. Control flows from loadAuthorizeSetting to
 * LoadAuthorizeObserver.onNext, then showContentAuthorizedDialog, and on the right button to
 * setAuthorizeSetting and SetAuthorizeObserver.
 */
package com.welsato.parent.module.babycenter.widget

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.h.quest.proto.PB_Quest
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.widget.dialog.StandardDialog
import io.reactivex.disposables.Disposable

/**
 * Because this is an object, its disposable fields are shared by every caller, and each new
 * subscription overwrites the one stored before it.
 */
object BabyCenterAuthorizedDialog : LifecycleObserver {
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    //拉取授权设置
    fun loadAuthorizeSetting(activity: Activity, deviceUserId: Long) {
        (activity as? AppCompatActivity)?.lifecycle?.addObserver(this)

        val req = PB_Quest.LoadAuthorizeSettingReq()
        req.deviceUserId = deviceUserId
        Pb_Service.loadAuthorizeSettingRxJava(req).ioMain().subscribe(LoadAuthorizeObserver(activity, deviceUserId))
    }

    /**
     * count and result come from the load response; the dialog shows only when count is below 3,
     * result is false, and at least 3 * 86400 = 259200 seconds have passed since the last showing.
     */
    private fun showContentAuthorizedDialog(activity: Activity, count: Int, result: Boolean, userId: Long) {
        // Whole seconds, the same unit stored in BabyCenterPs.lastTimeSeconds.
        val now = System.currentTimeMillis() / 1000
        // Example: with lastTimeSeconds 1000 and now 260199 the gap is 259199, so nothing shows;
        // one second later it passes, given count < 3 and result false.
        if (count < 3 && !result && now - BabyCenterPs.lastTimeSeconds >= 3 * 86400) {
            // The timestamp is saved right after show(), whichever button is pressed, so declining
            // also restarts the three-day wait.
            StandardDialog(activity)
                .cancellable(false)
                .title(R.string.babycenter_anthorize_dialog_title)
                .msg(R.string.babycenter_anthorize_dialog_message)
                .left(R.string.babycenter_anthorize_dialog_left) { dialog: CustomerDialog -> dialog.dismiss() }
                .right(R.string.babycenter_anthorize_dialog_right) { dialog: CustomerDialog ->
                    setAuthorizeSetting(userId)
                    dialog.dismiss()
                }
                .show()

            //上次展示时间记录
            BabyCenterPs.lastTimeSeconds = now
        }
    }

    //设置授权
    private fun setAuthorizeSetting(deviceUserId: Long) {
        val rep = PB_Quest.SetAuthorizeSettingRep()
        rep.deviceUserId = deviceUserId
        Pb_Service.setAuthorizeSettingRxJava(rep).ioMain().subscribe(SetAuthorizeObserver())
    }

    /**
     * Runs only for activities that had this observer added in loadAuthorizeSetting, and cancels
     * pending load and save requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loadDisposable?.dispose()
        saveDisposable?.dispose()
    }

    /**
     * Keeps the activity and user id so the response opens the dialog for the same user that was
     * requested.
     */
    class LoadAuthorizeObserver(private val activity: Activity, private val deviceUserId: Long) : HObserver<PB_Quest.LoadAuthorizeSettingResp>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            loadDisposable = d
        }

        override fun onNext(resp: PB_Quest.LoadAuthorizeSettingResp) {
            // A finishing activity cannot host the dialog, so the response is dropped.
            if (activity.isFinishing) {
                // activity is finished, no more work to do.
                return;
            }

            HLogger.tag("baby-center").i { "BabyServiceImpl showContentAuthorizedDialog onNext" }
            showContentAuthorizedDialog(activity, resp.count, resp.result, deviceUserId)
        }

        /**
         * Errors are only logged, so no dialog appears and nothing is retried.
         */
        override fun onError(msg: String, e: Throwable) {
            HLogger.tag("baby-center").e(e, { "BabyServiceImpl showContentAuthorizedDialog onError msg:$msg e:$e" })
        }
    }


    /**
     * Only logs the outcome, so the save result neither shows anything nor changes the stored
     * timestamp.
     */
    class SetAuthorizeObserver() : HObserver<PB_Quest.SetAuthorizeSettingResp>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            saveDisposable = d
        }

        override fun onNext(resp: PB_Quest.SetAuthorizeSettingResp) {
            HLogger.tag("baby-center").i { "BabyServiceImpl confirmAuthorize onNext" }
        }

        override fun onError(msg: String, e: Throwable) {
            HLogger.tag("baby-center").e(e, { "BabyServiceImpl confirmAuthorize onError msg:$msg e:$e" })
        }
    }
}
