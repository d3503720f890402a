/*
 * A title bar that inflates its own layout and resolves every child view by id on each getter
 * call. Its central state is mIsDarkMode, which is true when content is drawn dark on a light
 * capsule. setNavigationBarTextStyle and setNavigationBarColor update it, and updateDarkMode then
 * repaints the title, buttons, loading view, capsule background, divider and the activity's status
 * bar. The status bar is refreshed again on attach, so a mode set before the view joins a window
 * still reaches it.
 */
package com.bytedance.bdp.appbase.uicomponents.titlebar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdp.appbase.base.ui.statusbar.StatusBarManager
import com.bytedance.bdp.appbase.util.ResUtils
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

open class SpecialTitleBar(context: Context, attrs: AttributeSet?) : BdpAppTitleBar(context, attrs) {
    /**
     * Starts true, so before any style is set the bar draws dark content on light backgrounds.
     */
    private var mIsDarkMode = true
    private var mBarTextStyle = ""
    private var mTransparentTitle = "auto"

    init {
        inflate(context, R.layout.bdpapp_titlebar_uc, this)
    }

    final fun getGameCenterView(): ImageView = findViewById(R.id.bdpapp_m_titlebar_game_center)

    final fun getTitleBarGcLayout(): View = findViewById(R.id.bdpapp_m_titlebar_gc_layout)

    override fun getCapsuleView(): View = findViewById(R.id.bdpapp_m_titlebar_capsule_container)
    override fun getPageTitleTextView(): TextView = findViewById(R.id.bdpapp_m_page_title)
    override fun getCloseBtnView(): View = findViewById(R.id.bdpapp_m_titlebar_capsule_back)
    override fun getMenuBtnView(): View = findViewById(R.id.bdpapp_m_titlebar_capsule_more)
    override fun getHomeBtnView(): View = findViewById(R.id.bdpapp_m_titlebar_home_container)
    override fun getBackBtnView(): ImageView = findViewById(R.id.bdpapp_m_page_close)
    override fun getLoadingView(): TitleBarProgressView = findViewById(R.id.bdpapp_m_titlebar_loading)
    /**
     * Uses the same view id as getMenuBtnView but is typed as ImageView so a tint can be applied
     * to it.
     */
    fun getMoreBtn(): ImageView = findViewById(R.id.bdpapp_m_titlebar_capsule_more)
    fun getCapsuleCloseBtn(): ImageView = findViewById(R.id.bdpapp_m_titlebar_capsule_back)
    fun getCapsuleDivider(): View = findViewById(R.id.bdpapp_m_titlebar_capsule_divider)

    /**
     * The background and alpha are applied only when mCustomTitleBar is false. TextUtils.equals is
     * case sensitive, so only exactly "#000000" or "#ffffff" changes the text style, and "#FFFFFF"
     * leaves it unchanged.
     */
    open fun setNavigationBarColor(frontColor: String, backgroundColor: String) {
        if (!mCustomTitleBar) {
            setNavigationBarBackgroundColor(backgroundColor)
            setNavigationBarAlpha(mTitleBarAlpha)
        }

        if (TextUtils.equals(frontColor, "#000000")) {
            setNavigationBarTextStyle("black")
        } else if (TextUtils.equals(frontColor, "#ffffff")) {
            setNavigationBarTextStyle("white")
        }
    }

    /**
     * Any value other than "black", including an empty string, selects light content on a dark
     * capsule.
     */
    override fun setNavigationBarTextStyle(textStyle: String) {
        mBarTextStyle = textStyle
        mIsDarkMode = mBarTextStyle == "black"
        updateDarkMode()
    }

    /**
     * Each tint switches between a fixed dark value and opaque white, so every control follows the
     * same mode.
     */
    private fun updateDarkMode() {
        getLoadingView().updateLoading(mIsDarkMode)
        updateHomeBtn(mIsDarkMode)
        getPageTitleTextView().setTextColor(Color.parseColor(if (mIsDarkMode) "#000000" else "#ffffff"))
        getBackBtnView().setColorFilter(if (mIsDarkMode) -0xddddde else -0x1)
        getCapsuleCloseBtn().setColorFilter(if (mIsDarkMode) -0xddddde else -0x1)
        getMoreBtn().setColorFilter(if (mIsDarkMode) -0xddddde else -0x1)

        // A dark mode pairs the light capsule drawable with one divider color, and the light mode
        // pairs the dark drawable with another, so capsule and divider contrast stay matched.
        if (mIsDarkMode) {
            val btnContainer = findViewById<LinearLayout>(R.id.bdpapp_m_titlebar_capsule)
            btnContainer.background = ResUtils.getDrawable(R.drawable.bdpapp_titlebar_bg_light)
            getCapsuleDivider().setBackgroundColor(ResUtils.getColor(R.color.bdpapp_m_transparent_84))
        } else {
            val btnContainer = findViewById<LinearLayout>(R.id.bdpapp_m_titlebar_capsule)
            btnContainer.background = ResUtils.getDrawable(R.drawable.bdpapp_titlebar_bg_dark)
            getCapsuleDivider().setBackgroundColor(ResUtils.getColor(R.color.bdpapp_m_white_76))
        }

        // The status bar update runs last and is skipped when no activity is found for this view.
        refreshStatusBar()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshStatusBar()
    }

    private fun refreshStatusBar() {
        val activity = UIUtils.getActivity(this)

        activity?.run {
            StatusBarManager.setStatusBarDarkMode(mIsDarkMode, this)
        }
    }

    /**
     * The home icon is tinted with a fixed dark value in dark mode and with white otherwise, on
     * the matching capsule drawable.
     */
    private fun updateHomeBtn(isDarkMode: Boolean) {
        if (isDarkMode) {
            findViewById<ImageView>(R.id.bdpapp_m_titlebar_home).background = context.resources.getDrawable(R.drawable.bdpapp_titlebar_bg_light)
            findViewById<ImageView>(R.id.bdpapp_m_titlebar_home).setColorFilter(-0xe5e5e6)
        } else {
            findViewById<ImageView>(R.id.bdpapp_m_titlebar_home).background = context.resources.getDrawable(R.drawable.bdpapp_titlebar_bg_dark)
            findViewById<ImageView>(R.id.bdpapp_m_titlebar_home).setColorFilter(Color.WHITE)
        }
    }

    /**
     * "always" makes the bar fully transparent and "none" makes it opaque. Any other value, such
     * as the default "auto", is stored but leaves the alpha unchanged.
     */
    override fun setTransparentTitle(style: String) {
        mTransparentTitle = style
        when (style) {
            "always" -> {
                setNavigationBarAlpha(0f)
            }
            "none" -> {
                setNavigationBarAlpha(1f)
            }
        }
    }
}
