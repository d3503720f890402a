/*
 * Shows a plain system alert titled as a red packet, with the sender's name in its message; its OK
 * button only closes it.
 */
package com.welsato.parent.module.luckycat

import android.app.Activity
import android.app.AlertDialog
import com.welsato.android.h.parent.R

/**
 * Shows the red packet that a parent named [name] sent.
 */
class RedPacketPresenter {

    fun show(activity: Activity, name: String, avatarUrl: String) {
        // A finishing activity can no longer show a dialog, so the call returns without one.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.luckycat_project_red_packet)
            .setMessage(activity.getString(R.string.luckycat_red_packet_from, name))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
