/*
 * Shows a full-screen, swipeable preview of a list of image URLs and is started for a result with
 * request code 99. initData reads the launch extras into fields and asks Fresco to load every URL
 * ahead of time, and the extras are copied through the saved state so they survive recreation.
 * initViews builds one pager page per URL, and in selected mode it also adds a horizontal
 * thumbnail strip backed by ImagePreviewAdapter. The pager's page listener, the strip's click
 * listener and the shared title counter keep the page, the highlighted thumbnail and the "n /
 * total" text on the same index.
 */
package com.welsato.parent.module.imageselector.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.base.activity.BaseActivity
import com.welsato.common.ui.utils.StatusBarUtils

import kotlinx.android.synthetic.main.imageselector_activity_image_preview.*

class ImagePreviewActivity : BaseActivity() {

    // Only set in selected mode and null otherwise, so every use goes through a safe call.
    @JvmField
    var imagePreviewAdapter: ImagePreviewAdapter? = null
    private var urlList = ArrayList<String>()
    // Zero-based page to open on, which is also the first thumbnail selected in selected mode.
    private var scrollToIndex = 0
    private var selected = false
    private var showTitleIndex = false

    companion object {
        /**
         * Single-URL shortcut that sends only the list extra, so initData uses the defaults for
         * the rest: index 0, selected mode off and title index off.
         */
        fun startUI(context: Activity, url: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_url_list", arrayListOf(url))
            context.startActivityForResult(intent, 99)
        }

        fun startUI(
            context: Activity,
            urlList: ArrayList<String>,
            scrollIndex: Int = 0,
            selected: Boolean = false,
            showTitleIndex: Boolean = false
        ) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_url_list", urlList)
            intent.putExtra("extra_scroll_to_index", scrollIndex)
            intent.putExtra("extra_selected_mode", selected)
            intent.putExtra("extra_show_title_index", showTitleIndex)
            context.startActivityForResult(intent, 99)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Put the saved extras back into the intent so initData can read them after recreation
        if (savedInstanceState != null)
            intent.putExtras(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    // Copies all launch extras into the saved state so onCreate can put them back into the intent
    // before initData reads them. Copied first, so the current view and fragment state that super
    // saves replaces any older copy the intent picked up on an earlier recreation.
    override fun onSaveInstanceState(outState: Bundle) {
        val extras = intent.extras
        if (extras != null) {
            outState.putAll(extras)
        }
        super.onSaveInstanceState(outState)
    }

    override fun initData() {
        urlList = intent.getStringArrayListExtra("extra_url_list")
        scrollToIndex = intent.getIntExtra("extra_scroll_to_index", 0)
        selected = intent.getBooleanExtra("extra_selected_mode", false)
        showTitleIndex = intent.getBooleanExtra("extra_show_title_index", false)
        // Reads urlList, so it must run after the assignment above.
        preloadImages()
    }

    // Relies on initData having filled urlList and scrollToIndex first. The default pager setup
    // always runs, and selected mode only adds the thumbnail strip on top of it.
    override fun initViews() {
        applyDefaultMode()
        if (selected)
            applySelectedMode()
    }

    private val imageFragments = ArrayList<Fragment>()


    private fun applyDefaultMode() {
        iv_back.setImageResource(R.drawable.imageselector_icon_back_white)

        StatusBarUtils.setColor(this, resources.getColor(R.color.imageselector_color_70_black), 70)
        cl_title.setBackgroundColor(resources.getColor(R.color.imageselector_color_70_black))
        preview_indicator_recyclerview.visibility = View.GONE
        // Set even when showTitleIndex is false, because that flag only changes the title row's
        // visibility and styling.
        updateIndexTitle(scrollToIndex)
        if (showTitleIndex) {
            ll_title.visibility = View.VISIBLE
            iv_arrow.visibility = View.GONE
            tv_title.textSize = 17f
            tv_title.setTextColor(getColor(R.color.white))

        }
        fl_back.setOnClickListener {
            finish()
        }
        // One fragment per URL in list order, so pager page i, urlList[i] and thumbnail i all
        // refer to the same image.
        for (i in urlList) {
            imageFragments.add(ImagePreviewFragment.newInstance(i))
        }

        view_pager.adapter = CommonPagerAdapter(supportFragmentManager, imageFragments)

        // Jumps without animation before the listener below is attached, so this first move never
        // reaches onPageSelected. The title and the thumbnail for scrollToIndex are set directly
        // instead.
        view_pager.setCurrentItem(scrollToIndex, false)


        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // In default mode the adapter is null, so this test is always true and only the
                // title update has a visible effect. In selected mode it skips the work when this
                // page's thumbnail is already highlighted.
                if (imagePreviewAdapter?.currentSelection != position) {
                    imagePreviewAdapter?.selectPosition(position)
                    preview_indicator_recyclerview.smoothScrollToPosition(position)
                    updateIndexTitle(position)
                }
            }
        })

    }

    private fun preloadImages() {
        for (i in urlList) {
            FrescoHelper.loadBitmap(this, i, null)
        }
    }

    private fun applySelectedMode() {
        preview_indicator_recyclerview.visibility = View.VISIBLE
        // Each URL string becomes a Uri for the thumbnails, with the same order and count as the
        // pager pages.
        val list = urlList.map {
            HImageUtils.uriTransform(it)
        } as MutableList<Uri>
        imagePreviewAdapter = ImagePreviewAdapter(list)
        // Tapping thumbnail i moves the pager there with animation and sets the title here as
        // well.
        imagePreviewAdapter?.setOnItemClickListener(OnItemClickListener { _, _, i ->
            view_pager.setCurrentItem(i, true)
            updateIndexTitle(i)
        })
        preview_indicator_recyclerview.adapter = imagePreviewAdapter
        preview_indicator_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        preview_indicator_recyclerview.setBackgroundColor(resources.getColor(R.color.imageselector_color_70_black))
        // Highlights and scrolls to the starting thumbnail so it matches the page opened in
        // applyDefaultMode.
        imagePreviewAdapter?.selectPosition(scrollToIndex)
        preview_indicator_recyclerview.scrollToPosition(scrollToIndex)
    }

    private fun updateIndexTitle(position: Int) {
        // Turns the zero-based index into a one-based count, so position 0 of 4 images shows "1 /
        // 4".
        tv_title.text = "${position + 1} / ${urlList.size}"
        tv_title.invalidate()
    }

    override fun getLayoutId(): Int {
        return R.layout.imageselector_activity_image_preview
    }

}
