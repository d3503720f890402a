/*
 * Drives the header of a lamp device home screen. Subclasses draw the status text,
 * child-management icon and user name, and this base class supplies the data and handles taps. The
 * header view model is shared across the activity and is built from the activity-scoped
 * LampViewModel. Control-center events from the websocket service refresh both view models. Taps
 * on scan, guide, status and child route to other services, and each tap logs tracking events. A
 * status tap opens a confirmation sheet whose confirm row asks the header view model to leave
 * focus mode or screen lock.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.welsato.parent.module.childcomponents.api.IChildComponentsApi
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.ws.api.WsEventService

abstract class LampDeviceHeaderFragment : BaseParentFragment() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var headerViewModel: LampDeviceHeaderViewModel
    private val lampViewModel: LampViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments in the same activity share one instance; the
        // factory is used only when no instance exists yet.
        headerViewModel = ViewModelProvider(
            requireActivity(),
            LampDeviceHeaderViewModelFactory(lampViewModel)
        )[LampDeviceHeaderViewModel::class.java]
        load<WsEventService>().controlCenterChangeSubject.bindObservableLifeCycle(this)
                .subscribe({
                    // Only events of type 1 act: header data is reloaded via updateFromInbox and
                    // the lamp view model is refreshed with true, and every other type is ignored.
                    if (it.type == 1) {
                        headerViewModel.updateFromInbox()
                        lampViewModel.refresh(true)
                    }
                })
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // These observers use viewLifecycleOwner, so they must run after the view exists, which is
        // why they are registered here and not in onCreate.
        listenDeviceUserName()
        listenLampUsingState()
        listenToStudentProfileChange()
    }

    override fun initData() {
        super.initData()
        // Requires a parent fragment that implements ITrackHandler; a missing or other parent
        // makes this cast throw.
        setNextHandler(parentFragment as ITrackHandler)
    }

    private fun listenLampUsingState() {
        // Null values are skipped, and any state outside the four handled ones leaves the current
        // text unchanged.
        headerViewModel.usingState.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    LampUsingState.FOCUS_MODE -> {
                        updateLampUsingState(NCAppContext.getAppContext().getString(R.string.home_device_state_focus))
                    }
                    LampUsingState.SCREEN_LOCK -> {
                        updateLampUsingState(NCAppContext.getAppContext().getString(R.string.home_device_state_lock_screen))
                    }
                    LampUsingState.ONLINE -> {
                        updateLampUsingState(NCAppContext.getAppContext().getString(R.string.home_device_state_online))
                    }
                    LampUsingState.OFFLINE -> {
                        updateLampUsingState(NCAppContext.getAppContext().getString(R.string.home_device_state_offline))
                    }
                    else -> Unit
                }
            }
        })
    }

    fun scan() {
        logHardwareTopModuleClick("scan")
        load<DeviceSettingService>().openScanQrCodeActivity(requireActivity(), false)
    }

    fun userGuide() {
        logHardwareTopModuleClick("introduction")
        // Falls back to the fixed guide address whenever uiState, its resp or userGuideSchema is
        // null.
        load<WebViewService>().startWebActivity(
            requireContext(),
            lampViewModel.uiState.value?.resp?.userGuideSchema ?: "https://h5.app.example/fe_page/activity_lamp_qa/manual?from=app_lamp&hide_bar=true"
        )
    }

    fun changeLampUsingState() {
        logHardwareTopModuleClick("status")
        // Only focus mode and screen lock lead to a sheet; online, offline or null states just log
        // the click.
        if (headerViewModel.usingState.value == LampUsingState.FOCUS_MODE) {
            exitFocusMode()
        } else if (headerViewModel.usingState.value == LampUsingState.SCREEN_LOCK) {
            exitLockMode()
        }
    }

    private fun listenToStudentProfileChange() {
        // The new count is not passed on; the subclass reads whatever it needs when rebuilding the
        // icon.
        headerViewModel.count.observe(viewLifecycleOwner, {
            updateManageChildIcon()
        })
    }

    fun childManageDialog() {
        val manageChildState = headerViewModel.count.value
        // Anything but exactly 1, including null, opens the child selector: a count of 2 shows the
        // selector, while 1 goes straight to the device user page.
        if (manageChildState == null || manageChildState != 1) {
            val topActivity = activity
            topActivity?.let {
                load<IChildComponentsApi>().openChildSelector(topActivity)
            }
            logHardwareTopModuleClick("child")
            //跳转儿童管理
            return
        }
        // With no selected device the page receives duid "0".
        val duid: Long = load<IEHAccountService>().getSelectedDevice()?.deviceUserId ?: 0L
        load<IFlutterService>().toHFlutterPage(
            requireActivity(),
            "/device_user",
            "",
            hashMapOf("duid" to duid.toString())
        )
    }

    private fun exitFocusMode() {
        BottomActionSheetBuilder(requireContext())
            .addSheet(
                ActionSheetTitle("确认退出专注模式吗?",
                    ColorResolver.resolve(R.color.home_color_action_sheet_title))
            )
            .addSheet(
                ActionSheetTitle("退出", ColorResolver.resolve(R.color.warningColor))
            )
            .addClickListener(object : BottomActionSheet.OnClickListener {
                override fun onClick(index: Int) {
                    // Index -1 is logged as cancel, index 0 is the title row and does nothing, and
                    // index 1 is the confirm row that logs and exits; any other index is ignored.
                    when (index) {
                        -1 -> {
                            logHardwareBottomActionSheetClick("learning", "取消")
                        }
                        0 -> {
                        }
                        1 -> {
                            logHardwareBottomActionSheetClick("learning", "退出")
                            headerViewModel.exitFocusModeOrScreenLock()
                        }
                        else -> {
                        }
                    }
                }
            })
            .create()
            .show()
    }

    private fun exitLockMode() {
        BottomActionSheetBuilder(requireContext())
            .addSheet(
                ActionSheetTitle("确认解除屏幕禁用吗?",
                    ColorResolver.resolve(R.color.home_color_action_sheet_title))
            )
            .addSheet(
                ActionSheetTitle("解除", ColorResolver.resolve(R.color.warningColor))
            )
            .addClickListener(object : BottomActionSheet.OnClickListener {
                // Mirrors the focus-mode sheet with "lock" tracking values and also sets an
                // explicit cancel label.
                override fun onClick(index: Int) {
                    when (index) {
                        -1 -> {
                            logHardwareBottomActionSheetClick("lock", "取消")
                        }
                        0 -> {
                        }
                        1 -> {
                            logHardwareBottomActionSheetClick("lock", "解除")
                            headerViewModel.exitFocusModeOrScreenLock()
                        }
                        else -> {
                        }
                    }
                }
            })
            .setCancelText("取消")
            .create()
            .show()
    }

    /**
     * Called with the already resolved display string for the current using state.
     */
    abstract fun updateLampUsingState(state: String)
    /**
     * Invoked on every count change, so it should rebuild the icon from current state.
     */
    abstract fun updateManageChildIcon()
    /**
     * Called from initViews, when the view lifecycle is available for observers.
     */
    abstract fun listenDeviceUserName()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each top-module tap first logs a profile click carrying an is_login flag of "1" or "0", but
     * only while a context is attached. The hardware click with the icon type is logged either
     * way.
     */
    private fun logHardwareTopModuleClick(iconType: String) {
        context?.let {
            load<ILoginService>().run {
                log("homepage_profile_click", this@LampDeviceHeaderFragment, "is_login" to if (isLogin(it)) "1" else "0")
            }
        }
        log("hardware_top_module_click", this, "icon_type" to iconType)
    }

    /**
     * Records which sheet ("learning" or "lock") and which button label the user chose.
     */
    private fun logHardwareBottomActionSheetClick(monitorStatus: String, buttonName: String) {
        log("hardware_monitor_popup_click", this, "monitor_status" to monitorStatus, "btn_name" to buttonName)
    }

    companion object
}
