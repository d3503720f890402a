/*
 * Hosts the image-picking screen. It reads a Config from the launch intent, colours the status and
 * navigation bars by theme, and embeds AlbumFragment in fl_content. Selection, cancel and close
 * all finish the activity. Only a selection also returns the ImageResult as RESULT_OK under
 * "selected_result". Callers learn the outcome through onActivityResult, or through the static
 * imageSelectorCallback set by startUI, which is cleared after each notification. Launch extras
 * are copied into the saved state and back so the config survives recreation.
 */
package com.welsato.parent.module.imageselector.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.common.ui.base.activity.BaseActivity
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.IImageSelectorCallback
import com.welsato.parent.module.imageselector.Theme
import com.welsato.parent.module.imageselector.model.ImageResult
import com.cyrerio.uikit.statusbar.QuickStatusBar

/**
 * 选择图片的页面
 */
class ImageSelectorActivity : BaseActivity(), IImageSelectorCallback {
    override fun getLayoutId(): Int {
        return R.layout.imageselector_activity_image_selector
    }

    /**
     * This default is replaced in initData, and initViews reads the replacement.
     */
    private var config: Config = Config()

    override fun initData() {
        config = intent.getParcelableExtra(EXTRA_CONFIG)
    }

    override fun initViews() {
        val bundle = Bundle()
        // 状态栏
        if (config.theme == Theme.LIGHT) {
            QuickStatusBar.quickWhiteStatusWithLightMode(this)
            QuickStatusBar.quickNavigationBarColor(this, Color.WHITE)
        } else {
            QuickStatusBar.quickStatusBarColor(this, Color.BLACK)
            QuickStatusBar.quickNavigationBarColor(this, Color.BLACK)
        }
        // The fragment gets the config under the literal key "extra_config", which is not the
        // intent key EXTRA_CONFIG.
        bundle.putParcelable("extra_config", config)
        fragment {
            contentId = R.id.fl_content
            fragmentName = AlbumFragment::class.java.name
            this.bundle = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restore the launch extras saved in onSaveInstanceState
        savedInstanceState?.let {
            // This runs before super.onCreate, so the saved extras, including EXTRA_CONFIG, are
            // back in the intent before the base class's creation work begins.
            intent.putExtras(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.extras?.let {
            // Copies every launch extra, config included, so onCreate can put them back after
            // recreation.
            outState.putAll(it)
        }
    }

    override fun onImageSelect(imageResult: ImageResult) {
        // setResult
        val result = Intent()
        result.putExtra("selected_result", imageResult)
        setResult(Activity.RESULT_OK, result)
        // The activity result is set first, then the static callback is told. Clearing the
        // callback keeps the caller's object from being held or notified again.
        imageSelectorCallback?.onImageSelect(imageResult)
        imageSelectorCallback = null
        // finish
        finish()
    }

    override fun onImageSelectCancel() {
        imageSelectorCallback?.onImageSelectCancel()
        imageSelectorCallback = null
        // finish
        finish()
    }

    override fun onImageSelectClose() {
        // A close is reported to the callback as a cancel. No result is set, so the caller sees
        // Android's default cancelled result.
        imageSelectorCallback?.onImageSelectCancel()
        imageSelectorCallback = null
        // finish
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling finishes the activity, and then the callback is told about the
        // cancel.
        imageSelectorCallback?.onImageSelectCancel()
        imageSelectorCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        // Passes results to whichever fragment currently fills fl_content, such as AlbumFragment.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    interface ImageSelectorCallback {
        fun onImageSelect(imageResult: ImageResult)
        fun onImageSelectCancel()
    }

    companion object {
        const val EXTRA_CONFIG = "EXTRA_CONFIG"
        /**
         * This static field is shared by all instances and is set only by startUI.
         */
        @JvmField
        var imageSelectorCallback: ImageSelectorCallback? = null

        /**
         * 展示图片选择UI
         */
        fun startUI(activity: Activity, config: Config, callback: ImageSelectorCallback) {
            val intent = Intent(activity, ImageSelectorActivity::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            imageSelectorCallback = callback
            // The caller's onActivityResult receives this screen's result with request code 10.
            activity.startActivityForResult(intent, 10)
        }

        /**
         * Builds the same launch intent without registering a callback, for callers that rely only
         * on onActivityResult.
         */
        fun intent(activity: Activity, config: Config): Intent {
            val intent = Intent(activity, ImageSelectorActivity::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            return intent
        }
    }
}
