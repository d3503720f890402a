/*
 * Shows a swipeable pager of full-screen images whose URLs come from the launching intent, with
 * one ImageFragment per URL. All fragments share one gesture callback. A tap closes the screen
 * without a transition, an alpha change fades the background and notifies subclasses, and exit
 * goes through onBackPressed. Back plays a disappear animation when the static touchTileCallback
 * is set and otherwise finishes at once. onDestroy clears that static.
 */
package com.welsato.parent.module.homeworkdetail.preview

import android.widget.FrameLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.g
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity

/**
 * 图片浏览基类
 */
@Deprecated(message = "换使用ImagePreviewActivity")
abstract class ImagesBrowserActivity : BaseParentActivity() {

    /**
     * Shared by every instance. onBackPressed reads it and onDestroy sets it back to null, so a
     * value set beforehand lasts only until this screen is destroyed.
     */
    companion object {
        @JvmField
        var touchTileCallback: h? = null
    }

    /**
     * Assigned in setupViewPager during initViews. getCurrentUrl and onBackPressed read it, so
     * calling them before initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var fragments: List<ImageFragment>

    /**
     * The background is made fully opaque before any pull-down fade. onPagerReady runs last, so
     * subclasses see the adapter already set.
     */
    override fun initViews() {
        super.initViews()
        //初始化背景
        setBackgroundAlpha(255)
        setupViewPager()
        onPagerReady()
    }

    /**
     * 图片滑动窗口准备就绪
     */
    open fun onPagerReady() {}

    /**
     * 监听 alpha 变化
     */
    open fun onAlphaChanged(alpha: Float) {}

    /**
     * 图片加载回调
     */
    open val imageLoadCallback: ImageLoadCallback?
        get() = null

    private fun setupViewPager() {
        // A single instance is handed to every fragment below.
        val touchTileIvCallback: g = object : g() {
            override fun onClick() {
                finishWithoutAnimation()
            }

            override fun onLongClick() {
                // 长按不处理
            }

            override fun onAlpha(alpha: Float) {
                // Alpha runs from 0 to 1 and is scaled to 0–255 with truncation, so 0.5 gives 127.
                setBackgroundAlpha((alpha * 255).toInt())
                onAlphaChanged(alpha)
            }

            override fun onExit() {
                onBackPressed()
            }
        }

        // A missing list yields an empty pager.
        val imageUrls = intent.getStringArrayListExtra("extra_url_list") ?: arrayListOf()
        // The extra must name a PullDownToDismissStyle constant, because valueOf throws
        // IllegalArgumentException for any other string, including the empty default.
        val style = PullDownToDismissStyle.valueOf(intent.getStringExtra("extra_style") ?: "")
        fragments = imageUrls.map {
            ImageFragment.newInstance(it, style).apply {
                this.touchTileIvCallback = touchTileIvCallback
                this.imageLoadCallback = this@ImagesBrowserActivity.imageLoadCallback
            }
        }
        findViewById<ViewPager>(R.id.view_pager).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size
        }
    }

    fun getCurrentUrl(): String? {
        return fragments.getOrNull(findViewById<ViewPager>(R.id.view_pager)?.currentItem ?: 0)?.url
    }

    override fun onBackPressed() {
        val fragment = fragments[findViewById<ViewPager>(R.id.view_pager).currentItem]
        val callback = touchTileCallback
        if (callback != null) {
            fragment.animateDisappear(callback, Runnable { finishWithoutAnimation() })
        } else {
            finishWithoutAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        touchTileCallback = null
    }

    private fun finishWithoutAnimation() {
        finish()
        // Passing zero for both animations right after finish suppresses the default exit
        // transition.
        overridePendingTransition(0, 0)
    }

    private fun setBackgroundAlpha(alpha: Int) {
        // Does nothing when the layout has no fl_background or that view has no background
        // drawable.
        findViewById<FrameLayout>(R.id.fl_background)?.background?.alpha = alpha
    }
}
