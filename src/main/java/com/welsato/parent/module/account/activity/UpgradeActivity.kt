/*
 * Shows the account upgrade dialog from an otherwise empty activity. startUpgrade opens the
 * activity with no animation, and onCreate makes the status bar transparent and lays the content
 * out behind the navigation bar. It then posts the dialog to the main thread after 500 ms.
 */
package com.welsato.parent.module.account.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.login.update.AccountUpgradeHelper

class UpgradeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The dialog is posted rather than shown at once, so it appears after onCreate has
        // returned and the delay has passed.
        HExecutors.main().postDelayed({
            AccountUpgradeHelper.showUpgradeDialog(this)
        }, 500L)
    }

    companion object Launcher {

        fun startUpgrade(activity: Activity) {

            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Any activities above an existing UpgradeActivity in the task are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            // Passing (0, 0) removes the transition animation on the caller's side as well.
            activity.overridePendingTransition(0, 0)
        }
    }
}
