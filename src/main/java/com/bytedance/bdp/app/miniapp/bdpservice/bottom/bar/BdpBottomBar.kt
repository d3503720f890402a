/*
 * FrameLayout base for a bottom bar tied to an app context, page URL, gid and tag. Subclasses
 * supply content by overriding onCreateView. create() adds that view so it fills the bar, and
 * returns false when no view was supplied. The schema is worked out once during construction and
 * is empty when the app has no scheme info.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.bottom.bar

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.bytedance.bdp.appbase.context.BdpAppContext

open class BdpBottomBar(
    val appContext: BdpAppContext,
    context: Context,
    val pageUrl: String,
    val gid: Long,
    private val tag: String
) : FrameLayout(context) {
    companion object {
    }

    open val contentViewBottomMargin = 0

    protected open fun onCreateView(): View? {
        return null
    }

    public open fun onBackPressed(): Boolean {
        return false
    }

    open fun destroy() {
    }

    open fun resume() {
    }

    // Named apart from View.getTag(), which returns Any?
    fun getBarTag(): String {
        return tag
    }

    val schema: String

    fun create(): Boolean {
        val view = onCreateView()
        if (view != null) {
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            return true
        }
        return false
    }

    init {
        schema = appContext.appInfo.schemeInfo?.toSchema() ?: ""
    }
}
