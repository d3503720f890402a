/*
 * Shows a photographed reading page as tappable labels in labelview, plays tapped labels or the
 * whole page in a continuous mode, and offers feedback, settings and dictation entry points.
 * launch puts a save path and a reading id into the intent; initData reads the path, fetchData
 * passes the id to the presenter, and the presenter answers through the TapReadView callbacks such
 * as showPageData, showEmptyState, refreshPage and selectLabelItem. presenter.loaded and
 * presenter.playing are the shared state: when loaded is true, back restores the normal controls
 * and label taps play within the whole page. The tracker is shared with the presenter, and
 * handleTrackEvent stamps the presenter's ids onto every event.
 */
package com.welsato.parent.module.tapread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.photodraweeview.OnScaleChangeListener
import com.welsato.common.image.FrescoHelper
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.basebiz.widget.dialog.FeedbackForInputDialog
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData
import com.welsato.parent.module.basebiz.widget.label.popup.LabelPopupWindow
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionClose
import com.welsato.parent.module.commonui.alert.alertbase.actionDismiss
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView
import com.welsato.parent.module.basebiz.widget.label.render.IHighLight
import com.welsato.parent.module.tapread.dialog.FeedbackDialog
import com.welsato.parent.module.tapread.dialog.SettingDialog
import com.welsato.parent.module.tapread.item.paragraph.ParagraphItem as ParagraphLabelItem
import kotlinx.android.synthetic.main.tapread_activity_tap_record.*

class TapReadActivity : BaseMVPParentActivity<TapReadView, TapReadActivityPresenter>(), View.OnClickListener, OnScaleChangeListener,
    FeedbackForInputDialog.FeedbackListener, LabelView.OnBitmapLoadListener, LabelView.OnLabelItemClickListener,
    LabelView.OnRenderStartListener, TapReadView {

    // Kept as a field so the option callback can clear this dialog's dismiss listener before it
    // switches to the typed-input dialog.
    var feedbackDialog: FeedbackDialog? = null
    // Set only by showPageData, true when the page id is positive; showDictButton and
    // restoreControls reveal the dictation button only while this is true.
    private var dictButtonVisible = false
    // Local image path from the intent, empty when the extra is missing; used as the image URL
    // when page data has none, and passed to FrescoHelper in onDestroy.
    private var savePath = ""
    // The same instance is handed to the presenter in onCreatePresenter, so the activity and
    // presenter log through one tracker.
    var tracker = TapReadTracker(this)

    override fun onCreatePresenter(): TapReadActivityPresenter {
        // In most methods here, PatchProxy.proxy is asked first with the method's own id; when the
        // result isSupported, its value is returned and the body below is skipped.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25368)
        if (result.isSupported) {
            return result.result as TapReadActivityPresenter
        }
        return TapReadActivityPresenter(tracker)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25361).isSupported) {
            return
        }
        // A null intent or a missing extra both give "", which showPageData would then add as the
        // image URL.
        savePath = intent?.getStringExtra("extra_save_path") ?: ""
    }

    private fun isFromCamera(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25346)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null fromPageInfo, or any page name other than camera_launch, gives false.
        return fromPageInfo?.pageName == "camera_launch"
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25337).isSupported) {
            return
        }
        super.initViews()
        setSlideable(false)
        // The activity itself handles label taps, bitmap failure and render start for labelview.
        labelview.onLabelItemClickListener = this
        labelview.onBitmapLoadListener = this
        labelview.onRenderStartListener = this
        // Both button labels come from the tap-read settings rather than string resources.
        fb_consecutive.text = HSettings.tapReadSetting().continuousReadName
        fb_to_dict_page.text = HSettings.tapReadSetting().dictEntranceName
        labelview.setOnScaleChangeListener(this)
        // The first value is 12dp converted to pixels for this screen's density.
        val params = LabelPopupWindow.Params(
            UIUtils.dip2Px(this, 12.0f).toInt(), true,
            R.drawable.tapread_bottomleft,
            R.drawable.tapread_bottomright,
            R.drawable.tapread_topleft,
            R.drawable.tapread_topright,
            gravity = LabelPopupWindow.Gravity.TOP_BOTTOM
        )
        labelview.setPopWindowParams(params)
        setClickListeners()
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25339).isSupported) {
            return
        }
        // ll_top is passed as the view the translucent status bar is applied against.
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, ll_top)
    }

    override fun obtainLoadTargetView(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25336)
        if (result.isSupported) {
            return result.result as View
        }
        return labelview
    }

    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25338).isSupported) {
            return
        }
        super.fetchData()
        // A missing extra gives -1, which is still passed on to the presenter unchanged.
        val readingId = intent.getLongExtra("extra_reading_id", -1L)
        presenter.loadReadingPage(readingId)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25330).isSupported) {
            return
        }
        // Still in front (e.g. screen turned off): keep playback as it is
        if (ActivityManager.getInstance().currentActivity == this) {
            super.onStop()
            return
        }
        // Reached only when another activity is current; togglePlay flips the state, so calling it
        // only while playing always pauses and never starts playback.
        if (presenter.playing) {
            presenter.togglePlay()
        }
        // The popup is hidden only outside continuous mode.
        if (!presenter.loaded) {
            labelview.hidePopup(null)
        }
        super.onStop()
    }

    override fun showPageData(pageData: LabelPageData, pageId: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(pageData, pageId), this, patchRedirect, false, 25357).isSupported) {
            return
        }
        // A positive page id enables the dictation button; zero or a negative id instead gives the
        // continuous-read button brand colors.
        if (pageId > 0L) {
            dictButtonVisible = true
            showDictButton()
        } else {
            dictButtonVisible = false
            highlightConsecutiveButton()
        }
        // Mutates the page data so labelview can show the local photo when the server sent no
        // image URL.
        if (pageData.image.urlList.isEmpty()) {
            pageData.image.urlList.add(savePath)
        }
        labelview.pageData = pageData
        // No labels means nothing to read: the invalid-content dialog opens and a miss is logged.
        // Otherwise a hit is logged only for camera launches, while the detail entry is always
        // logged.
        if (pageData.labelItems.isEmpty()) {
            showContentInvalidDialog()
            tracker.logCheckHit(false)
        } else {
            if (isFromCamera()) {
                tracker.logCheckHit(true)
            }
            tracker.logDetailEnter(pageData)
        }
    }

    override fun showEmptyState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25341).isSupported) {
            return
        }
        hideBottomBar()
    }

    private fun setClickListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25344).isSupported) {
            return
        }
        // The six views share this activity as their listener, and onClick dispatches on the view
        // id.
        clickListeners(this, iv_back, fb_consecutive, tv_feedback, tv_setting, iv_playcontrol, fb_to_dict_page)
    }

    private fun showDictButton() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25348).isSupported) {
            return
        }
        // Only ever shows the button; hideDictButton does the hiding, so a page with id 0 keeps it
        // hidden through restoreControls.
        if (dictButtonVisible) {
            fb_to_dict_page.visibility = View.VISIBLE
        }
    }

    private fun highlightConsecutiveButton() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25365).isSupported) {
            return
        }
        // Normal and pressed background colors, followed by white text.
        fb_consecutive.setBackground(
            ResUtils.color(R.color.brandThemeColor),
            ResUtils.color(R.color.button_color_pressed)
        )
        fb_consecutive.setTextColor(ResUtils.color(R.color.white))
    }

    private fun hideDictButton() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25362).isSupported) {
            return
        }
        fb_to_dict_page.visibility = View.GONE
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, patchRedirect, false, 25359).isSupported) {
            return
        }
        // The click is reported before it is dispatched.
        ClickAgent.onClick(view)
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            // Taps before labelview has rendered do nothing, so continuous reading never starts on
            // an unrendered page.
            R.id.fb_consecutive -> if (labelview.hasRendered) {
                startConsecutiveRead()
            }
            R.id.tv_feedback -> showFeedbackDialog()
            R.id.tv_setting -> showSettingsDialog()
            // refreshPage later swaps the icon to match presenter.playing.
            R.id.iv_playcontrol -> presenter.togglePlay()
            R.id.fb_to_dict_page -> {
                tracker.logDictationClick()
                presenter.openWordSelect(this)
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25349).isSupported) {
            return
        }
        // In continuous mode back returns to the normal controls instead of leaving the page; a
        // second back then leaves only if restoreControls cleared loaded through resetPlayState.
        if (presenter.loaded) {
            restoreControls()
        } else {
            super.onBackPressed()
        }
    }

    override fun refreshPage() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25332).isSupported) {
            return
        }
        // The icon shows the next action: while playing it offers pause, otherwise play.
        if (presenter.playing) {
            iv_playcontrol.setImageResource(R.drawable.tapread_icon_topause)
        } else {
            iv_playcontrol.setImageResource(R.drawable.tapread_icon_toplay)
        }
    }

    private fun hideBottomBar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25366).isSupported) {
            return
        }
        ll_bottom.visibility = View.GONE
        tv_feedback.visibility = View.GONE
        tv_setting.visibility = View.GONE
    }

    private fun startConsecutiveRead() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25351).isSupported) {
            return
        }
        // With no page data the tap is ignored and all controls stay as they are.
        if (labelview.pageData != null) {
            // Normal-mode controls are hidden and the play control shown before the page data is
            // handed to the presenter, which starts the continuous mode.
            fb_consecutive.visibility = View.GONE
            tv_feedback.visibility = View.GONE
            tv_setting.visibility = View.GONE
            hideDictButton()
            iv_playcontrol.visibility = View.VISIBLE
            labelview.hidePopup(null)
            presenter.applyPageData(labelview.pageData)
        }
    }

    private fun restoreControls() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25343).isSupported) {
            return
        }
        // Reverses startConsecutiveRead; the dictation button returns only if dictButtonVisible
        // allows it.
        fb_consecutive.visibility = View.VISIBLE
        tv_feedback.visibility = View.VISIBLE
        tv_setting.visibility = View.VISIBLE
        showDictButton()
        iv_playcontrol.visibility = View.GONE
        presenter.resetPlayState()
        labelview.hidePopup(null)
        // Only items implementing IHighLight lose their highlight, and the invalidate redraws the
        // page without it.
        labelview.pageData?.labelItems?.forEach { (it as? IHighLight)?.exitHighLight() }
        labelview.invalidate()
    }

    override fun selectLabelItem(labelItem: AbsLabelItem) {
        if (PatchProxy.proxy(arrayOf<Any>(labelItem), this, patchRedirect, false, 25363).isSupported) {
            return
        }
        // Called through TapReadView; the redraw is needed so the selection appears at once.
        labelview.showPopup(labelItem)
        labelview.invalidate()
    }

    private fun showSettingsDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25370).isSupported) {
            return
        }
        // Playback is paused while the dialog is open and resumed on dismiss only if it was
        // playing beforehand.
        val isPlaying = presenter.playing
        if (isPlaying) {
            presenter.togglePlay()
        }
        val dialog = SettingDialog(this)
        dialog.setOnDismissListener {
            // When the Chinese translation setting is off after the dialog, any open popup is
            // hidden.
            if (!TapReadSp.isShowChineseTransform) {
                labelview.hidePopup(null)
            }
            if (isPlaying) {
                presenter.togglePlay()
            }
            // Logs the value chosen in the dialog at the moment it closes.
            tracker.logTranslationSetting(dialog.isShowChinese())
        }
        dialog.show()
    }

    private fun showFeedbackDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25355).isSupported) {
            return
        }
        // A page id of 0 gives no feedback dialog; other ids, negative included, pass.
        if (presenter.pageId == 0L) {
            return
        }
        val isPlaying = presenter.playing
        if (isPlaying) {
            presenter.togglePlay()
        }
        // The callback receives the chosen option type and its text.
        feedbackDialog = FeedbackDialog(this) { type, content ->
            // Option 5 asks the user to type the feedback
            if (type == 5) {
                // Clearing the listener stops this dialog's dismissal from resuming playback while
                // the user types; the input dialog resumes it instead.
                feedbackDialog?.setOnDismissListener(null)
                showFeedbackInput(isPlaying)
            } else {
                // A null content is logged as an empty string, and only the option number is
                // reported.
                tracker.logFeedback(content ?: "")
                presenter.reportOption(type)
            }
        }
        feedbackDialog?.setOnDismissListener {
            if (isPlaying) {
                presenter.togglePlay()
            }
        }
        feedbackDialog?.show()
    }

    private fun showFeedbackInput(isPlaying: Boolean) {
        // The flag is passed to the proxy as the byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>(if (isPlaying) 1.toByte() else 0.toByte()), this, patchRedirect, false, 25354).isSupported) {
            return
        }
        // listener(this) routes a valid submission to onValidCommit.
        val dialog = FeedbackForInputDialog(this).listener(this)
        dialog.setOnDismissListener {
            if (isPlaying) {
                presenter.togglePlay()
            }
        }
        dialog.show()
    }

    override fun onValidCommit(content: String) {
        if (PatchProxy.proxy(arrayOf<Any>(content), this, patchRedirect, false, 25352).isSupported) {
            return
        }
        // Typed feedback is both logged and sent as a comment.
        tracker.logFeedback(content)
        presenter.reportComment(content)
    }

    private fun showContentInvalidDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25333).isSupported) {
            return
        }
        // The right button logs check_again and the close icon logs close; any dismissal finishes
        // the activity, so this alert always ends the page.
        HAlert.show(this) {
            titleId = R.string.tapread_no_invalid_content
            messageId = R.string.tapread_no_invalid_hint
            buttonRightId = R.string.tapread_try_again
            closeIconShown = true
            actionRight {
                tracker.logNotHitAction("check_again")
            }
            actionClose {
                tracker.logNotHitAction("close")
            }
            actionDismiss {
                finish()
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25350).isSupported) {
            return
        }
        // The popup is hidden and the presenter released before the cache for savePath is turned
        // off and the base class tears down.
        labelview.hidePopup(null)
        presenter.release()
        FrescoHelper.forbidUseCacheByUrl(savePath)
        super.onDestroy()
    }

    override fun onLabelItemClick(label: AbsLabelItem) {
        if (PatchProxy.proxy(arrayOf<Any>(label), this, patchRedirect, false, 25334).isSupported) {
            return
        }
        // In continuous mode any label plays within the whole page; otherwise only paragraph items
        // play on their own and other label types are ignored.
        if (presenter.loaded) {
            val pageData = labelview.pageData
            if (pageData != null) {
                presenter.playItemInPage(pageData, label)
            }
        } else if (label is ParagraphLabelItem) {
            presenter.playItem(label)
        }
    }

    override fun onScaleEnd(preScale: Float, currentScale: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(preScale, currentScale), this, patchRedirect, false, 25353).isSupported) {
            return
        }
        // Records the scale before and after each finished gesture.
        tracker.logScale(preScale, currentScale)
    }

    override fun onBitmapFailed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25358).isSupported) {
            return
        }
        // A failed image hides the same controls as the empty state.
        hideBottomBar()
    }

    override fun onRenderStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25371).isSupported) {
            return
        }
        // Render start is the point at which the check duration is logged.
        tracker.logCheckDuration()
    }

    override fun getPageInfo(): PageInfo? {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25360)
        if (result.isSupported) {
            return result.result as PageInfo?
        }
        // Created once and cached; photo_from is copied from the previous page as a string only
        // when present.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("point_reading_detail")
            val photoFrom = fromPageInfo?.extras?.get("photo_from")
            if (photoFrom != null) {
                curPageInfo?.addParams("photo_from", photoFrom.toString())
            }
        }
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 25340).isSupported) {
            return
        }
        // The base class handles the event first, then five presenter fields are added to every
        // event that passes through here.
        super.handleTrackEvent(event)
        event.addParams("book_id", presenter.bookId.toString())
        event.addParams("page_no", presenter.pageRealNo.toString())
        event.addParams("page_id", presenter.pageId.toString())
        event.addParams("reading_id", presenter.readingId.toString())
        event.addParams("image_uri", presenter.imageUri)
    }

    override fun onBitmapLoaded() {}

    override fun getLayoutId(): Int {
        return R.layout.tapread_activity_tap_record
    }

    override fun onBack() {}

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, patchRedirect, false, 25331).isSupported) {
            return
        }
        // The super call is bracketed by a start trace (true) and an end trace (false).
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25367).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onResume", false)
    }

    // Only onScaleEnd is used, for tracking; live scale changes are ignored.
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {}

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25335).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (hasFocus) 1.toByte() else 0.toByte()), this, patchRedirect, false, 25364).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.tapread.TapReadActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    // patchRedirect is the shared field passed to every proxy call in this class.
    companion object Launcher {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun launch(context: Context, readingId: Long, savePath: String) {
            if (PatchProxy.proxy(arrayOf<Any>(context, readingId, savePath), this, patchRedirect, false, 25321).isSupported) {
                return
            }
            // The two extras written here are read back by initData and fetchData.
            val intent = Intent(context, TapReadActivity::class.java)
            intent.putExtra("extra_save_path", savePath)
            intent.putExtra("extra_reading_id", readingId)
            context.startActivity(intent)
        }
    }
}
