package com.bytedance.bdp.appbase.base.ui.viewwindow

import android.content.Context
import android.widget.FrameLayout

/** The root view that holds a stack of view windows; `ViewWindowActivity` shows one as its content. */
open class ViewWindowRoot(context: Context) : FrameLayout(context)
