package com.tt.miniapp.permission

import com.tt.miniapp.base.MiniAppContext
import com.welsato.android.h.parent.R

/**
 * The texts about an app's permissions and privacy that the framework's screens show.
 */
object PermissionTextHelper {
    /** The name of the app's privacy policy: the app's name with the policy's name. */
    @JvmStatic
    fun buildProtocolText(context: MiniAppContext): CharSequence =
        context.appInfo.appName + context.applicationContext.getString(R.string.bdp_auth_permission_privacy_policy)
}
