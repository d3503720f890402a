/*
 * Opens a full-screen image viewer built on ImagesBrowserActivity and adds a download button that
 * saves the current image and then logs an event tagged with four identifiers. launch puts the URL
 * list, the dismiss style and the identifiers into the Intent. onViewsReady first runs the base
 * setup, then copies the identifiers into fields and attaches the button's click handler. The
 * callback from createPreviewCallback shows or hides the button as each image loads, and pull
 * progress fades it. Every method first asks PatchProxy and, when the result reports isSupported,
 * returns without running its own body.
 */
package com.welsato.parent.module.homeworkdetail.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.welsato.android.h.parent.R
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.imagepreview.ImagePreviewCallback
import com.welsato.parent.module.basebiz.imagepreview.ImagesBrowserActivity
import com.welsato.common.ui.widget.roundview.RoundLinearLayout

/**
 * 知识详情大图页面
 */
class KnowledgeImagePreviewActivity :
        ImagesBrowserActivity() {
    /**
     * These four fields are filled from the Intent in initPager and read by the save callback's
     * log call; until onViewsReady runs they hold empty strings.
     */
    var knowledgeVideoId: String = ""
    var knowledgeId = ""
    var homeworkId = ""
    var itemId = ""
    companion object Launcher {

        /**
         * Both launch and initPager use these two keys, while the other extras use literal keys
         * that must be spelled the same on both sides.
         */
        private const val EXTRA_HOMEWORK_ID = "extra_homework_id"

        private const val EXTRA_ITEM_ID = "extra_item_id"

        /**
         * This field is passed to every PatchProxy.proxy call in this class, including the calls
         * inside its listeners and callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Every identifier defaults to an empty string, so a caller that passes none gets a log
         * event with empty values.
         */
        fun launch(
                activity: Activity,
                photoUrls: ArrayList<String>,
                style: PullDownToDismissStyle = PullDownToDismissStyle.Transition,
                knowledgeVideoId: String = "", knowledgeId: String = "",
                homeworkId : String = "",
                itemId : String = ""

        ) {
            if (PatchProxy.proxy(arrayOf(activity, photoUrls, style, knowledgeVideoId, knowledgeId, homeworkId, itemId),
                            this, changeQuickRedirect, false, 21134).isSupported) {
                return
            }
            // An empty URL list returns without starting anything, so the viewer never opens with
            // zero images.
            if (photoUrls.isEmpty()) return
            val intent = Intent(activity, KnowledgeImagePreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_url_list", photoUrls)
            // The style travels as its enum name, so whatever reads extra_style must map the name
            // back to the same enum constants.
            intent.putExtra("extra_style", style.name)
            intent.putExtra("extra_knowledge_video_id", knowledgeVideoId)
            intent.putExtra("extra_knowledge_id", knowledgeId)
            intent.putExtra(EXTRA_HOMEWORK_ID, homeworkId)
            intent.putExtra(EXTRA_ITEM_ID, itemId)
            activity.startActivity(intent)
        }
    }

    /**
     * The base setup runs first, so the views that close() looks up already exist when the click
     * listener is attached.
     */
    override fun onViewsReady() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21141).isSupported) {
            return
        }
        super.onViewsReady()
        initPager()
        close()
    }

    private fun initPager() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21146).isSupported) {
            return
        }
        // If either knowledge extra is missing, the field becomes an empty string.
        knowledgeVideoId = intent.getStringExtra("extra_knowledge_video_id") ?: ""
        knowledgeId = intent.getStringExtra("extra_knowledge_id") ?: ""
        homeworkId = intent.getStringExtra(EXTRA_HOMEWORK_ID)
        itemId = intent.getStringExtra(EXTRA_ITEM_ID)
    }

    private fun close() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21143).isSupported) {
            return
        }
        // The lookup allows null, so a layout without ll_download simply skips the listener
        // instead of throwing.
        findViewById<RoundLinearLayout?>(R.id.ll_download)
                ?.setOnClickListener { view ->
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 21138).isSupported) {
                        return@setOnClickListener
                    }
                    // The click is reported to ClickAgent before the save starts.
                    ClickAgent.onClick(view)
                    saveBitmapToAlbum()
                }
    }

    private fun saveBitmapToAlbum() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21152).isSupported) {
            return
        }
        // If there is no current URL, both the save and the log event are skipped.
        val url = getCurrentUrl() ?: return
        // The log call runs inside the completion lambda, so the event is recorded only when
        // saveFileByUrl invokes that lambda; the lambda's argument is used only in the proxy
        // check.
        HShare.saveFileByUrl(this@KnowledgeImagePreviewActivity, url) {
            if (PatchProxy.proxy(arrayOf(it), this@KnowledgeImagePreviewActivity, changeQuickRedirect, false, 21139).isSupported) {
                return@saveFileByUrl
            }
            log(
                    "knowledge_picture_save",
                    this@KnowledgeImagePreviewActivity,
                    "knowledge_video_id" to knowledgeVideoId,
                    "knowledge_id" to knowledgeId,
                    "homework_id" to homeworkId,
                    "item_id" to itemId)
        }
    }

    override fun createPreviewCallback(): ImagePreviewCallback {
        // When the proxy handles the call, its result is cast to ImagePreviewCallback and returned
        // in place of the object built below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21145)
        if (result.isSupported) {
            return result.result as ImagePreviewCallback
        }
        // The download button is hidden on load start and on load failure, and is made visible
        // again only once the image shows.
        return object : ImagePreviewCallback {
            override fun onImageLoadStart() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21136).isSupported) {
                    return
                }
                findViewById<RoundLinearLayout>(R.id.ll_download).isVisible = false
            }
            override fun onImageLoadFailed() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21137).isSupported) {
                    return
                }
                findViewById<RoundLinearLayout>(R.id.ll_download).isVisible = false
            }
            override fun onImageShown() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21135).isSupported) {
                    return
                }
                findViewById<RoundLinearLayout>(R.id.ll_download).isVisible = true
            }
        }
    }

    /**
     * The fade applies only while the button is visible, which keeps a button hidden by a load
     * failure from being changed here.
     */
    override fun onPullProgress(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 21149).isSupported) {
            return
        }
        super.onPullProgress(progress)
        if (findViewById<RoundLinearLayout>(R.id.ll_download)?.isVisible == true) {
            // The progress value is used unchanged as alpha, so a progress of 0.4 draws the button
            // at 40 percent opacity.
            findViewById<RoundLinearLayout>(R.id.ll_download)?.alpha = progress
        }
    }

    /**
     * This layout must contain ll_download, because the click wiring, the visibility callbacks and
     * the fade all look it up.
     */
    override fun getLayoutId(): Int = R.layout.homeworkdetail_activity_images_browser_knowledge

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 21142).isSupported) {
            return
        }
        // The true and false trace markers bracket the base onCreate so that its duration can be
        // measured.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onCreate", false)
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21150).isSupported) {
            return
        }
        // These markers bracket the base onResume the same way the onCreate markers do.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onResume", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21144).isSupported) {
            return
        }
        // These markers bracket the base onStart in the same way.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(hasFocus), this, changeQuickRedirect, false, 21147).isSupported) {
            return
        }
        // The trace marker is recorded before the base class handles the focus change.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity",
                "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
