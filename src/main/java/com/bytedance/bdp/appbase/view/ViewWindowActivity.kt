package com.bytedance.bdp.appbase.view

import android.app.Activity
import android.os.Bundle
import com.bytedance.bdp.appbase.base.ui.viewwindow.ViewWindowRoot
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows the view-window root that `ViewWindowActivityHelper` left in [viewWindowRootMap] under the
 * intent's "view_key"; with no root under the key there is nothing to show and it finishes.
 */
class ViewWindowActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = intent.getStringExtra("view_key")?.let { viewWindowRootMap.remove(it) }
        if (root == null) {
            finish()
            return
        }
        setContentView(root)
    }

    companion object {
        @JvmField
        val viewWindowRootMap = ConcurrentHashMap<String, ViewWindowRoot>()
    }
}
