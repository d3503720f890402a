/*
 * Each lookup resolves against the application context from NCAppContext, never an activity's
 * theme. All three colour methods return the same ContextCompat result.
 */
package com.welsato.common.ui.extutils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welsato.common.base.NCAppContext

/**
 * Reads colours and drawables from the app's resources by id.
 */
object ColorResolver {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(NCAppContext.getAppContext(), resId)

    @JvmStatic
    fun resolveColor(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun resolve(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(NCAppContext.getAppContext(), resId)
}
