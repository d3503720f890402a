package com.tt.miniapp.favorite

import android.widget.Toast
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.util.ToastUtils
import com.welsato.android.h.parent.R

/**
 * The app's favorite state for its screens: whether the user's favorites hold it, the hints after
 * an add, and whether the favorite entry shows (this host keeps the user's favorites and the
 * platform hides the entry from no app).
 */
class FavoriteUtils(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    var isCollected = false
        private set

    val isDisplayFavoriteEnterHostLevel: Boolean = true

    val isDisplayFavoriteEnterPlatformLevel: Boolean = true

    /** The hint given, else the default one: on the first add it says where favorites are found. */
    fun onCollectSucceed(isFirst: Boolean, displayText: String?) {
        isCollected = true
        val context = appContext.applicationContext
        val hint = displayText ?: context.getString(
            if (isFirst) R.string.microapp_m_favorite_guide else R.string.microapp_m_favorite_success)
        ToastUtils.showToast(context, hint, Toast.LENGTH_SHORT)
    }

    fun onCollectFailed(displayText: String?) {
        val context = appContext.applicationContext
        ToastUtils.showToast(context, displayText ?: context.getString(R.string.microapp_m_favorite_fail), Toast.LENGTH_SHORT)
    }

    /** Whether the user's favorites hold the app, kept for its screens. */
    fun isCollected(favoriteSet: Set<String>?): Boolean {
        isCollected = favoriteSet?.contains(appContext.appInfo.appId) == true
        return isCollected
    }

    override fun onDestroy() {
    }
}
