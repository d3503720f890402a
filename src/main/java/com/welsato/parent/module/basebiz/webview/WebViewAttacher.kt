package com.welsato.parent.module.basebiz.webview

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsato.android.h.parent.R

/**
 * Ties a web page activity's view (R.id.webview) to the activity's lifecycle: the page's timers
 * and scripts pause with the activity and run again when it resumes.
 */
object WebViewAttacher {
    fun attach(activity: Activity) {
        val owner = activity as? LifecycleOwner ?: return
        val webView = activity.findViewById<WebView>(R.id.webview) ?: return
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> {
                }
            }
        })
    }
}
