/*
 * Sets up a delete confirmation alert for the given activity: the title, message and both button
 * labels come from string resources, and only the right button gets a handler.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

/**
 * 删除按钮点击弹框
 */
class DeleteClickAlert(private val activity: CorrectionResultV2Activity) :
    (AlertRequest) -> Unit {
  override fun invoke(request: AlertRequest) {
    if (PatchProxy.proxy(arrayOf<Any>(request), this, changeQuickRedirect, false, 19822).isSupported) {
      return
    }
    request.titleId = R.string.homeworkdetail_device_homework_delete_title
    request.messageId = R.string.homeworkdetail_device_homework_delete_messsage
    request.buttonLeftId = R.string.homeworkdetail_device_homework_delete_cancel
    request.buttonRightId = R.string.homeworkdetail_device_homework_delete_confirm
    // The right button asks the activity's presenter to remove the homework identified by
    // createUserId and homeworkId; no handler is set for the left button here.
    request.actionRight {
      if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 19821).isSupported) {
        return@actionRight
      }
      activity.presenter.removeChildHomework(activity.createUserId, activity.homeworkId)
    }
  }

  /**
   * Holds the hotfix redirect that both proxy checks read.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
