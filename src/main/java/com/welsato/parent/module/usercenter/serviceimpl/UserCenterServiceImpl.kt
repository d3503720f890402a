/*
 * Implements the user center service. Five of its methods open a native screen or a Flutter page,
 * and the others answer queries about the selected device or the user counter. Both counter
 * methods send the same CounterReq on the IO scheduler and handle the result on the main thread.
 * getFeedBackRedDot also reports whether there are feedback replies, and both success paths store
 * the returned counter in the login service. Errors are logged, and only the red-dot path still
 * answers its callback, with false.
 */
package com.welsato.parent.module.usercenter.serviceimpl

import android.app.Activity
import android.net.Uri
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.ResUtils
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User.CounterReq
import com.welsato.h.user.proto.PB_User.CounterResp
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.usercenter.activity.AvatarSettingActivity
import com.welsato.parent.module.usercenter.activity.SettingsActivity
import com.welsato.parent.module.usercenter.activity.ShareAppActivity
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import io.reactivex.functions.Consumer

@ClaymoreImpl
class UserCenterServiceImpl : IUserCenterService {

    companion object {
        private const val TAG = "UserCenterServiceImpl"
    }

    override fun startSettingActivity(activity: Activity) {
        SettingsActivity.launch(activity)
    }

    override fun startAvatarChooserForResult(activity: Activity, requestCode: Int) {
        AvatarSettingActivity.start(activity = activity, requestCode = requestCode)
    }

    override fun startShareAppActivity(activity: Activity) {
        ShareAppActivity.start(activity)
    }

    override fun loadUserInfo(block: (isLampDevice: Boolean) -> Unit) {
        UserInfoLoader().loadUserInfo(block)
    }

    override fun startStepActivity(activity: Activity, linkUri : Uri?) {
        StepTwoActivity.start(activity, linkUri)
    }

    override fun startUserInfoUIBySchema(activity: Activity) {
        val toolbarText = ResUtils.string(R.string.usercenter_userinfo_toolbar_text)
        // Opens the Flutter route /edit_profile with a localized toolbar title instead of a native
        // activity.
        load(IFlutterService::class.java).toHFlutterPage(activity, "/edit_profile", toolbarText)
    }

    override fun getDeviceEntrance(block: (isLampDevice: Boolean) -> Unit) {
        // Answers synchronously on the caller's thread, with no network call.
        block(isLampDevice())
    }

    override fun getFeedBackRedDot(block: (hasFeedBackRedDot: Boolean) -> Unit) {
        val getFeedbackRedDotObservable = Pb_Service.counterRxJava(CounterReq())
            .ioMain()
        // The callback runs on the main thread both on success and on error, and on error it
        // receives false.
        getFeedbackRedDotObservable.subscribe(
            FeedbackRedDotConsumer(block = block),
            FeedbackRedDotErrorConsumer(block = block)
        )
    }

    override fun loadUserCounter() {
        Pb_Service.counterRxJava(CounterReq())
            .ioMain()
            .subscribe(UserCounterConsumer, UserCounterErrorConsumer)
    }

    private fun isLampDevice(): Boolean {
        val selectedDevice = load(IEHAccountService::class.java).getSelectedDevice()
        // Returns true only when a device is selected and its appId equals 1797. With no selected
        // device, the result is false.
        return selectedDevice != null && selectedDevice.appId == 1797
    }

    class FeedbackRedDotConsumer(private val block: (Boolean) -> Unit) : Consumer<CounterResp> {
        override fun accept(t: CounterResp?) {
            handleCounterResult(t)
        }

        private fun handleCounterResult(t: CounterResp?) {
            HLogger.tag(TAG).i { "getFeedbackRedDot success" }
            var hasFeedBackRedDot = false
            // A value of 3 gives true and 0 gives false, so any count above zero shows the red
            // dot.
            if (t!!.userCounter.userReplyReport > 0) {
                hasFeedBackRedDot = true
            }
            block(hasFeedBackRedDot)

            // The counter is stored only after block has run, so code inside block that reads the
            // login service's userCounter still sees the previous value.
            load(ILoginService::class.java).userCounter = t.userCounter
        }
    }

    class FeedbackRedDotErrorConsumer(private val block: (Boolean) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            handleError(t)
        }

        private fun handleError(t: Throwable?) {
            HLogger.tag(TAG).e(t) { "getFeedbackRedDot error" }
            // An error is reported as no red dot, so the caller still gets an answer.
            block(false)
        }
    }

    /**
     * Needs no callback, unlike the red-dot consumers, so a single object serves every
     * loadUserCounter call.
     */
    object UserCounterConsumer : Consumer<CounterResp> {
        override fun accept(t: CounterResp?) {
            logUserCounter(t)
        }

        private fun logUserCounter(t: CounterResp?) {
            HLogger.tag(TAG).i { "loadUserCounter success" }
            load(ILoginService::class.java).userCounter = t!!.userCounter
        }
    }

    object UserCounterErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            logError(t)
        }

        /**
         * A failure is only logged: the stored counter keeps its previous value and no caller is
         * told.
         */
        private fun logError(t: Throwable?) {
            HLogger.tag(TAG).e(t) { "loadUserCounter error" }
        }
    }
}
