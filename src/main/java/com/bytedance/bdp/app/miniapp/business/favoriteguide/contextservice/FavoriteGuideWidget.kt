/*
 * Shows one favorites guide at a time as a text view on the activity's content frame. The activity
 * comes from the registered callback, so show fails with "activity is null" until registerCallback
 * has run. Each shown view is kept in guides, and dismissAllFavoriteGuide (also reached through
 * dismissAll and onDestroy) removes every one of them. Results come back as a FileSelectorContract
 * carrying a success flag and a message.
 */
package com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.tt.frontendapiinterface.FileSelectorContract
import com.tt.miniapp.favorite.FavoriteGuideModel
import com.welsato.android.h.parent.R

/**
 * The guide that asks the user to add the app to their favorites, over the app's screen at its top
 * or bottom: a "tip" goes by itself after a while, a "bar" stays; a tap on either adds the app.
 * A page change or an add takes the guides away.
 */
class FavoriteGuideWidget(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    interface Callback {
        fun isGame(): Boolean
        fun getActivity(): Activity
    }

    private var callback: Callback? = null
    private val guides = ArrayList<View>()

    fun registerCallback(callback: Callback) {
        this.callback = callback
    }

    fun show(model: FavoriteGuideModel): FileSelectorContract {
        // The checks run in this order: activity, then type, then a guide already showing. For
        // example, type "popup" with an activity present fails with "type is invalid".
        val activity = callback?.getActivity() ?: return FileSelectorContract(false, "activity is null")
        if (model.type != TYPE_TIP && model.type != TYPE_BAR) {
            return FileSelectorContract(false, "type is invalid")
        }
        // A second show fails while any guide is up, until dismiss empties the list.
        if (guides.isNotEmpty()) {
            return FileSelectorContract(false, "favorite guide is showing")
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val guide = TextView(activity).apply {
            text = model.content ?: activity.getString(R.string.microapp_m_favorite_guide)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0xCC, 0x22, 0x22, 0x22))
            setPadding(32, 24, 32, 24)
            // The tap only starts the add, using an empty id when appId is null. It does not
            // remove the guide itself.
            setOnClickListener {
                appContext.getService(FavoriteService::class.java)
                    .addToFavorites(appContext.appInfo.appId.orEmpty(),
                        FavoriteService.AddFavoriteConfig(notifyResult = true, withUIChange = true))
                    .start(null)
            }
        }
        // Any position other than "bottom", null included, puts the guide at the top.
        val gravity = if (model.position == POSITION_BOTTOM) Gravity.BOTTOM else Gravity.TOP
        content.addView(guide, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        guides.add(guide)
        if (model.type == TYPE_TIP) {
            // If the guide was already dismissed, the delayed dismiss finds no parent and the
            // remove changes nothing.
            guide.postDelayed({ dismiss(guide) }, TIP_DURATION_MS)
        }
        return FileSelectorContract(true, "ok")
    }

    private fun dismiss(guide: View) {
        (guide.parent as? ViewGroup)?.removeView(guide)
        guides.remove(guide)
    }

    fun dismissAllFavoriteGuide() {
        // Iterates over a copy because dismiss removes entries from guides during the loop.
        ArrayList(guides).forEach { dismiss(it) }
    }

    /** The route service's name for it: before a page move. */
    fun dismissAll() = dismissAllFavoriteGuide()

    override fun onDestroy() {
        dismissAllFavoriteGuide()
    }

    companion object {
        private const val TYPE_TIP = "tip"
        private const val TYPE_BAR = "bar"
        private const val POSITION_BOTTOM = "bottom"
        private const val TIP_DURATION_MS = 5000L
    }
}
