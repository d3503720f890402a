/*
 * Shows a swipeable pager of images, one ImagePreviewFragment per URL in the launching intent,
 * each built with the pull-down-to-dismiss style named in that intent. Every page shares one
 * callback object, which fades the background with pull progress, passes that progress to a
 * subclass hook, and closes the screen or backs out of it. A back press plays the companion's
 * transition on the current page before finishing, and onDestroy clears that transition.
 */
package com.welsato.parent.module.basebiz.imagepreview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.g
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import kotlinx.android.synthetic.main.basebiz_activity_images_browser.*

open class ImagesBrowserActivity : BaseParentActivity() {

    // Built once in initPager and reused by the adapter, so getItem hands back the same instances
    // instead of new ones.
    private lateinit var fragments: List<ImagePreviewFragment>

    open fun onViewsReady() {}

    override fun initViews() {
        super.initViews()
        setBackgroundAlpha(255)
        initPager()
        // Runs last, so subclass code finds the pager adapter and fragments already in place.
        onViewsReady()
    }

    private fun initPager() {
        val callback = object : g {
            override fun a(pullLossProgress: Float) {
                // Maps progress onto the 0–255 alpha range; for example, 0.5 gives 127 after
                // truncation.
                setBackgroundAlpha((255 * pullLossProgress).toInt())
                onPullProgress(pullLossProgress)
            }

            override fun a() {
                close()
            }

            override fun b() {}

            override fun c() {
                onBackPressed()
            }
        }

        val urlList = intent.getStringArrayListExtra(EXTRA_URL_LIST)
        val style = intent.getStringExtra(EXTRA_STYLE)
        // start stores the enum by name, and valueOf turns that name back into the constant.
        val ptdStyle = PullDownToDismissStyle.valueOf(style)

        // Every fragment gets the same pull callback but its own createPreviewCallback result,
        // which may be null.
        fragments = urlList.map {
            ImagePreviewFragment.factory.create(it, ptdStyle).apply {
                setCallback(callback)
                setListener(createPreviewCallback())
            }
        }

        view_pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
    }

    // 下拉进度变化
    open fun onPullProgress(progress: Float) {
    }

    open fun createPreviewCallback(): ImagePreviewCallback? {
        return null
    }

    fun getCurrentUrl(): String? {
        // Falls back to page 0 when the pager view is absent; getOrNull gives null for an index
        // past the list.
        val index = view_pager?.currentItem ?: 0
        return fragments.getOrNull(index)?.url
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_activity_images_browser
    }

    override fun onBackPressed() {
        // Indexes directly, which relies on start refusing an empty URL list.
        val fragment = fragments[view_pager.currentItem]
        val t = transition
        if (t != null) {
            fragment.transitionFromView(t) {
                close()
            }
        } else {
            close()
        }
    }

    private fun close() {
        finish()
        // Zero resource ids suppress the default window exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion field outlives this activity, so clearing it keeps a later launch from
        // replaying a stale transition.
        transition = null
    }

    private fun setBackgroundAlpha(alpha: Int) {
        val background = fl_background?.background ?: return
        background.alpha = alpha
    }

    companion object {

        private const val EXTRA_URL_LIST = "extra_url_list"

        private const val EXTRA_STYLE = "extra_style"

        @JvmField
        var transition: h? = null

        /**
         * 跳转预览
         *
         * @param urlList 图片列表
         * @param style 设置下拉消失效果
         */
        fun start(
            activity: Activity,
            urlList: ArrayList<String>,
            style: PullDownToDismissStyle = PullDownToDismissStyle.Transition
        ) {
            // Same as isEmpty(); an empty list launches nothing.
            if (urlList.isEmpty() != false) {
                return
            }

            val intent = Intent(activity, ImagesBrowserActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_URL_LIST, urlList)
                putExtra(EXTRA_STYLE, style.name)
            }
            activity.startActivity(intent)
        }
    }
}
