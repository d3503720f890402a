/*
 * Shows one device's nickname, serial code and homework-check switch, and lets the parent rename,
 * unbind or copy the serial. `launch` puts the device and two flags into intent extras, `initData`
 * reads them back into fields, and `initViews` fills the rows and hooks up the listeners. Row
 * clicks go to the nickname editor (request 1001, handled in `onActivityResult`), the unbind
 * dialog (answered via `onDeviceUnbound` or `showError`) or the clipboard. Switch changes go
 * through the presenter and come back in `onHomeworkPermissionChanged`. Most methods first ask
 * `PatchProxy` and return early when it reports the call as supported.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.retroapplog.RetroAppLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.applog.LightSetLogger
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.devicesetting.presenter.DeviceManagePresenter
import com.welsato.parent.module.devicesetting.view.DeviceSettingView
import com.welsato.android.h.parent.R
import com.welsato.uikit.widget.layout.CheckWrapLayout
import kotlinx.android.synthetic.main.devicesetting_activity_device_manage.*
import java.io.Serializable

/**
 * 管理设备
 */
class DeviceManageActivity : BaseMVPParentActivity<DeviceSettingView, DeviceManagePresenter>(), View.OnClickListener,
    SwitchButton.OnCheckedChangeListener, DeviceSettingView {

    /**
     * Holds the redirect field that every `PatchProxy.proxy` call in this class passes, together
     * with the entry point for opening the screen.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Despite its name, `nickname` is the whole device. It is stored under
         * "extra_user_device", the key `initData` reads. The caller receives this screen's result
         * through `requestCode`.
         */
        fun launch(
            activity: Activity,
            nickname: Model_User.UserDevice,
            userBelong: Boolean,
            requestCode: Int,
            isThirdDevice: Boolean
        ) {
            // Booleans are passed to the proxy as bytes 1 or 0. When the proxy reports supported,
            // no activity is started at all.
            if (PatchProxy.proxy(
                    arrayOf(
                        activity,
                        nickname,
                        (if (userBelong) 1 else 0).toByte(),
                        requestCode,
                        (if (isThirdDevice) 1 else 0).toByte()
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    15398
                ).isSupported
            ) {
                return
            }
            val intent = Intent(activity, DeviceManageActivity::class.java)
            // The cast selects the `Serializable` overload of `putExtra`. If the device type were
            // not `Serializable`, this cast would throw `ClassCastException`.
            intent.putExtra("extra_user_device", nickname as Serializable)
            intent.putExtra("extra_user_belong", userBelong)
            intent.putExtra("extra_is_third_device", isThirdDevice)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set in `initData` and replaced after a successful rename. Mutated when the homework switch
     * changes, and handed back to the caller on back press.
     */
    private lateinit var userDevice: Model_User.UserDevice
    /**
     * Defaults to false, and this default is also the fallback in `getBooleanExtra`. When false,
     * the unbind dialog makes its protocol checkbox clickable.
     */
    var userBelong = false
    /**
     * When true, the serial row is hidden and nickname editing is disabled. Only the unbind row
     * stays clickable.
     */
    private var isThirdDevice = false
    override fun onCreatePresenter(): DeviceManagePresenter = createDevicePresenter()

    /**
     * The presenter this screen reports to for unbinding and permission updates.
     */
    fun createDevicePresenter(): DeviceManagePresenter {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            15430
        )
        if (result.isSupported) {
            return result.result as DeviceManagePresenter
        }
        return DeviceManagePresenter()
    }

    override fun getNavigationBarTitle(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            15405
        )
        if (result.isSupported) {
            return result.result as String
        }
        return ResUtils.string(R.string.devicesetting_title_device_manager)
    }

    /**
     * Chooses an extra bottom layout for the unbind dialog, where 0 means none. Example: the
     * current parent has `relationType` 1 and there are 2 children, so the layout id is returned.
     * With only 1 child, 0 is returned. If the selected child's info is missing, 0 is also
     * returned.
     */
    private fun getUnbindBottomLayoutId(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            15424
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val iEHAccountService = load(IEHAccountService::class.java)
        iEHAccountService.findChildInfoByChildUserId(iEHAccountService.getSelectedChildUserId())
            ?.let { childInfo ->
                val currentUserId = iEHAccountService.getParentProfile().userId
                // Finds the current parent among the child's related users by matching user id. If
                // no entry matches, the result is null.
                val currentRelatedUserInfo =
                    childInfo.relatedUserInfos.firstOrNull { it.userInfo.userId == currentUserId }
                currentRelatedUserInfo?.let {
                    val childList = iEHAccountService.getChildList()
                    if (it.relationType == 1 && childList.size > 1) {
                        return R.layout.devicesetting_dialog_unbind_bottom
                    }
                }

                // Reached when the parent is not found among the related users or the relation and
                // child-count test fails.
                return 0
            }
        return 0
    }

    override fun initData() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15423
            ).isSupported
        ) {
            return
        }
        super.initData()
        // A non-null cast, so a missing or wrongly typed extra throws here. `initViews` needs this
        // field set before it runs.
        userDevice =
            intent.getSerializableExtra("extra_user_device") as Model_User.UserDevice
        // Uses the field's own value, false, as the default when the extra is absent.
        userBelong = intent.getBooleanExtra("extra_user_belong", userBelong)
        isThirdDevice = intent.getBooleanExtra("extra_is_third_device", false)
    }

    override fun initViews() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15407
            ).isSupported
        ) {
            return
        }
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf(view),
                        this,
                        changeQuickRedirect,
                        false,
                        15400
                    ).isSupported
                ) {
                    return
                }
                onBackPressed()
            }
        })
        // A blank nickname or code leaves that row's existing value untouched.
        userDevice.run {
            deviceNickName.takeIf { it.isNotBlank() }?.let {
                ll_nickname.setValue(it)
            }
            deviceUniqCode.takeIf { it.isNotBlank() }?.let {
                layout_sn.setValue(it)
            }
            // The listener is attached before the initial `setChecked` that mirrors the device's
            // current permission.
            sb_allow_student_check.setOnCheckedChangeListener(
                this@DeviceManageActivity
            )
            sb_allow_student_check.setChecked(homeworkPermission)
        }
        // For third-party devices the serial row is removed, the nickname arrow is cleared and the
        // row is disabled.
        if (isThirdDevice) {
            layout_sn.setVisibility(View.GONE)
            ll_nickname.setRightArrow(null, 0)
            ll_nickname.setEnabled(false)
        }
        setupClickListeners()
    }


    /**
     * Registers this activity as the click handler for the rows that apply. Third-party devices
     * get only the unbind row, matching the views disabled in `initViews`.
     */
    private fun setupClickListeners() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15410
            ).isSupported
        ) {
            return
        }
        if (!isThirdDevice) {
            clickListeners(
                this,
                R.id.ll_nickname,
                R.id.layout_unbind,
                R.id.layout_sn
            )
        } else {
            clickListeners(
                this,
                R.id.layout_unbind
            )
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false,
                15421
            ).isSupported
        ) {
            return
        }
        // Reports the click to the monitoring agent before the click is dispatched by id.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.ll_nickname -> {
                // Opens the editor with request code 1001, which `onActivityResult` listens for.
                openNicknameModify()
            }

            R.id.layout_unbind -> {
                showUnbindDialog()
            }

            R.id.layout_sn -> {
                copySnToClipboard()
            }
        }
    }

    /**
     * Writes the new state into `userDevice` before asking the presenter to save it. The switch
     * stays disabled until `onHomeworkPermissionChanged` re-enables it, so only one update is
     * pending at a time.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(
                    view, (if (isChecked) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                15413
            ).isSupported
        ) {
            return
        }
        if (view.id == R.id.sb_allow_student_check) {
            presenter.apply {
                userDevice.homeworkPermission = isChecked
                updateHomeworkPermission(userDevice)
            }
            sb_allow_student_check.isEnabled = false

            // Log.
            val event = Event.create("homework_check_auth_switch")
            // The event records the new state as "on" or "off".
            event.addParams("auth_status", if (isChecked) "on" else "off")
            EventLogger.log(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                15414
            ).isSupported
        ) {
            return
        }
        // Only `RESULT_OK` for request 1001 is handled here. Non-OK results go to super, while OK
        // results for other request codes are dropped.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // A safe cast, so missing or wrongly typed data leaves the current device and
                    // nickname row unchanged.
                    val userDevice =
                        data?.getSerializableExtra("extra_user_device") as? Model_User.UserDevice
                    userDevice?.let {
                        // Replacing the field means a later back press returns the renamed device.
                        this.userDevice = userDevice
                        ll_nickname.setValue(it.deviceNickName)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openNicknameModify() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15417
            ).isSupported
        ) {
            return
        }
        DeviceNicknameModifyActivity.start(
            this@DeviceManageActivity, userDevice, 1001
        )
    }

    private fun showUnbindDialog() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15415
            ).isSupported
        ) {
            return
        }
        // Builds the confirmation alert. `viewStubBottomId` may be 0 when
        // `getUnbindBottomLayoutId` finds no extra layout.
        HAlert.show(this@DeviceManageActivity) {
            viewStubBottomId = getUnbindBottomLayoutId()
            viewStubItemMargin = 0
            titleId = R.string.devicesetting_dialog_title
            messageId = R.string.devicesetting_dialog_content
            buttonRightId = R.string.devicesetting_dialog_unbind_confirm

            if (!userBelong) {
                // Only for devices not owned by the user is the protocol checkbox made clickable.
                viewStubCallback { alert, view, _ ->
                    view.findViewById<CheckWrapLayout>(R.id.layout_protocol)
                        ?.clickCheckEnable = true
                }
            }
            actionRight {
                // The confirm tap is logged here, while `logUnbind` below runs each time the
                // dialog is shown.
                RetroAppLog.create(LightSetLogger::class.java)
                    .logUnbindConfirm()

                // The unbind row stays disabled until `onDeviceUnbound(false)` or `showError`
                // re-enables it, or the screen finishes on success.
                layout_unbind.isEnabled = false
                // Reads the checkbox from the dialog's window. If the dialog, window or layout is
                // absent, `isChecked` falls back to false.
                val isChecked =
                    HAlert.find(it)?.window?.findViewById<CheckWrapLayout>(R.id.layout_protocol)
                        ?.isChecked
                        ?: false
                presenter.unbindDevice(
                    userDevice, isChecked
                )
            }
        }

        RetroAppLog.create(LightSetLogger::class.java)
            .logUnbind()
    }

    private fun copySnToClipboard() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15419
            ).isSupported
        ) {
            return
        }
        // Copies whatever the serial row currently shows, which is the device code set in
        // `initViews` when it was not blank.
        val value =
            layout_sn.getValue()

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null label is passed, so the clip holds only the plain text.
        val clip = ClipData.newPlainText(null, value)
        clipboard.setPrimaryClip(clip)

        showToast(R.string.devicesetting_toast_copy_sn)
    }

    /**
     * `success` comes from the presenter's unbind request.
     */
    override fun onDeviceUnbound(success: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (success) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15427
            ).isSupported
        ) {
            return
        }
        if (success) {
            // Decrements the stored device count only when it is positive. Example: 3 becomes 2,
            // while 0 stays 0, so the count never goes negative.
            BabyCenterPs.deviceNumber.takeIf { it > 0 }
                ?.let { ps -> BabyCenterPs.deviceNumber = ps - 1 }

            showToast(getString(R.string.devicesetting_unbind_success))
            // Returns `RESULT_OK` with no data intent, unlike `onBackPressed`, which includes the
            // device.
            setResult(RESULT_OK)
            finish()
        } else {
            showToast(getString(R.string.devicesetting_unbind_failed))
            // Failure keeps the screen open and re-enables the row for another attempt.
            layout_unbind.isEnabled = true
        }
    }

    override fun showError(error: String) {
        if (PatchProxy.proxy(
                arrayOf(error),
                this,
                changeQuickRedirect,
                false,
                15429
            ).isSupported
        ) {
            return
        }
        // Re-enables the unbind row disabled by the dialog's confirm action, then shows the
        // presenter's message.
        layout_unbind.isEnabled = true
        showToast(error)
    }


    /**
     * Re-enables the switch disabled in `onCheckedChanged`. On failure, the stored permission is
     * flipped back and the switch toggled to match. Example: the user turns it on, `userDevice`
     * becomes true, the save fails, and `homeworkPermission` returns to false.
     */
    override fun onHomeworkPermissionChanged(isSuccess: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (isSuccess) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15420
            ).isSupported
        ) {
            return
        }
        sb_allow_student_check.isEnabled = true
        if (isSuccess) {
            showToast(getString(R.string.devicesetting_modify_homework_permission_success))
        } else {
            userDevice.homeworkPermission = !userDevice.homeworkPermission
            sb_allow_student_check
                .toggle(
                    false, false
                )
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15412
            ).isSupported
        ) {
            return
        }
        // Detaches the switch listener first, so no permission update is triggered while the
        // screen closes.
        sb_allow_student_check.setOnCheckedChangeListener(null)
        val intent = Intent()
        // Always returns `RESULT_OK` with the current device, including any rename or switch
        // change, even when nothing changed.
        intent.putExtra("extra_user_device", userDevice as Serializable)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun getPageInfo(): PageInfo {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            15422
        )
        if (result.isSupported) {
            return result.result as PageInfo
        }
        // Creates the page info once and reuses it on later calls.
        if (null == curPageInfo) {
            curPageInfo = PageInfo.create("baby_device_management")
        }
        return curPageInfo!!
    }

    /**
     * The layout whose views the synthetic properties above refer to.
     */
    override fun getLayoutId(): Int {
        return R.layout.devicesetting_activity_device_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                15404
            ).isSupported
        ) {
            return
        }
        // Trace markers bracket `super.onCreate`: true before it and false after it. `onResume`
        // and `onStart` follow the same pattern.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onCreate",
            false
        )
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15426
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15406
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (hasFocus) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15425
            ).isSupported
        ) {
            return
        }
        // Only the starting marker is emitted here, with no closing call after `super`.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceManageActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

}
