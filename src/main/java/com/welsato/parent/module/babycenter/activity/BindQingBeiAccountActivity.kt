/*
 * Shows the screen that links a child to a QingBei account and closes with RESULT_OK once the
 * presenter reports success. It reads the device id, child user id, relationship and source page
 * from the launch intent in initData. initViews and showDeviceInfo depend on those values. If the
 * child already has a saved link, it shows a reminder panel with that account's details; otherwise
 * it shows the plain bind panel. Button clicks either start QingBei authorization or bind
 * directly. Each auth result arrives in showDeviceInfo, where fromPage decides whether the
 * presenter creates a new account, links an existing user or rebinds an old one.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.PageInfo
import com.welsato.h.model_user.proto.Model_User
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.bdopen.QingBeiAuthResult as AuthResult
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.devicesetting.api.DeviceSettingService

class BindQingBeiAccountActivity : BaseMVPParentActivity<HardwareBindView, BindQingBeiAccountPresenter>(), View.OnClickListener,
        HardwareBindView {

    /**
     * Zero is the fallback when the launch intent carries no device id, and the same applies to
     * deviceUserId.
     */
    private var deviceId = 0L
    private var deviceUserId = 0L
    private var relationship = 0  //获取页面传入的关系
    /**
     * Replaced only when fromPage is "value_page_create", the only branch that passes it to the
     * presenter.
     */
    private var userInfo: Model_User.UserInfo = Model_User.UserInfo()
    /**
     * Chooses both the panel shown in initViews and which presenter call follows a successful
     * auth.
     */
    private var fromPage: String = ""
    /**
     * The same tracker instance is handed to the presenter, so the activity and the presenter log
     * through one object.
     */
    private val tracker = HardwareTracker(this)

    fun createPresenter(): BindQingBeiAccountPresenter {
        return BindQingBeiAccountPresenter(tracker)
    }

    override fun onCreatePresenter(): BindQingBeiAccountPresenter {
        return createPresenter()
    }

    override fun initData() {
        deviceId = intent.getLongExtra("extra_device_id", deviceId)
        deviceUserId = intent.getLongExtra("extra_device_user_id", deviceUserId)
        relationship = intent.getIntExtra("key_relationship", 0)
        // The source page extra is required: if it is absent, the !! throws a NullPointerException
        // before any view is set up.
        fromPage = intent.getStringExtra("key_from_page")!!
        if (fromPage == "value_page_create") {
            userInfo = intent.getSerializableExtra("key_user_model") as Model_User.UserInfo
        }
    }

    override fun initViews() {
        super.initViews()
        // Looks up the QingBei account saved for this child by an earlier bind, if there is one.
        val qingbeiInfo = load(IEHAccountService::class.java).findQingbeiInfoByUserId(deviceUserId)  //本地（以前绑定后）保存之前绑定过的孩子数据

        //从选择页进入且该孩子已有关联账号时，显示提醒绑定界面
        if (fromPage == "value_page_select" && (qingbeiInfo?.accountLinkId ?: 0L) > 0L) {
            // The condition above already proved qingbeiInfo is non-null, because a null info
            // becomes 0, which fails "> 0". The run block fills the reminder panel with the saved
            // avatar, nickname and masked phone number.
            qingbeiInfo?.run {
                findViewById<SimpleDraweeView>(R.id.iv_qingbei_avatar).setImageURI(iconUrl)
                findViewById<TextView>(R.id.tv_qingbei_nickname).text = nickName
                findViewById<TextView>(R.id.tv_qingbei_phone_number).text = maskedPhoneNumber
            }
            // The reminder panel replaces the plain bind panel, and the view is tracked as "1"
            // (reminder) instead of "0" (plain).
            findViewById<LinearLayout>(R.id.ll_remind_bind).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bind).visibility = View.GONE
            presenter.trackBindView("1")
        } else {
            presenter.trackBindView("0")
        }

        // One global anti-shake listener covers all four buttons and routes their clicks to
        // onClick.
        this.clickListeners(AntiShakeClickListener(this, isGlobal = true),
                R.id.fb_qingbei_confirm_bind, R.id.fb_qingbei_change_bind, R.id.fb_qingbei_conutinue_bind, R.id.iv_close)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fb_qingbei_confirm_bind -> {
                // Confirm is tracked as "0" and change as "1", but both start the same auth flow.
                // Continue skips auth and binds the child to its existing link.
                presenter.trackBindClick((findViewById<FlatButton>(R.id.fb_qingbei_confirm_bind)).text.toString(), "0")
                presenter.authQingbeiLogin()

            }
            R.id.fb_qingbei_change_bind -> {
                presenter.trackBindClick((findViewById<FlatButton>(R.id.fb_qingbei_change_bind)).text.toString(), "1")
                presenter.authQingbeiLogin()
            }
            R.id.fb_qingbei_conutinue_bind -> {
                presenter.trackBindClick((findViewById<FlatButton>(R.id.fb_qingbei_conutinue_bind)).text.toString(), "1")
                presenter.bindStudentAccount(deviceUserId, deviceId)
            }
            R.id.iv_close -> {
                finish()
            }
        }
    }

    override fun showDeviceInfo(authResult: AuthResult) {
        // An absent scan scheme is logged as an empty string.
        val scanQrcodeSchemeCode = load(DeviceSettingService::class.java).scanLoginScheme ?: ""
        if (authResult.success) {
            // With fromPage "value_page_create", the new child's profile, relationship and auth
            // code go to bindNewAccount. "value_page_manage" and "deviceUser" link the existing
            // user. Any other page, such as "value_page_select", goes to bindOldAccount.
            if (fromPage == "value_page_create") {
                tracker.logHardwareScan(1, "", scanQrcodeSchemeCode)
                presenter.bindNewAccount(userInfo, relationship, authResult.authCode, deviceId)   //fromCreate
            } else if (fromPage == "value_page_manage" || fromPage == "deviceUser") {
                presenter.linkThirdAccount(deviceUserId, authResult.authCode)
            } else {
                presenter.bindOldAccount(deviceUserId, authResult.authCode, deviceId) //fromSelect
            }
        } else {
            tracker.logHardwareScan(0, authResult.message, scanQrcodeSchemeCode)
            // Only errorCode -1 retries authorization silently; every other failure is logged and
            // leaves the page open.
            if (authResult.errorCode == -1) {
                presenter.authQingbeiLoginSilently()
            }
        }
    }

    override fun closePage() {
        HToast.show(R.string.babycenter_thirdparty_bind_success)
        // RESULT_OK tells the activity that launched this one for a result that the bind
        // succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMessage(failMsg: String) {
        // An empty failure message falls back to the generic third-party bind-failure text;
        // showBindStatus uses a different fallback string.
        if (TextUtils.isEmpty(failMsg)) {
            HToast.show(R.string.babycenter_thirdparty_bind_fail)
        } else {
            HToast.show(failMsg)
        }
    }

    override fun showBindStatus(failMsg: String) {
        if (TextUtils.isEmpty(failMsg)) {
            HToast.show(R.string.babycenter_normal_bind_fail)
        } else {
            HToast.show(failMsg)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_bind_qingbei_account
    }

    companion object Launcher {
        /**
         * Both launchers start the screen for a result. The Intent overload copies its extras with
         * !!, so the passed intent must carry extras.
         */
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, BindQingBeiAccountActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity, intent: Intent, requestCode: Int) {
            val launchIntent = Intent(activity, BindQingBeiAccountActivity::class.java).apply {
                putExtras(intent.extras!!)
            }
            activity.startActivityForResult(launchIntent, requestCode)
        }
    }

    override fun getPageInfo(): PageInfo? {
        // The PageInfo is created on the first call and cached in curPageInfo for later calls.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("bind_qingbei_account")
        }
        return curPageInfo
    }
}
