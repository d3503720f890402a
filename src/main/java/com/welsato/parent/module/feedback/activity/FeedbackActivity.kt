/*
 * Builds a feedback form: a problem text box with a live character counter, checkable problem tags
 * chosen by the entry point's "from" id, three screenshot slots and a contact field. initData
 * reads the intent extras and picks the tag group from settings, and initViews draws the tags from
 * problemTags. A screenshot pick goes from onClick through selectScreenshot, which stores the slot
 * in screenshotIndex, to the album callback onScreenshotSelected, which hands the image to the
 * presenter and then resets the slot. Submitting checks the input, appends the tag names to the
 * text, logs an event and calls presenter.submit, which answers through onSubmitSuccess or
 * onSubmitFailed.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.TagEntity
import com.welsato.parent.module.feedback.presenter.FeedbackPresenter3
import com.welsato.parent.module.feedback.view.FeedbackView3
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.imageselector.model.ImageResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File

/**
 * Acts as its own FeedbackView3, so the presenter reports submit results back to this activity,
 * and as the click listener for the screenshot slots and their delete buttons.
 */
class FeedbackActivity : BaseMVPParentActivity<FeedbackView3, FeedbackPresenter3>(), View.OnClickListener, FeedbackView3 {

    /**
     * Entry-point id read from the "from" extra; it selects the tag group, is sent with the
     * submission and is mapped to a log label in trackSubmit.
     */
    private var fromType = QrID.NONE.value

    /**
     * When true, a successful submit also opens MyFeedbackChatActivity before this screen
     * finishes.
     */
    private var isFromCommonFeedback = false

    /**
     * Tags of the settings group whose id equals fromType; it stays empty when no group matches,
     * and renderTags then hides the tag section.
     */
    private var problemTags: ArrayList<TagEntity> = arrayListOf()

    /**
     * Slot (0 to 2) waiting for an album result; it is -1 when no pick is pending, and
     * onScreenshotSelected resets it to -1 after each result.
     */
    private var screenshotIndex = -1

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; when the returned value reports
         * isSupported, the guarded method returns at once, handing back the cast result where it
         * has one, and skips its own body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the form without expecting a result; the QrID value travels as the "from" extra
         * that initData reads.
         */
        fun start(context: Context, from: QrID) {
            val isSupport = PatchProxy.proxy(arrayOf(context, from), this,
                    changeQuickRedirect, false, 12460)
            if (isSupport.isSupported) {
                return
            }
            context.startActivity(Intent(context, FeedbackActivity::class.java).apply {
                putExtra("from", from.value)
            })
        }

        /**
         * Always tags the launch as HELP_AND_FEEDBACK; with a request code of 0 or more, the
         * caller gets RESULT_OK from onSubmitSuccess.
         */
        fun startFromHelp(activity: Activity, isFromCommonFeedback: Boolean, requestCode: Int) {
            val isSupport = PatchProxy.proxy(arrayOf(activity, isFromCommonFeedback, requestCode),
                    this, changeQuickRedirect, false, 12461)
            if (isSupport.isSupported) {
                return
            }
            val intent = Intent(activity, FeedbackActivity::class.java).apply {
                putExtra("is_from_common_feedback", isFromCommonFeedback)
                putExtra("from", QrID.HELP_AND_FEEDBACK.value)
            }
            // A negative request code means no result is expected
            if (requestCode < 0) {
                activity.startActivity(intent)
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreatePresenter(): FeedbackPresenter3 = createFeedbackPresenter()

    /**
     * Kept apart from onCreatePresenter so the proxy guard can supply a different presenter.
     */
    fun createFeedbackPresenter(): FeedbackPresenter3 {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12432)
        if (isSupport.isSupported) {
            return isSupport.result as FeedbackPresenter3
        }
        return FeedbackPresenter3()
    }

    override fun initViews() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12433)
        if (isSupport.isSupported) {
            return
        }
        // The base setup runs before the toolbar, counter and tags are wired.
        super.initViews()
        initToolbar()
        // Rewrites the counter after every edit, e.g. 12 characters show "12/200"; the counter
        // does not cap the text, and submitFeedback enforces the limit.
        findViewById<EditText>(R.id.edt_problem).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val isSupport = PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 12462)
                if (isSupport.isSupported) {
                    return
                }
                findViewById<TextView>(R.id.tv_monitor).apply { text = "${s.length}/200" }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Draws whatever problemTags holds at this point; it is filled in initData.
        renderTags()
    }

    override fun getToolbarTitle(): String {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12434)
        if (isSupport.isSupported) {
            return isSupport.result as String
        }
        return getString(R.string.feedback_my_feedback)
    }

    private fun initToolbar() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12435)
        if (isSupport.isSupported) {
            return
        }
        // Lets the toolbar's back control close this activity.
        toolbar?.activateNavigationBack(this)
    }

    override fun initData() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12436)
        if (isSupport.isSupported) {
            return
        }
        super.initData()
        // Without the extra, fromType stays QrID.NONE, which selects the tag group with that id,
        // if any.
        fromType = intent.getIntExtra("from", QrID.NONE.value)
        isFromCommonFeedback = intent.getBooleanExtra("is_from_common_feedback", false)
        // Scans every group without stopping, so if several groups share fromType, the last one
        // wins.
        HSettings.feedbackSetting().feedbackTags.forEach {
            if (it.id == fromType) {
                problemTags = it.tags
            }
        }
    }

    override fun initMenu() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12437)
        if (isSupport.isSupported) {
            return
        }
        toolbar?.apply {
            // The submit item's id is the one onOptionsItemSelected matches.
            addMenuItem(R.id.feedback_menu_submit, getString(R.string.feedback_submit))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isSupport = PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 12438)
        if (isSupport.isSupported) {
            return isSupport.result as Boolean
        }
        // Consumes only the submit item; all other items, such as navigation, go to the base
        // class.
        when (item.itemId) {
            R.id.feedback_menu_submit -> {
                submitFeedback()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSubmitSuccess() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12439)
        if (isSupport.isSupported) {
            return
        }
        showToast(R.string.feedback_submit_success)
        // Opens the chat screen before finishing, so it shows once this form closes.
        if (isFromCommonFeedback) MyFeedbackChatActivity.start(this, 1022)
        // Reports success to a caller that used startFromHelp with a request code.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSubmitFailed() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12440)
        if (isSupport.isSupported) {
            return
        }
        showToast(R.string.feedback_submit_failed)
    }

    private fun submitFeedback() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12441)
        if (isSupport.isSupported) {
            return
        }
        // Tags are read once here and again inside trackSubmit; both reads see the same checked
        // boxes.
        val selectedTags = getSelectedTags()
        var content = findViewById<EditText>(R.id.edt_problem).text.toString()
        // Needs 4..200 characters of text or at least one selected tag
        if (content.length < 4 || content.length > 200) {
            // The text only needs its length checked when no tag is checked: for example, 250
            // characters with no tags is rejected, while 2 characters with one tag passes.
            if (selectedTags.isEmpty()) {
                showToast(getString(R.string.feedback_submit_hint))
                return
            }
        }
        // Adds each tag name after "--", e.g. text "abc" with tags A and B becomes "abc--A--B",
        // and empty text with tag A becomes "--A".
        selectedTags.forEach {
            content = "$content--$it"
        }
        // The log call comes before the request and reads the raw text box, not the combined
        // content.
        trackSubmit()
        // The contact text is sent as typed, even when empty, along with fromType.
        presenter.submit(content, findViewById<EditText>(R.id.edt_contact).text.toString(), fromType)
    }

    override fun onClick(view: View) {
        val isSupport = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 12442)
        if (isSupport.isSupported) {
            return
        }
        // Passes the click to the tracking agent before it is routed.
        ClickAgent.onClick(view)

        // Each frame picks an image for its slot and each delete icon clears it; slots are 0-based
        // in the presenter.
        when (view.id) {
            R.id.fl_screenshot_1 -> selectScreenshot(0)
            R.id.fl_screenshot_2 -> selectScreenshot(1)
            R.id.fl_screenshot_3 -> selectScreenshot(2)
            R.id.iv_delete_screenshot_1 -> removeScreenshot(0)
            R.id.iv_delete_screenshot_2 -> removeScreenshot(1)
            R.id.iv_delete_screenshot_3 -> removeScreenshot(2)
        }
    }

    private fun selectScreenshot(index: Int) {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(index), this,
                changeQuickRedirect, false, 12443)
        if (isSupport.isSupported) {
            return
        }
        // The slot must be stored before the album opens, since the callback only receives the
        // image, not the slot.
        screenshotIndex = index
        openAlbum()
    }

    private fun openAlbum() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12444)
        if (isSupport.isSupported) {
            return
        }
        // Limits the pick to a single album image; the lambda runs only when an image comes back.
        HImageSelector.with(this).album().selectImage().single().select {
            val isSupport = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 12463)
            if (isSupport.isSupported) {
                return@select
            }
            onScreenshotSelected(it)
        }
    }

    private fun onScreenshotSelected(imageResult: ImageResult) {
        val isSupport = PatchProxy.proxy(arrayOf(imageResult), this, changeQuickRedirect, false,
                12445)
        if (isSupport.isSupported) {
            return
        }
        // The presenter gets the slot first; if screenshotIndex is not 0 to 2, no view is updated,
        // but the call still happens.
        presenter.addScreenshot(screenshotIndex, imageResult)
        when (screenshotIndex) {
            0 -> {
                val imageUrl = imageResult.imageUrl
                val sdvScreenshot1 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_1)
                val check = findViewById<ImageView>(R.id.iv_delete_screenshot_1)
                showScreenshot(imageUrl, sdvScreenshot1, check)
            }
            1 -> {
                val imageUrl2 = imageResult.imageUrl
                val sdvScreenshot2 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_2)
                val check2 = findViewById<ImageView>(R.id.iv_delete_screenshot_2)
                showScreenshot(imageUrl2, sdvScreenshot2, check2)
            }
            2 -> {
                val imageUrl3 = imageResult.imageUrl
                val sdvScreenshot3 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_3)
                val check3 = findViewById<ImageView>(R.id.iv_delete_screenshot_3)
                showScreenshot(imageUrl3, sdvScreenshot3, check3)
            }
        }
        // Resets the slot so a later result cannot land in a stale slot.
        screenshotIndex = -1
    }

    private fun removeScreenshot(index: Int) {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 12446)
        if (isSupport.isSupported) {
            return
        }
        // The view is cleared first, and then the presenter drops its copy for the same index.
        when (index) {
            0 -> {
                val sdvScreenshot1 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_1)
                val deleteScreenshot1 = findViewById<ImageView>(R.id.iv_delete_screenshot_1)
                clearScreenshot(sdvScreenshot1, deleteScreenshot1)
            }
            1 -> {
                val sdvScreenshot2 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_2)
                val deleteScreenshot2 = findViewById<ImageView>(R.id.iv_delete_screenshot_2)
                clearScreenshot(sdvScreenshot2, deleteScreenshot2)
            }
            2 -> {
                val sdvScreenshot3 = findViewById<SimpleDraweeView>(R.id.sdv_screenshot_3)
                val deleteScreenshot3 = findViewById<ImageView>(R.id.iv_delete_screenshot_3)
                clearScreenshot(sdvScreenshot3, deleteScreenshot3)
            }
        }
        presenter.removeScreenshot(index)
    }

    private fun showScreenshot(path: String, sdv: SimpleDraweeView, delete: View) {
        val isSupport = PatchProxy.proxy(arrayOf(path, sdv, delete), this, changeQuickRedirect,
                false, 12447)
        if (isSupport.isSupported) {
            return
        }
        // Builds a file Uri from the path, so imageUrl must be a path on the local file system,
        // not a web address.
        sdv.setImageURI(Uri.fromFile(File(path)))
        // Shows the delete icon, which onClick routes to removeScreenshot for this slot.
        delete.visibility = View.VISIBLE
    }

    private fun clearScreenshot(sdv: SimpleDraweeView, delete: View) {
        val isSupport = PatchProxy.proxy(arrayOf(sdv, delete), this, changeQuickRedirect, false,
                12448)
        if (isSupport.isSupported) {
            return
        }
        sdv.setImageURI("")
        // Hides the delete icon, so the slot only accepts a new pick.
        delete.visibility = View.GONE
    }

    private fun renderTags() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12449)
        if (isSupport.isSupported) {
            return
        }
        // No matching group means the label and the tag area are both hidden, and no boxes are
        // created.
        if (problemTags.isEmpty()) {
            findViewById<TextView>(R.id.tv_problem_type).visibility = View.GONE
            findViewById<FlexboxLayout>(R.id.fbl_problem_tags).visibility = View.GONE
            return
        }
        // Clears old children so a second call does not duplicate boxes.
        findViewById<FlexboxLayout>(R.id.fbl_problem_tags).removeAllViews()
        findViewById<FlexboxLayout>(R.id.fbl_problem_tags).apply {
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.CENTER
        }
        problemTags.forEach {
            // Inflated with the flexbox as parent but not attached, so addView below places each
            // box once with the layout params set here.
            val checkBox = LayoutInflater.from(this).inflate(R.layout.feedback_button,
                    findViewById<FlexboxLayout>(R.id.fbl_problem_tags), false) as CheckBox
            checkBox.text = it.name
            // Each box wraps its text and gets 8 dp of right and 12 dp of bottom margin, which
            // spaces the wrapped rows.
            checkBox.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                rightMargin = UIUtils.dp2px(this@FeedbackActivity, 8f)
                bottomMargin = UIUtils.dp2px(this@FeedbackActivity, 12f)
            }
            // The group id is stored on the box, but getSelectedTags reads the visible name.
            checkBox.tag = it.id
            findViewById<FlexboxLayout>(R.id.fbl_problem_tags).addView(checkBox)
        }
    }

    private fun getSelectedTags(): List<String> {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12450)
        if (isSupport.isSupported) {
            return isSupport.result as List<String>
        }
        val result = mutableListOf<String>()
        // Walks the children in order, so names come out in display order; each child is cast to
        // CheckBox, which holds for the boxes renderTags adds.
        for (i in 0 until findViewById<FlexboxLayout>(R.id.fbl_problem_tags).childCount) {
            val cb = findViewById<FlexboxLayout>(R.id.fbl_problem_tags).getChildAt(i) as CheckBox
            if (cb.isChecked) result.add(cb.text.toString())
        }
        return result
    }

    override fun getPageInfo(): PageInfo? {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12451)
        if (isSupport.isSupported) {
            return isSupport.result as PageInfo
        }
        // Created once and kept in curPageInfo, so later calls return the same page info.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("feedback_page")
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int = R.layout.feedback_activity_feedback

    private fun trackSubmit() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12452)
        if (isSupport.isSupported) {
            return
        }
        val selectedTags = getSelectedTags()
        // Builds the log value from the checked names, e.g. A and B give "--A--B" and no tags give
        // "".
        val content = if (selectedTags.isEmpty()) "" else selectedTags.joinToString(prefix = "--",
                separator = "--")
        val questionContent = findViewById<EditText>(R.id.edt_problem).text.toString()

        // Maps the entry-point id to a log label; two ids share "calculation_practice", and any
        // unlisted id logs "".
        val from = when (fromType) {
            QrID.DICTATION_ENGLISH.value -> "english_dict"
            QrID.DICTATION_CHINESE.value -> "chinese_dict"
            QrID.HOMEWORK_CHECK.value -> "homework_check"
            QrID.SINGLE_QUESTION_SEARCH.value -> "single_out"
            QrID.VIDEO_FEEDBACK.value -> "video_teaching"
            QrID.WRONG_ANSWER_PRACTICE.value, QrID.ORAL_CALCULATION_FEEDBACK.value ->
                "calculation_practice"
            QrID.ONLINE_PRACTICE_FEEDBACK.value -> "general_practice"
            else -> ""
        }

        // Sends the label, the tag string and the raw text as one event.
        log("feedback_pool", this,
                "function" to from,
                "question_type" to content,
                "question_content" to questionContent)
    }

    public override fun onCreate(bundle: Bundle?) {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 12456)
        if (isSupport.isSupported) {
            return
        }
        // Trace markers surround the base call, with true before it and false after it; the same
        // pattern repeats in the lifecycle methods below.
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onCreate", false)
    }

    public override fun onResume() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12458)
        if (isSupport.isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onResume", false)
    }

    public override fun onStart() {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12457)
        if (isSupport.isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val isSupport = PatchProxy.proxy(arrayOf<Any?>(hasFocus), this, changeQuickRedirect, false, 12459)
        if (isSupport.isSupported) {
            return
        }
        // Marks the start of the focus change with true before the base call.
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.FeedbackActivity", "onWindowFocusChanged",
                true)
        super.onWindowFocusChanged(hasFocus)
    }
}
