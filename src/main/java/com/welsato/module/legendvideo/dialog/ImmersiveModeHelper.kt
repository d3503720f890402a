/*
 * Controls system UI and focus for a window. enableImmersiveMode hides the navigation bar and
 * installs a listener that rewrites the decor view's flags to sticky immersive full screen on
 * every system UI visibility change. applyOverlayFlag and removeOverlayFlag set and clear only
 * FLAG_NOT_FOCUSABLE, so the second undoes the first. Each method first consults PatchProxy and
 * skips its body when the proxy reports a supported result.
 */
package com.welsato.module.legendvideo.dialog

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object ImmersiveModeHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun enableImmersiveMode(window: Window) {
        if (PatchProxy.proxy(
                        arrayOf<Any>(window),
                        this,
                        changeQuickRedirect,
                        false,
                        9397
                ).isSupported
        ) {
            return
        }
        // The system clears the navigation flag on its own at user interaction; that change fires
        // the listener installed next, which then applies the fuller flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // A view keeps only one such listener, so calling this again replaces the earlier one.
        window.decorView.setOnSystemUiVisibilityChangeListener(
                ImmersiveVisibilityListener(window)
        )
    }

    // Marks the window as not focusable
    fun applyOverlayFlag(window: Window) {
        if (PatchProxy.proxy(
                        arrayOf<Any>(window),
                        this,
                        changeQuickRedirect,
                        false,
                        9398
                ).isSupported
        ) {
            return
        }
        // Passing the same value as both flags and mask changes only that bit and leaves the
        // window's other flags as they were.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    // Makes the window focusable again
    fun removeOverlayFlag(window: Window) {
        if (PatchProxy.proxy(
                        arrayOf<Any>(window),
                        this,
                        changeQuickRedirect,
                        false,
                        9396
                ).isSupported
        ) {
            return
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private class ImmersiveVisibilityListener constructor(private val window: Window) :
            View.OnSystemUiVisibilityChangeListener {
        /**
         * The incoming visibility value is not inspected; the five flags are written whole on
         * every callback.
         */
        override fun onSystemUiVisibilityChange(visibility: Int) {
            if (PatchProxy.proxy(
                            arrayOf<Any>(visibility),
                            this,
                            changeQuickRedirect,
                            false,
                            9395
                    ).isSupported
            ) {
                return
            }
            // Re-apply sticky immersive full screen whenever the system bars change
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        /**
         * Separate from ImmersiveModeHelper's field; the proxy call in onSystemUiVisibilityChange
         * reads this one.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
