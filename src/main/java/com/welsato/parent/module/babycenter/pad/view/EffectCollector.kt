/*
 * Carries out each AuthorizePadLoginEffect from the view model as a one-off action on the
 * activity. The actions are shaking the checkbox container, finishing with or without RESULT_OK,
 * opening a web page, showing a toast, or showing a leave alert. The alert's right button sends
 * ConfirmLeave back to the view model, closing the loop between effects and events. It keeps the
 * activity it was created with and reaches the view model through the companion's viewModelOf.
 */
package com.welsato.parent.module.babycenter.pad.view

import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginEffect
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginEvent
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * A new instance is created for each effect collection started in observeState.
 */
class EffectCollector(private val activity: AuthorizePadLoginActivity) : FlowCollector<AuthorizePadLoginEffect> {
    
    override suspend fun emit(value: AuthorizePadLoginEffect) {
        when (value) {
            is AuthorizePadLoginEffect.ShakeCheckbox -> {
                // 协议未勾选，震动提示
                val shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.babycenter_uncheck_shake)
                // The animation is played on the checkbox_container layout rather than on the
                // checkbox itself.
                activity.findViewById<LinearLayout>(R.id.checkbox_container).startAnimation(shakeAnimation)
            }
            
            is AuthorizePadLoginEffect.Finish -> {
                // 关闭页面
                activity.finish()
            }
            
            is AuthorizePadLoginEffect.SuccessFinish -> {
                // 成功关闭，设置结果并关闭页面
                activity.setResult(Activity.RESULT_OK)
                // The result is set before finish so the launching activity receives RESULT_OK.
                activity.finish()
            }
            
            is AuthorizePadLoginEffect.OpenWeb -> {
                // 打开WebView
                load(WebViewService::class.java).startWebActivity(activity, value.url)
            }
            
            is AuthorizePadLoginEffect.ShowToast -> {
                // 显示Toast
                HToast.show(R.string.babycenter_authorize_pad_login_toast)
            }
            
            is AuthorizePadLoginEffect.ShowLeaveAlert -> {
                // 显示离开弹窗
                HAlert.show(activity){
                    // The alert sets only an action for the right button, which sends
                    // ConfirmLeave. The left button gets no action here.
                    titleId = R.string.babycenter_bind_back_title
                    messageId = R.string.babycenter_bind_create_back_press
                    buttonLeftId = R.string.babycenter_menu_center
                    buttonRightId = R.string.babycenter_alert_right_quit
                    actionRight {
                        getViewModel().sendEvent(AuthorizePadLoginEvent.ConfirmLeave)
                    }
                }
            }
        }
    }

    /**
     * Looks up the view model each time through the activity's companion, so no reference to it is
     * stored here.
     */
    private fun getViewModel() = AuthorizePadLoginActivity.viewModelOf(activity)
}
