package com.tt.miniapp.view.webcore

import android.content.Context
import android.widget.FrameLayout

/**
 * A page's web-view render view (the web view with its native components' container nested in it).
 * Written from its caller, `WebViewRenderPageHelper`, which only tells it from other render views.
 */
open class NativeNestWebViewLoadBase(context: Context) : FrameLayout(context)
