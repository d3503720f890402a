/*
 * Shared base for correction items: it supplies the application context, a paint, a path and a
 * selection flag, and converts dp to pixels. It also recycles a privately held bitmap on release.
 * Their setters are private to this class, and paint and path are lateinit, so reading them before
 * they are assigned throws.
 */
package com.welsato.common.homework.device.correction.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.homework.device.correction.correctitem.CorrectItemListener
import com.welsato.common.ui.utils.UIUtils

abstract class CorrectItemBase : CorrectItemListener {
    var context: Context = NCAppContext.getAppContext()
        private set
    lateinit var paint: Paint
        private set
    lateinit var path: Path
        private set
    var isSelected: Boolean = false
        private set

    private var bitmap: Bitmap? = null

    /**
     * Uses the application context to resolve display metrics.
     */
    fun dpToPx(dp: Float): Float {
        // The result scales with the screen density of the application context, e.g. 2dp at
        // density 2.0 gives 4px.
        return PatchProxy.proxy(arrayOf(dp), this, changeQuickRedirect, false, 1619).run {
            if (isSupported) return@run result as Float
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
            )
        }
    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1622).isSupported) return
        // The safe call makes release a no-op for the bitmap while it is still null.
        bitmap?.recycle()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null


        /**
         * Computed once, when the companion object is first initialised, and shared by every item.
         */
        @JvmField
        val defaultSize: Int = UIUtils.dp2px(NCAppContext.getAppContext(), 30f)
    }


}
