/*
 * Builds a two-button alert as a function that the alert framework applies to an AlertRequest,
 * using the given CorrectionResultV2Activity for both its views and its state. invoke sets the
 * message, content style and button labels, then installs an action callback. When that callback
 * gets which equal to 4, it either takes the activity back out of edit mode, if autoCorrectShown
 * is set, or finishes the activity.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle

/**
 * 取消批改按钮点击弹框
 */
class CancelClickAlert(private val activity: CorrectionResultV2Activity) :
    (AlertRequest) -> Unit {
  override fun invoke(request: AlertRequest) {
    // When the hotfix proxy reports this call as supported, the patch has handled it and none of
    // the request fields below are set.
    if (PatchProxy.proxy(arrayOf<Any>(request), this, changeQuickRedirect, false, 19820).isSupported) {
      return
    }
    request.closeIconShown = false
    // The message is two string resources joined by a newline, so they show on separate lines.
    request.message = "${NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_option_cancel_judge_1)}\n${NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_option_cancel_judge_2)}"
    request.contentStyle(CancelButtonStyle)
    request.buttonLeftId = R.string.homeworkdetail_device_option_cancel_think
    request.buttonRightId = R.string.homeworkdetail_device_option_cancel_comfirm
    // The callback receives the request and a value which; only which equal to 4 does any work,
    // and every path the proxy does not take returns false.
    request.action { alertRequest, which ->
      val result = PatchProxy.proxy(arrayOf<Any>(alertRequest, which), this, changeQuickRedirect, false, 19819)
      if (result.isSupported) {
        return@action result.result as Boolean
      }
      if (which == 4) {
        //退出编辑，删除所有编辑
        if (activity.autoCorrectShown) {
          // Interaction is unlocked first; then the draw toolbar, option pager and tab layout are
          // hidden while the normal toolbar and page switcher are shown again.
          activity.setInteractionLocked(false)
          val drawToolbar = activity.findViewById<FrameLayout>(R.id.homeworkdetail_device_audio_draw_toolbar)
          drawToolbar.visibility = View.GONE
          val toolbar = activity.findViewById<LinearLayout>(R.id.ll_toolbar)
          toolbar.visibility = View.VISIBLE
          val optionSwitch = activity.findViewById<NoScrollViewPager>(R.id.option_switch)
          optionSwitch.visibility = View.GONE
          val switchPage = activity.findViewById<LinearLayout>(R.id.switch_page)
          switchPage.visibility = View.VISIBLE
          val tabLayout = activity.findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)
          tabLayout.visibility = View.GONE
          // The fragment is told that editing is disabled before its changes are discarded; both
          // calls are skipped when getCurrentFragment returns null.
          activity.getCurrentFragment()?.onSelectionChanged("homework_edit_disable")
          activity.getCurrentFragment()?.discardChanges()
          val buttonPage = activity.findViewById<RelativeLayout>(R.id.button_page)
          // button_page is set to 169 dp through applyHeightDp before the draw board refresh and
          // the edit-state and page resets that follow.
          buttonPage.layoutParams = activity.applyHeightDp(activity.findViewById<RelativeLayout>(R.id.button_page),169)
          activity.getCurrentFragment()?.refreshDrawBoardOnLayout()
          activity.resetEditState()
          activity.refreshPages()
        } else {
          // Without autoCorrectShown, which equal to 4 closes the activity outright.
          activity.finish()
        }
      }
      return@action false
    }
  }

  /**
   * changeQuickRedirect is the class-wide hook that both PatchProxy checks above read; it starts
   * as null.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
