/*
 * Tries to open another app, then falls back through a chain of strategies. launch may first show
 * a confirmation dialog that cannot be dismissed. open then builds an intent from the scheme, or
 * from the package's launcher screen. When there is no intent, or no activity handles it,
 * launchFrom walks the strategies given to addStrategy, in order. A strategy moves the chain on
 * only by answering NOT_INSTALL, so addStrategy has to be called before launch.
 */
package com.tt.miniapp.business.extra.launchapp.strategy

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager.ResultType
import com.tt.miniapphost.util.AppBrandLogger2
import com.welsato.android.h.parent.R

/**
 * Opens the app by the param's scheme (its launcher screen without one), after the user agrees
 * when the param asks for a dialog. When the app can't be opened, the strategies added after this
 * one are tried in turn; after the last, the app is not installed (LAUNCH_FAIL when it is known
 * to be installed).
 */
class ChainLaunchStrategy(appContext: BdpAppContext, param: LaunchExternalAppParam, installed: Boolean) :
    LaunchStrategy(appContext, param, installed) {

    /**
     * Tried in the order they were added. When the list is empty, a failed open goes straight to
     * the final NOT_INSTALL or LAUNCH_FAIL result.
     */
    private val strategies = ArrayList<LaunchStrategy>()

    fun addStrategy(strategy: LaunchStrategy) {
        strategies.add(strategy)
    }

    override fun launch(callback: LaunchAppStrategyManager.LaunchResultCallback?) {
        val activity = appContext.currentActivity
        // Without a current activity no dialog can be shown, so the app is opened without asking,
        // even when the param asks for a dialog.
        if (param.showDialog && activity != null) {
            // The dialog cannot be cancelled, so the user must press one of its buttons, and each
            // button sends a result.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.microapp_m_launch_app_confirm, param.appName))
                .setPositiveButton(android.R.string.ok) { _, _ -> open(callback) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onResult(ResultType.USER_CANCEL, "user cancel") }
                .setCancelable(false)
                .show()
        } else {
            open(callback)
        }
    }

    private fun open(callback: LaunchAppStrategyManager.LaunchResultCallback?) {
        val activity = appContext.currentActivity
        val context = activity ?: appContext.applicationContext
        val intent = if (!TextUtils.isEmpty(param.launchScheme)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(param.launchScheme)).apply {
                if (!TextUtils.isEmpty(param.packageName)) setPackage(param.packageName)
            }
        } else if (!TextUtils.isEmpty(param.packageName)) {
            // Gives null when the package has no launcher activity or is not installed; the chain
            // then takes over.
            context.packageManager.getLaunchIntentForPackage(param.packageName)
        } else null
        if (intent != null) {
            // An activity started from the application context needs a new task.
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                callback?.onResult(ResultType.LAUNCH_OK, "")
                return
            } catch (e: ActivityNotFoundException) {
                // No app handles the intent; this is only logged, and the chain is tried next.
                AppBrandLogger2.error("ChainLaunchStrategy", "no activity for", param.launchScheme)
            } catch (e: SecurityException) {
                // A permission refusal ends the launch at once, without trying the chain.
                callback?.onResult(ResultType.SYSTEM_AUTH_DENY, e.message ?: "")
                return
            }
        }
        launchFrom(0, callback)
    }

    /** The strategy at index, then the next one while the app is not there. */
    private fun launchFrom(index: Int, callback: LaunchAppStrategyManager.LaunchResultCallback?) {
        if (index >= strategies.size) {
            // Every strategy said NOT_INSTALL. The installed flag then chooses the result: with
            // installed true the result is LAUNCH_FAIL, otherwise NOT_INSTALL.
            callback?.onResult(if (installed) ResultType.LAUNCH_FAIL else ResultType.NOT_INSTALL,
                "can't open ${param.packageName}")
            return
        }
        strategies[index].launch(object : LaunchAppStrategyManager.LaunchResultCallback {
            override fun onResult(resultType: ResultType, reason: String) {
                // Any other result, success or user cancel alike, stops the chain and goes to the
                // caller. Each step goes one level deeper, for each strategy tried.
                if (resultType == ResultType.NOT_INSTALL) launchFrom(index + 1, callback) else callback?.onResult(resultType, reason)
            }
        })
    }
}
