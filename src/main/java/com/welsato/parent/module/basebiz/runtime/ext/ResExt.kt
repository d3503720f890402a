package com.welsato.parent.module.basebiz.runtime.ext

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welsato.common.base.NCAppContext

/** The app's string with this id. */
fun getString(@StringRes resId: Int): String = NCAppContext.getAppContext().getString(resId)

/** The app's colour with this id. */
@ColorInt
fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(NCAppContext.getAppContext(), resId)
