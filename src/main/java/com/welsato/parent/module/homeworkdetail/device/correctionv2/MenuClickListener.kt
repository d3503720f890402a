/*
 * Dispatches a bottom action sheet tap to the matching activity action. It looks up the tapped
 * index in menuItems and compares that label with localized strings. The matched label picks one
 * branch: invite another parent, feedback, energy page, save image or delete. An index of -1, a
 * null list or an unmatched label does nothing.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.flutter.api.IFlutterService

internal class MenuClickListener(
    private val activity: Activity,
    private val resultActivity: CorrectionResultV2Activity,
    private val menuItems: List<String>?
) : BottomActionSheet.OnClickListener {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(index: Int) {
        if (PatchProxy.proxy(
                arrayOf(index),
                this,
                changeQuickRedirect,
                false,
                19802
            ).isSupported
        ) return
        // The sheet passes -1 when no item is chosen. That skips the lookup entirely.
        val isIndexValid = index != -1
        val itemText = if (isIndexValid) menuItems?.get(index) else null
        if (itemText != null) {
            // Branches match on displayed text, so menu labels must equal these resource strings
            // exactly. The first equal branch wins.
            when {
                itemText == resultActivity.getString(R.string.homeworkdetail_device_bind_invite) -> {
                    // 关闭气泡提示
                    if (resultActivity.popupWindow != null) {
                        resultActivity.dismissBubble(
                            R.id.homeworkdetail_device_menu_invite
                        )
                    }
                    // The Flutter page receives the device user id and whether that user is a
                    // bound guardian.
                    val paramsMap = HashMap<String, Any>()
                    paramsMap["device_user_id"] = resultActivity.createUserId
                    paramsMap["is_belong"] = resultActivity.isBoundGuardian(resultActivity.createUserId)
                    load(IFlutterService::class.java).toHFlutterPage(
                        activity,
                        "/invite_other_parent",
                        ResUtils.string(R.string.homeworkdetail_device_bind_invite),
                        paramsMap
                    )
                }
                itemText == resultActivity.getString(R.string.homeworkdetail_device_feedback_text) -> {
                    resultActivity.openFeedback()
                }
                itemText == NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_device_check_energy_hint) -> {
                    // The answer-check flag is cleared before the energy page opens, so that page
                    // opens outside the answer-check flow.
                    resultActivity.isDoAnswerCheck = false
                    resultActivity.openEnergyPage()
                }
                itemText == resultActivity.getString(R.string.homeworkdetail_device_download_photo_text) -> {
                    resultActivity.saveImage()
                }
                itemText == resultActivity.getString(R.string.homeworkdetail_device_delete) -> {
                    resultActivity.onDeleteClick()
                }
            }
        }
    }
}
