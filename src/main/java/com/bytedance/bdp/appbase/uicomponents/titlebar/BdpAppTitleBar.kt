package com.bytedance.bdp.appbase.uicomponents.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bdp.bdpbase.util.UIUtils

/**
 * The app's title bar: its views come from the subclass's layout; the base keeps the bar's
 * background colour and alpha.
 */
abstract class BdpAppTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** A custom title bar (the app draws its own) keeps its background and alpha. */
    protected var mCustomTitleBar = false
    protected var mTitleBarAlpha = 1f

    abstract fun getCapsuleView(): View
    abstract fun getPageTitleTextView(): TextView
    abstract fun getCloseBtnView(): View
    abstract fun getMenuBtnView(): View
    abstract fun getHomeBtnView(): View
    abstract fun getBackBtnView(): ImageView
    abstract fun getLoadingView(): TitleBarProgressView
    abstract fun setNavigationBarTextStyle(textStyle: String)
    abstract fun setTransparentTitle(style: String)

    /** A colour that does not parse paints the bar white. */
    fun setNavigationBarBackgroundColor(hexColor: String) {
        if (mCustomTitleBar) return
        setBackgroundColor(UIUtils.parseColor(hexColor, "#ffffff"))
        setNavigationBarAlpha(mTitleBarAlpha)
    }

    fun setNavigationBarAlpha(alpha: Float) {
        mTitleBarAlpha = alpha
        background?.alpha = (alpha * 255).toInt()
    }
}
