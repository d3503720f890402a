package com.welsato.common.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * The status bar: its height from the system's status_bar_height dimension (0 where the system
 * has none), and a page's bar drawn beneath a transparent status bar with dark icons.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Lets the activity draw under a transparent status bar with dark (light-mode) icons, and moves
     * the given bar's content down by the status bar's height. Nothing changes without a bar.
     */
    /**
     * Lets the activity draw under a transparent status bar, and moves the given bar's content
     * down by the status bar's height.
     */
    @JvmStatic
    @JvmOverloads
    fun quickTranslucentStatus(activity: Activity, bar: View? = null) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        bar?.setPadding(bar.paddingLeft, bar.paddingTop + getStatusBarHeight(activity), bar.paddingRight, bar.paddingBottom)
    }

    @JvmStatic
    fun quickTranslucentStatusWithLightMode(activity: Activity, bar: View?) {
        if (bar == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        bar.setPadding(bar.paddingLeft, bar.paddingTop + getStatusBarHeight(activity), bar.paddingRight, bar.paddingBottom)
    }

    /** A white status bar with dark (light-mode) icons, for a dialog's own window. */
    @JvmStatic
    fun quickWhiteStatusWithLightMode(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Paints the status bar in the colour, with the alpha (0 to 255) given. */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /** Paints the navigation bar in the colour, with the alpha (0 to 255) given. */
    @JvmStatic
    fun setNavigationColor(activity: Activity, color: Int, alpha: Int) {
        activity.window.navigationBarColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /** Paints the navigation bar black, for the pages with a dark bottom. */
    @JvmStatic
    fun setNavigationDarkColor(activity: Activity) = setNavigationColor(activity, Color.BLACK, 255)

    /** Paints the status bar in the colour as given, its alpha included. */
    @JvmStatic
    fun quickColorStatus(activity: Activity, color: Int) = setColor(activity, color, Color.alpha(color))

    /** Paints the status bar in the colour, fully opaque. */
    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, color: Int) = setColor(activity, color, 255)

    /** Hides the status bar over the activity, or shows it again. */
    @JvmStatic
    fun setBarHide(activity: Activity, hide: Boolean) {
        val window = activity.window
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
    /** Lets the page reach into a display cutout on the short edges (Android 9 on). */
    @JvmStatic
    fun adaptBandImmerse(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = activity.window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = attributes
        }
    }

    /** Dark status bar icons, for a light page. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/** The activity draws under a transparent status bar. */
fun quickTranslucentStatus(activity: Activity) = StatusBarUtils.quickTranslucentStatus(activity)
