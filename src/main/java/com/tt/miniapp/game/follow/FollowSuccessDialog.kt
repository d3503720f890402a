package com.tt.miniapp.game.follow

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.welsato.android.h.parent.R

/**
 * Tells the user that the official account is followed; it closes by itself after a while or on
 * a tap.
 */
class FollowSuccessDialog(activity: Activity) : Dialog(activity) {
    init {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val textView = TextView(activity).apply {
            setText(R.string.microapp_g_follow_success)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dismiss() }
        }
        setContentView(textView)
        setCanceledOnTouchOutside(true)
        textView.postDelayed({ if (isShowing) dismiss() }, SHOW_DURATION)
    }

    companion object {
        private const val SHOW_DURATION = 2000L
    }
}
