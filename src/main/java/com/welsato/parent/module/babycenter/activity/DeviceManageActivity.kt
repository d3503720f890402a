/*
 * Shows one bound device to the parent: its nickname, its serial number, a switch for
 * homework-check permission and an unbind action. The device, an ownership flag and a third-party
 * flag arrive as intent extras. initData reads them, and it must run before initViews, because
 * initViews reads userDevice. Edits are sent to DeviceManagePresenter, which answers through the
 * DeviceManageView callbacks, and each callback re-enables the control that was disabled when its
 * request started. userDevice is the working copy: it is replaced after a nickname edit, changed
 * when the switch flips, and handed back to the caller on back press.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.learning.retroapplog.ServiceLocator
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.applog.AppLogTracker
import com.welsato.parent.module.babycenter.view.DeviceManageView
import com.welsato.parent.module.babycenter.presenter.DeviceManagePresenter
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ui.widget.TitleValueLayout
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.commonui.uibase.layout.CheckWrapLayout
import com.welsato.parent.module.commonui.uibase.layout.WrapLayout

class DeviceManageActivity : BaseMVPParentActivity(), View.OnClickListener,
        SwitchButton.OnCheckedChangeListener, DeviceManageView {

    /**
     * Set from the intent in initData. It is replaced by the edited device from onActivityResult
     * and sent back in onBackPressed, so it must always hold the latest state shown on screen.
     */
    private lateinit var userDevice: UserDevice

    /**
     * Comes from the intent. When false, the unbind dialog turns on clicking of its protocol check
     * box.
     */
    private var userBelong: Boolean = false
    /**
     * When true, the serial row is hidden and the nickname row loses its arrow and is disabled, so
     * it cannot open the editor.
     */
    private var isThirdDevice: Boolean = false

    override fun onCreatePresenter(): BaseParentPresenter<*, *>? {
        return newPresenter()
    }

    fun newPresenter(): DeviceManagePresenter {
        return DeviceManagePresenter()
    }

    override fun getNavigationBarTitle(): String? {
        return ResUtils.string(R.string.babycenter_title_device_manager);
    }

    override fun initData() {
        super.initData()
        intent.apply {
            // A hard cast, so a missing or wrongly typed extra throws here. Callers should open
            // this screen through start, which puts this extra.
            userDevice = getSerializableExtra(PARAM_USER_DEVICE) as UserDevice
            // The default is the field's current value, false, so an absent extra means the device
            // does not belong to the user.
            userBelong = getBooleanExtra(PARAM_USER_BELONG, userBelong)
            isThirdDevice = getBooleanExtra(PARAM_IS_THIRD_DEVICE, false)
        }
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // A blank nickname or serial leaves the row's layout-defined value unchanged.
        val deviceNickName = userDevice.deviceNickName.takeIf { it.isNotBlank() }
        deviceNickName?.also { findViewById<TitleValueLayout>(R.id.ll_nickname).setValue(it) }
        val deviceUniqCode = userDevice.deviceUniqCode.takeIf { it.isNotBlank() }
        deviceUniqCode?.also { findViewById<TitleValueLayout>(R.id.layout_sn).setValue(it) }
        // The listener is attached before the initial state is applied.
        findViewById<SwitchButton>(R.id.sb_allow_student_check).setOnCheckedChangeListener(this)
        findViewById<SwitchButton>(R.id.sb_allow_student_check).setChecked(userDevice.homeworkPermission)
        if (isThirdDevice) {
            findViewById<TitleValueLayout>(R.id.layout_sn).visibility = View.GONE
            findViewById<TitleValueLayout>(R.id.ll_nickname).setRightArrow(null, 0)
            findViewById<TitleValueLayout>(R.id.ll_nickname).isEnabled = false
        }
        setClickListeners()

    }

    private fun setClickListeners() {
        if (!isThirdDevice) {
            ViewClickBinder.bind(this, this)
        } else {
            ViewClickBinder.bind(this, this)
        }
    }

    /**
     * Picks the action by view id. Clicks from any other bound view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_nickname -> openNicknameEditor()
            R.id.layout_unbind -> showUnbindDialog()
            R.id.layout_sn -> copySnToClipboard()
        }
    }

    /**
     * Writes the new value into userDevice before sending it, then disables the switch until
     * onHomeworkPermissionUpdated re-enables it. The logged auth_status is "off" when the switch
     * is unchecked.
     */
    override fun onHomeworkCheckChanged(buttonView: SwitchButton, isChecked: Boolean) {
        if (buttonView.id == R.id.sb_allow_student_check) {
            (getPresenter() as DeviceManagePresenter).run {
                // This optimistic write is undone in onHomeworkPermissionUpdated if the update
                // fails.
                userDevice.homeworkPermission = isChecked
                updateHomeworkPermission(userDevice)
            }
            findViewById<SwitchButton>(R.id.sb_allow_student_check).isEnabled = false
            EventLogger.log(Event.create("homework_check_auth_switch").apply {
                addParams("auth_status", if (isChecked) "" else "off")
            })
        }
    }


    /**
     * Only a RESULT_OK answer to REQUEST_MODIFY is handled. A result with no device, or a value
     * that is not a UserDevice, is ignored. Results other than RESULT_OK go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MODIFY) {
                val device = data?.getSerializableExtra(PARAM_USER_DEVICE) as? UserDevice
                device?.also {
                    userDevice = it
                    findViewById<TitleValueLayout>(R.id.ll_nickname).setValue(it.deviceNickName)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showUnbindDialog() {
        HAlert.show(this) {
            // The bottom stub takes either the unbind bottom layout or 0, as chosen by
            // computeUnbindBottomId.
            viewStubBottomId = computeUnbindBottomId()
            viewStubItemMargin = 0
            titleId = R.string.babycenter_dialog_title
            messageId = R.string.babycenter_dialog_content
            buttonRightId = R.string.babycenter_dialog_unbind_confirm
            if (!userBelong) {
                // The callback runs on the inflated stub view and makes the protocol check box
                // clickable.
                viewStubCallback { _, view, _ ->
                    (view.findViewById<CheckWrapLayout>(R.id.layout_protocol))?.setClickCheckEnable(true)
                }
            }
            actionRight {
                ServiceLocator.create(AppLogTracker::class.java).onUnbindConfirmClick()
                // Disabling the unbind row blocks repeat taps until onUnbindResult or
                // onUnbindError re-enables it. The second argument is true only when the dialog
                // window has the protocol check box and it is checked.
                findViewById<WrapLayout>(R.id.layout_unbind).isEnabled = false
                (getPresenter() as DeviceManagePresenter).unbindDevice(userDevice,
                        HAlert.find(it)?.window?.findViewById<CheckWrapLayout>(R.id.layout_protocol)?.isChecked == true)
            }
        }
        ServiceLocator.create(AppLogTracker::class.java).onUnbindDialogShow()
    }

    /**
     * Returns the bottom layout only when the selected child is found, the current parent appears
     * in that child's related users with relationType 1, and the account has more than one child.
     * Example: relationType 1 with 2 children gives the layout, while 1 child, no matching
     * relation or no selected child gives 0.
     */
    private fun computeUnbindBottomId(): Int {
        val service = load(IEHAccountService::class.java)
        val pupil = service.findChildInfoByChildUserId(service.selectedChildUserId) ?: return 0
        val parentUserId = service.parentProfile.userId
        val relation = pupil.relatedUserInfos.find { relation -> relation.userInfo.userId == parentUserId }
        if (relation != null) {
            val childList = service.childList
            if (relation.relationType == 1 && childList.size > 1) {
                return R.layout.babycenter_dialog_unbind_bottom
            }
        }
        return 0
    }

    private fun openNicknameEditor() {
        // The edited device comes back in onActivityResult under REQUEST_MODIFY.
        DeviceNicknameModifyActivity.startForResult(this, userDevice, REQUEST_MODIFY)
    }

    private fun copySnToClipboard() {
        // Copies the text currently shown in the serial row, not the field on userDevice.
        val sn = findViewById<TitleValueLayout>(R.id.layout_sn).getValue()
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            val clip = ClipData.newPlainText(null, sn)
            setPrimaryClip(clip)
        }
        showToast(R.string.babycenter_toast_copy_sn)
    }

    override fun onUnbindResult(success: Boolean) {
        // On success the screen finishes with RESULT_OK and no data. On failure only the unbind
        // row is re-enabled, so the user can try again.
        if (success) {
            showToast(getString(R.string.babycenter_unbind_success))
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showToast(getString(R.string.babycenter_unbind_failed))
            findViewById<WrapLayout>(R.id.layout_unbind).isEnabled = true
        }
    }

    override fun onUnbindError(msg: String) {
        findViewById<WrapLayout>(R.id.layout_unbind).isEnabled = true
        showToast(msg)
    }

    override fun onHomeworkPermissionUpdated(success: Boolean) {
        findViewById<SwitchButton>(R.id.sb_allow_student_check).isEnabled = true
        if (success) {
            showToast(getString(R.string.babycenter_modify_homework_permission_success))
        } else {
            // Undoes the optimistic write from onHomeworkCheckChanged and flips the switch back to
            // match the device.
            userDevice.homeworkPermission = !userDevice.homeworkPermission
            findViewById<SwitchButton>(R.id.sb_allow_student_check).toggle(false, false)
        }
    }

    override fun onBackPressed() {
        // The listener is removed first, so no further switch change reaches the presenter while
        // the screen closes.
        findViewById<SwitchButton>(R.id.sb_allow_student_check).setOnCheckedChangeListener(null)
        // The result is always RESULT_OK and carries the current userDevice, so the caller sees
        // nickname and permission edits.
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(PARAM_USER_DEVICE, userDevice)
        })
        super.onBackPressed()
    }

    companion object {
        private const val PARAM_USER_DEVICE = "extra_user_device"
        private const val PARAM_USER_BELONG = "extra_user_belong"
        private const val PARAM_IS_THIRD_DEVICE = "extra_is_third_device"
        /**
         * Request code for the nickname editor. It is the only request code onActivityResult acts
         * on.
         */
        private const val REQUEST_MODIFY = 1001

        /**
         * Puts every extra that initData reads, and the caller gets this screen's result under
         * requestCode.
         */
        fun start(activity: Activity, userDevice: UserDevice, userBelong: Boolean, requestCode: Int, isThirdDevice: Boolean) {
            val intent = Intent(activity, DeviceManageActivity::class.java)
            intent.apply {
                putExtra(PARAM_USER_DEVICE, userDevice)
                putExtra(PARAM_USER_BELONG, userBelong)
                putExtra(PARAM_IS_THIRD_DEVICE, isThirdDevice)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Creates the page info on first use and keeps it in curPageInfo, so later calls return the
     * same instance.
     */
    override fun getPageInfo(): PageInfo {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("baby_device_management")
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_device_manage
    }
}
