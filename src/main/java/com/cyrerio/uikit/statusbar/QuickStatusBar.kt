/*
 * Holds static helpers that recolor, hide or make transparent the status and navigation bars of an
 * activity or window, and switch the tint of the status bar icons. Each public quick* method takes
 * an Activity or a Window and forwards the window to a private helper, and the helpers check the
 * API level before each step. Colors go through calculateStatusColor, which darkens a color by an
 * alpha. Immersive setups add a black overlay, one status bar high, to the content view and push
 * the content down with padding or margins. Several helpers assign the decor view's system UI
 * flags outright, so the order of calls decides which flags remain.
 */
package com.cyrerio.uikit.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.welsato.android.h.parent.R

object QuickStatusBar {

    /**
     * SystemUiVisibilityListener hands these values to the callback given to
     * quickSetBarVisibilityChangeListener; any flag value other than the three hidden cases
     * reports STATUS_NAVIGATION_SHOW.
     */
    enum class BarVisibilityChange {
        /**
         * 隐藏了 status bar
         */
        STATUS_HIDE,
        /**
         * 隐藏了 navigation bar
         */
        NAVIGATION_HIDE,
        /**
         * 隐藏了 status bar + navigation bar
         */
        STATUS_NAVIGATION_HIDE,
        /**
         * 显示了 status bar + navigation bar
         */
        STATUS_NAVIGATION_SHOW
    }

    /**
     * Id given to the overlay view; addTranslucentView looks it up in the content view, so
     * repeated calls recolor one overlay instead of stacking new ones.
     */
    private val TRANSLUCENT_VIEW_ID = R.id.uikit_translucent_view

    /**
     * CoordinatorLayout快速沉浸式状态栏入口
     *
     * @param activity
     * @param statusBarAlpha
     */
    fun quickTranslucentForCoordinatorLayout(activity: Activity, statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        // With default arguments the color is 0 and the alpha is 0, so calculateStatusColor
        // returns 0 unchanged and the bar becomes fully transparent; any darkening comes only from
        // the overlay added next.
        setStatusBarColor(activity.window)
        addTranslucentView(activity, statusBarAlpha)
    }

    /**
     * 快速设置状态栏为白色
     */
    fun quickWhiteStatusWithLightMode(activity: Activity) {
        // The immersion step colors the bar white and sets layout-fullscreen plus layout-stable;
        // the padding then moves content below the bar, and setLightMode runs last and replaces
        // the decor flags with light-status-bar plus layout-fullscreen.
        quickImmersionStatusBar(activity, null, Color.WHITE)
        adjustRootViewPadding(activity.window)
        setLightMode(activity.window)
    }

    /**
     * 修改状态栏颜色（可修改成深色，修改成透明度）浅色文字
     *
     * @param activity
     * @param color         status的颜色
     * @param statusBarAlpha status颜色透明度[0~255]
     */
    fun quickStatusBarColorWithDarkMode(
        activity: Activity,
        @ColorInt color: Int,
        statusBarAlpha: Int = 0
    ) {
        quickStatusBarColorWithDarkMode(activity.window, color, statusBarAlpha)
    }

    /**
     * 修改状态栏颜色（可修改成深色，修改成透明度）浅色文字
     *
     * @param window
     * @param color         status的颜色
     * @param statusBarAlpha status颜色透明度[0~255]
     */
    fun quickStatusBarColorWithDarkMode(window: Window, @ColorInt color: Int, statusBarAlpha: Int = 0) {
        // setDarkMode runs last and assigns only layout-fullscreen, which clears any
        // light-status-bar flag left by an earlier call; the padding is assigned rather than
        // added, so it does not double after setStatusBarColor pads below API 29.
        quickStatusBarColor(window, color, statusBarAlpha)
        adjustRootViewPadding(window)
        setDarkMode(window)
    }

    /**
     * 修改状态栏颜色（可修改成深色，修改成透明度）
     *
     * @param activity
     * @param color         status的颜色
     * @param statusBarAlpha status颜色透明度[0~255]
     */
    fun quickStatusBarColor(
            activity: Activity,
            @ColorInt color: Int,
            statusBarAlpha: Int = 0
    ) {
        setStatusBarColor(activity.window, color, statusBarAlpha)
    }

    /**
     * 修改状态栏颜色（可修改成深色，修改成透明度）
     *
     * @param window
     * @param color         status的颜色
     * @param statusBarAlpha status颜色透明度[0~255]
     */
    fun quickStatusBarColor(window: Window, @ColorInt color: Int, statusBarAlpha: Int = 0) {
        setStatusBarColor(window, color, statusBarAlpha)
    }

    /**
     * 修改导航栏颜色（可修改成深色，修改成透明度）
     *
     * @param activity
     * @param color         导航栏的颜色
     * @param statusBarAlpha 颜色透明度[0~255]
     */
    fun quickNavigationBarColor(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int = 0) {
        quickNavigationBarColor(activity.window, color, statusBarAlpha)
    }

    /**
     * 修改导航栏颜色（可修改成深色，修改成透明度）
     *
     * @param window
     * @param color         导航栏的颜色
     * @param statusBarAlpha 颜色透明度[0~255]
     */
    fun quickNavigationBarColor(window: Window, @ColorInt color: Int, statusBarAlpha: Int = 0) {
        setNavigationBarColor(window, color, statusBarAlpha)
    }

    /**
     * dialog修改导航栏颜色
     *
     * @param window        dialog window
     * @param color         导航栏颜色
     * @param navigationBarAlpha 透明度
     */
    fun quickDialogNavigationBarColor(window: Window, @ColorInt color: Int, navigationBarAlpha: Int = 0) {
        // The method continues only on API 24 and up; on older levels the call does nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return

        val outMetrics = DisplayMetrics()
        val wm = window.windowManager
        wm.defaultDisplay.getMetrics(outMetrics)

        val w = GradientDrawable()
        val h = GradientDrawable()
        h.shape = GradientDrawable.RECTANGLE
        h.setColor(calculateStatusColor(color, navigationBarAlpha))
        // The first layer is an empty drawable and the second is a solid rectangle in the darkened
        // color; the inset shifts the top of the second layer down by the display height in
        // pixels, so the color shows only below that offset.
        val navigation = LayerDrawable(arrayOf<Drawable>(w, h))
        navigation.setLayerInsetTop(1, outMetrics.heightPixels)
        window.setBackgroundDrawable(navigation)
    }


    /**
     * 快速沉浸式状态栏，全透明（黑多少）
     *
     * @param activity
     */
    fun quickImmersionStatusBar(
            activity: Activity,
            needOffsetView: View? = null,
            @ColorInt color: Int = 0,
            statusBarAlpha: Int = 0
    ) {
        setImmersionStatusBar(activity, needOffsetView, color, statusBarAlpha)
    }

    /**
     * 快速沉浸式状态栏 带状态栏字体颜色
     *
     * @param activity
     * @param needOffsetView
     * @param color          status的颜色
     * @param statusBarAlpha status颜色透明度[0~255]
     */
    fun quickImmersionStatusBarWithLightMode(
            activity: Activity,
            needOffsetView: View? = null,
            @ColorInt color: Int = 0,
            statusBarAlpha: Int = 0
    ) {
        quickImmersionStatusBar(activity, needOffsetView, color, statusBarAlpha)
        setLightMode(activity.window)
    }

    /**
     * 快速沉浸式导航栏，全透明（黑多少）
     *
     * @param activity
     */
    fun quickImmersionNavigationBar(activity: Activity) {
        transparentNavigationBar(activity.window)
    }

    /**
     * 快速沉浸式导航栏，全透明（黑多少）
     *
     * @param window
     */
    fun quickImmersionNavigationBar(window: Window) {
        transparentNavigationBar(window)
    }

    /**
     * 快速取消沉浸式导航栏
     *
     * @param activity
     */
    fun quickCancelImmersionNavigationBar(activity: Activity) {
        cancelTransparentNavigationBar(activity.window)
    }

    /**
     * 快速取消沉浸式导航栏
     *
     * @param window
     */
    fun quickCancelImmersionNavigationBar(window: Window) {
        cancelTransparentNavigationBar(window)
    }

    /**
     * 快速隐藏StatusBar
     *
     * @param activity
     */
    fun quickHideStatusBar(activity: Activity) {
        hideStatusBarAndNavigationBar(activity.window, true, false)
    }

    /**
     * 快速隐藏StatusBar
     *
     * @param window
     */
    fun quickHideStatusBar(window: Window) {
        hideStatusBarAndNavigationBar(window, true, false)
    }

    /**
     * 快速隐藏NavigationBar
     *
     * @param activity
     */
    fun quickHideNavigationBar(activity: Activity) {
        hideStatusBarAndNavigationBar(activity.window, false, true)
    }

    /**
     * 快速隐藏NavigationBar
     *
     * @param window
     */
    fun quickHideNavigationBar(window: Window) {
        hideStatusBarAndNavigationBar(window, false, true)
    }

    /**
     * 快速隐藏StatusBar + NavigationBar
     *
     * @param activity
     */
    fun quickHideStatusBarAndNavigationBar(activity: Activity) {
        hideStatusBarAndNavigationBar(activity.window, true, true)
    }

    /**
     * 快速隐藏StatusBar + NavigationBar
     *
     * @param window
     */
    fun quickHideStatusBarAndNavigationBar(window: Window) {
        hideStatusBarAndNavigationBar(window, true, true)
    }

    /**
     * 快速获取状态栏高度
     *
     * @param context
     * @return 状态栏高度px
     * @see android.content.res.Resources.getDimensionPixelSize
     */
    fun quickGetStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException instead of returning 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * StatusBar/NavigationBar 隐藏/显示 变化监听
     *
     * @param window
     * @param barVisibilityChange
     */
    fun quickSetBarVisibilityChangeListener(window: Window, barVisibilityChange: (barVisibilityChange: BarVisibilityChange) -> Unit) {
        // This replaces any listener already set on the decor view; the wrapper turns raw flag
        // values into BarVisibilityChange values before calling the lambda.
        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(barVisibilityChange))
    }

    /**
     * 处理状态栏高度，偏移一个状态栏高度
     *
     * @param offsetVew
     */
    fun quickOffsetView(offsetVew: View) {
        // The cast throws ClassCastException if the parent gave the view layout params without
        // margins.
        val layoutParams = offsetVew.layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height is added to the current top margin with no guard, so two calls
        // shift the view by two heights; setImmersionStatusBar uses a view tag to avoid that.
        layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin + quickGetStatusBarHeight(offsetVew.context),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        )
        offsetVew.layoutParams = layoutParams
    }

    /**
     * 设置状态栏字体为深色
     *
     * @param activity
     */
    fun quickLightMode(activity: Activity) {
        setLightMode(activity.window)
    }

    /**
     * 设置状态栏字体为深色
     *
     * @param window
     */
    fun quickLightMode(window: Window) {
        setLightMode(window)
    }

    /**
     * 设置状态栏字体为浅色
     *
     * @param activity
     */
    fun quickDarkMode(activity: Activity) {
        setDarkMode(activity.window)
    }

    /**
     * 设置状态栏字体为浅色
     *
     * @param window
     */
    fun quickDarkMode(window: Window) {
        setDarkMode(window)
    }

    /**
     * 设置状态栏为白色
     */
    private fun setLightColor(window: Window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        setStatusBarColor(window, Color.WHITE)
        adjustRootViewPadding(window)
    }

    /**
     * 放在画布可以延伸至statusBar下创造出沉浸式状态栏
     */
    private fun setImmersionStatusBar(
            activity: Activity,
            needOffsetView: View?,
            @ColorInt color: Int = 0,
            statusBarAlpha: Int
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        // Only the color reaches the window here, because statusBarAlpha is applied to the black
        // overlay instead of darkening the bar color itself.
        setImmersionStatusBarForWindow(activity.window, color)
        addTranslucentView(activity, statusBarAlpha)
        needOffsetView?.let {
            //设置对view的特殊对待，处理成用户正常看到的页面
            val needOffsetViewOrigin = it.getTag(-123)
            if (needOffsetViewOrigin == null || !(needOffsetViewOrigin as Boolean)) {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin + quickGetStatusBarHeight(activity),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                )
                it.layoutParams = layoutParams
                it.setTag(-123, true)
            }
        }
    }

    /**
     * 修改导航栏颜色
     */
    private fun setNavigationBarColor(window: Window, @ColorInt color: Int, navigationBarAlpha: Int = 0) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the window has no navigation bar color to set, so nothing happens.
            window.navigationBarColor = calculateStatusColor(color, navigationBarAlpha)
        }
    }

    /**
     * 沉浸式刘海
     */
    private fun adaptBandImmerse(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            // On API 28 and up the window may lay out into the display cutout on the short edges,
            // matching content that now reaches the top edge.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * 隐藏StatusBar, NavigationBar
     */
    private fun hideStatusBarAndNavigationBar(window: Window, hideStatusBar: Boolean, hideNavigationBar: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        val decorView = window.decorView
        // A value of -1 marks a bar that is left alone; each real value is ORed into the existing
        // flags, so flags set earlier stay. For example, hideStatusBar=true with
        // hideNavigationBar=false ORs only the status value.
        val hideStatusBarValue = if (hideStatusBar) (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) else -1
        val hideNavigationBarValue = if (hideNavigationBar) (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) else -1

        if (hideStatusBarValue != -1) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or hideStatusBarValue
        }

        if (hideNavigationBarValue != -1) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or hideNavigationBarValue
        }

        // The cutout mode is changed only when the status bar is hidden, not when only the
        // navigation bar is.
        if (hideStatusBar) {
            adaptBandImmerse(window)
        }

    }

    /**
     * 状态栏浅色模式
     */
    private fun setLightMode(window: Window) {
        // Both reflection calls run on every API level and do nothing where the hidden fields or
        // methods are absent; the standard light-status-bar flag below needs API 23.
        setMIUIStatusBarDarkIcon(window, true)
        setMeizuStatusBarDarkIcon(window, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //status bar icon
            // Assigning instead of ORing clears any hide or layout-stable flags set earlier on the
            // decor view, leaving only these two.
            val vis = option or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //修改System Ui Visibility
            window.decorView.systemUiVisibility = vis
        }
    }

    /**
     * 状态栏深色模式
     */
    private fun setDarkMode(window: Window) {
        // Dark icons are switched off through both reflection paths, and on API 23 and up the
        // assignment leaves only layout-fullscreen, which drops the light-status-bar flag.
        setMIUIStatusBarDarkIcon(window, false)
        setMeizuStatusBarDarkIcon(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = vis
        }
    }


    /**
     * MIUI状态栏文字颜色设置
     *
     * @param window
     * @param darkIcon
     */
    private fun setMIUIStatusBarDarkIcon(window: Window, darkIcon: Boolean) {
        val clazz = window.javaClass
        try {
            var darkModeFlag = 0
            // The class and the field are looked up by name; where they don't exist, forName or
            // getField throws, and the empty catch makes the whole call a no-op.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags takes a value and a mask; passing the flag as the mask with the flag
            // or 0 as the value sets or clears only that one bit.
            extraFlagField.invoke(window, if (darkIcon) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {
        }
    }

    /**
     * 魅族系统字体颜色
     */
    private fun setMeizuStatusBarDarkIcon(window: Window, darkIcon: Boolean) {
        try {
            val windowManagerLp = window.attributes
            // getDeclaredField throws NoSuchFieldException where the framework class lacks these
            // fields, and the catch below swallows it.
            val MEIZU_FLAG_DARK_STATUS_BAR_ICON = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            MEIZU_FLAG_DARK_STATUS_BAR_ICON.isAccessible = true
            meizuFlags.isAccessible = true
            // The flag is a static field, so getInt reads it with a null receiver; the flags field
            // is read per window from the attributes object.
            val bit = MEIZU_FLAG_DARK_STATUS_BAR_ICON.getInt(null)
            var value = meizuFlags.getInt(windowManagerLp)
            value = if (darkIcon) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(windowManagerLp, value)
            // The changed attributes are assigned back to the window, which is the step that makes
            // the window apply the new flags.
            window.attributes = windowManagerLp
        } catch (e: Exception) {
        }
    }

    /**
     * 往画布添加一个透明遮罩层
     */
    private fun addTranslucentView(activity: Activity, statusBarAlpha: Int) {
        val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        var translucentView: View? = contentView.findViewById(TRANSLUCENT_VIEW_ID)
        // An existing overlay is shown again if it was GONE and then recolored; Color.argb(alpha,
        // 0, 0, 0) is black with that alpha, for example 0 gives fully transparent and 255 gives
        // opaque black.
        if (translucentView != null) {
            if (translucentView.visibility == View.GONE) {
                translucentView.visibility = View.VISIBLE
            }
            translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        } else {
            // The new overlay is added as the last child of the content view, so it draws above
            // the children added before it.
            contentView.addView(createTranslucentStatusBarView(activity, statusBarAlpha))
        }
    }

    /**
     * Each ViewGroup child of the content view gets a top padding equal to the status bar height
     * and zero on the other sides, which replaces any padding the layout had; repeated calls give
     * the same result, and plain Views such as the overlay are skipped.
     */
    private fun adjustRootViewPadding(window: Window) {
        val contentView = window.findViewById<View>(android.R.id.content) as ViewGroup
        for (position in 0 until contentView.childCount) {
            val childAt = contentView.getChildAt(position)
            if (childAt is ViewGroup) {
                childAt.setPadding(
                    0, quickGetStatusBarHeight(childAt.context), 0, 0
                )
            }
        }
    }

    /**
     * 在设置沉浸式时，经常需要添加一个状态栏高度的透明遮罩View，且需要设置Padding/Margin
     * 之类的参数，参考 [.createTranslucentStatusBarView]
     *
     * @param window
     * @param color
     * @param statusBarAlpha
     */
    private fun setImmersionStatusBarForWindow(
            window: Window,
            @ColorInt color: Int = 0,
            statusBarAlpha: Int = 0
    ) {
        // Below API 21 nothing happens; on 21 and up the flags let content lay out under the
        // status bar, and the assignment replaces all other decor flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = option
        }
    }

    /**
     * 设置状态栏颜色
     */
    private fun setStatusBarColor(window: Window, @ColorInt color: Int = 0, statusBarAlpha: Int = 0) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window draws the statusBarColor only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // set and FLAG_TRANSLUCENT_STATUS is clear.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
        }
        // Below API 29 the content is padded down by the status bar height; this includes API
        // levels below 21, where no color was set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            adjustRootViewPadding(window)
        }
    }

    /**
     * 透明导航栏
     */
    private fun transparentNavigationBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent navigation flag is added only on API 21 and up, while
            // cancelTransparentNavigationBar clears it on any level.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * 取消透明导航栏
     */
    private fun cancelTransparentNavigationBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    private fun createTranslucentStatusBarView(activity: Activity, alpha: Int): View {
        val statusBarView = View(activity)
        // The overlay spans the full width, is one status bar high, and takes the same
        // black-with-alpha color that addTranslucentView sets when it reuses the view.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, quickGetStatusBarHeight(activity))
        statusBarView.layoutParams = layoutParams
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = TRANSLUCENT_VIEW_ID
        return statusBarView
    }

    /**
     * CacualteStatusColor
     *
     * @param color color值
     * @param alpha alpha值
     * @return 最终的状态栏颜色
     */
    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        // An alpha of 0 returns the input unchanged, including its own alpha channel; for any
        // other alpha the result is always fully opaque.
        if (alpha == 0) {
            return color
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, color 0xFF3366CC with
        // alpha 51 gives a = 0.8, so red 51 becomes 41, green 102 becomes 82 and blue 204 becomes
        // 163, and the result is 0xFF2952A3; an alpha of 255 gives black.
        val a = 1 - alpha / 255f
        var red = color shr 16 and 0xff
        var green = color shr 8 and 0xff
        var blue = color and 0xff
        red = (red * a + 0.5).toInt()
        green = (green * a + 0.5).toInt()
        blue = (blue * a + 0.5).toInt()
        return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
    }
}
