/*
 * Builds one switch per user-definable permission that the app has requested before, from the app
 * context named by the intent's id extra. It closes at once when that context is not found.
 * Toggling a switch only records the new state in a map, and every finish returns that map to the
 * caller as the result. newIntent builds the launching intent with the context's unique id.
 */
package com.tt.miniapp.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.subscribe.SubscriptionSettingsActivity
import com.welsato.android.h.parent.R

/**
 * A mini-app's permission settings: a switch for each permission that the app has asked for. On
 * leaving, the switches the user changed go back (result 51) as a map of permission id to granted.
 * Below them, the entry to the app's subscription messages (SubscriptionSettingsActivity).
 */
class PermissionSettingActivity : Activity() {
    /**
     * Holds only permissions whose switch was toggled; the last toggle wins, so on, off, on
     * records true even though it matches the starting state.
     */
    private val changes = HashMap<Int, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.microapp_m_activity_permission_setting)
        val appContext = MiniAppContextManager.getAppContextByUniqueId(intent.getStringExtra(EXTRA_CONTEXT_ID))
        if (appContext == null) {
            // This finish also goes through the override below, so the caller gets result 51 with
            // an empty map.
            finish()
            return
        }
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        val list = findViewById<LinearLayout>(R.id.microapp_m_permission_list)
        for (permission in authorizeManager.getUserDefinablePermissionList()) {
            // Permissions that were never asked for get no switch, so the user cannot grant them
            // ahead of a request.
            if (!authorizeManager.hasRequestedBefore(permission)) continue
            list.addView(Switch(this).apply {
                text = permission.getPermissionName(this@PermissionSettingActivity)
                isChecked = authorizeManager.isGranted(permission)
                setOnCheckedChangeListener { _, checked -> changes[permission.permissionId] = checked }
            })
        }
        // the app's subscription messages are managed on their own screen
        list.addView(TextView(this).apply {
            setText(R.string.microapp_m_subscribe_message_manager)
            setOnClickListener {
                // Passes the same context id this screen received, so the subscription screen
                // works on the same app.
                startActivity(Intent(this@PermissionSettingActivity, SubscriptionSettingsActivity::class.java)
                    .putExtra("key.app.context.unique.id", appContext.uniqueId))
            }
        })
    }

    override fun finish() {
        // Runs on every way out (back, the early exit in onCreate), so the result is set each
        // time; HashMap is Serializable, which lets the map go in the intent.
        setResult(RESULT_CHANGED, Intent().putExtra(EXTRA_CHANGE_PERMISSION_MAP, changes))
        super.finish()
    }

    companion object {
        private const val EXTRA_CONTEXT_ID = "extra_app_context_id"
        private const val EXTRA_CHANGE_PERMISSION_MAP = "extra_change_permission_map"
        /**
         * A custom code rather than RESULT_OK, which the caller must check for.
         */
        private const val RESULT_CHANGED = 51

        @JvmStatic
        fun newIntent(appContext: BdpAppContext, activity: Activity): Intent =
            Intent(activity, PermissionSettingActivity::class.java).putExtra(EXTRA_CONTEXT_ID, appContext.uniqueId)
    }
}
