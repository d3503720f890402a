package com.welsato.common.homework.photodraweeview

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A drawee view that shows one photo, given through its controller. The pinch-zoom that its name
 * promises rests on PhotoDraweeAttacher, which is not written; no caller in the build asks for it.
 */
open class PhotoDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleDraweeView(context, attrs, defStyle)
