/*
 * Builds the follow prompt in code as a vertical column of avatar, title, follow button and cancel
 * button, all sized from the screen density. The follow button dismisses the dialog before handing
 * the activity to the service's follow, so no cancel is reported for it. The cancel button, and
 * anything else that cancels the dialog, reaches the service's listener through the cancel
 * listener.
 */
package com.tt.miniapp.game.follow

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.welsato.android.h.parent.R

/**
 * Asks the user to follow the game's official account: its avatar and name, follow and cancel.
 * Follow hands on to the service's follow; cancel tells the service's listener that the account
 * is not followed.
 */
class FollowDialog(activity: Activity, name: String?, avatar: String?, service: AwemeFollowServiceImpl) : Dialog(activity) {
    init {
        // This is 16dp in pixels and serves as every padding: at density 2.0 it is 32 px.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val avatarView = ImageView(activity)
        // The avatar is four paddings square, so 128 px at density 2.0.
        val size = padding * 4
        // With a null or empty avatar nothing loads and the empty view still keeps its square. If
        // the image service is not registered, the safe call skips loading as well.
        if (!avatar.isNullOrEmpty()) {
            BdpManager.getInst().getService(BdpImageService::class.java)
                ?.loadImage(activity, BdpLoadImageOptions(avatar).into(avatarView))
        }
        val nameView = TextView(activity).apply {
            // A null name fills the title's placeholder with an empty string.
            text = activity.getString(R.string.microapp_g_follow_title, name ?: "")
            gravity = Gravity.CENTER
        }
        val followView = TextView(activity).apply {
            setText(R.string.microapp_g_follow_btn)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // This dismisses rather than cancels, so the cancel listener below does not also
                // report a not-followed result for this path.
                dismiss()
                service.followAwemeAccountForDialog(activity)
            }
        }
        val cancelView = TextView(activity).apply {
            setText(R.string.microapp_g_follow_cancel)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { cancel() }
        }
        setOnCancelListener {
            // The listener gets false when the service's mHasCallback is set at cancel time, and
            // null otherwise.
            service.mListener.onSuccess(if (service.mHasCallback) false else null)
        }
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(avatarView, LinearLayout.LayoutParams(size, size))
            addView(nameView)
            addView(followView)
            addView(cancelView)
        })
    }
}
