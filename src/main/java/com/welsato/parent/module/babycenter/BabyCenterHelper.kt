/*
 * Holds two static helpers for the baby center screens. showExitConfirm shows a dialog that cannot
 * be dismissed by cancelling; its confirm button closes the dialog and finishes the activity with
 * RESULT_CANCELED and a true "extra_scan_qr_code" flag. findRelationByType picks the first
 * relation whose type is 2. Both first ask PatchProxy and return early when it reports
 * isSupported.
 */
package com.welsato.parent.module.babycenter

import android.app.Activity
import android.content.Intent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.basebiz.widget.dialog.StandardDialog

object BabyCenterHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun showExitConfirm(activity: Activity, isCreate: Boolean) {
        if (PatchProxy.proxy(arrayOf(activity, (if (isCreate) 1 else 0).toByte()), null, changeQuickRedirect, true, 10681).isSupported) {
            return
        }
        // isCreate picks between the two exit titles; cancelable(false) leaves the buttons as the
        // only way to close the dialog.
        StandardDialog(activity).title(if (isCreate) R.string.babycenter_alert_title_exit_create else R.string.babycenter_alert_title_exit).msg(R.string.babycenter_alert_exit_msg).right(R.string.babycenter_alert_exit_ok, {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 10680).isSupported) {
                return@right
            }
            it.dismiss()
            val intent = Intent()
            // The caller reads this flag from the cancelled result.
            intent.putExtra("extra_scan_qr_code", true)
            activity.setResult(Activity.RESULT_CANCELED, intent)
            activity.finish()
        }).cancelable(false).show()
    }

    @JvmStatic
    fun findRelationByType(relationships: List<PB_Auth.RelatedUserInfo>) : PB_Auth.RelatedUserInfo?{
        val proxy = PatchProxy.proxy(arrayOf(relationships), null, changeQuickRedirect, true, 10682)
        if (proxy.isSupported) {
            return proxy.result as PB_Auth.RelatedUserInfo?
        }
        // The first match wins; an empty list or one with no type 2 entry gives null.
        for (relation in relationships) {
            if (relation.relationType == 2) {
                return relation
            }
        }
        return null
    }
}
