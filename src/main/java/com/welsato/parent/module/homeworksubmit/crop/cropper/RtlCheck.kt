package com.welsato.parent.module.homeworksubmit.crop.cropper

import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Whether the current locale lays text out right to left.
 */
object RtlCheck {

    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
