package com.welsato.parent.module.basebiz.runtime.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welsato.common.base.NCAppContext

/** The string of the resource id, formatted with the arguments, from the application's resources. */
fun getString(resId: Int, vararg formatArgs: Any?): String =
    NCAppContext.getAppContext().getString(resId, *formatArgs)

/** The dimension of the resource id in pixels. */
fun getDimen(resId: Int): Float = NCAppContext.getAppContext().resources.getDimension(resId)

/** The drawable of the resource id, themed by the given context (the application's by default). */
fun getDrawable(resId: Int, context: Context = NCAppContext.getAppContext()): Drawable? =
    ContextCompat.getDrawable(context, resId)

@JvmName("getDrawableOf")
fun Int.getDrawable(context: Context = NCAppContext.getAppContext()): Drawable? = getDrawable(this, context)

@JvmName("getStringOf")
fun Int.getString(): String = getString(this)

@JvmName("getDimenOf")
fun Int.getDimen(): Float = getDimen(this)
