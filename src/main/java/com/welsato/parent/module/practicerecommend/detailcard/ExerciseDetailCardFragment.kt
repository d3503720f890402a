/*
 * Shows one practice item as a card rendered in a web view, in one of two modes: an online mode
 * where the answer can be shown, hidden and the learner moves on, or an offline mode where the
 * item is marked right or wrong. The factory methods pack the item, mode, position and last-card
 * flag into arguments, initData reads them back, and initViews inflates the matching view stub,
 * wires its buttons and hooks up the web view. fetchData loads the template page and posts the
 * item as JSON through the bridge. Later changes re-post it without a reload and report the new
 * status to the hosting PracticeDetailCardActivity, while web load errors switch to the
 * network-error retry state.
 */
package com.welsato.parent.module.practicerecommend.detailcard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.basebiz.widget.LongClickCopyListener
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.iconStyle
import com.welsato.parent.module.commonui.alert.alertbase.titleStyle
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.commonui.uibase.util.UIUtils
import com.welsato.parent.module.practicerecommend.putPracticeItem

import kotlinx.android.synthetic.main.practicerecommend_fragment_exercise_detail_card.*

import org.json.JSONObject

/**
 * Implements the web view client and bridge callbacks so that page load errors reach this
 * fragment, and registers itself as the web view callback in initWebView.
 */
class ExerciseDetailCardFragment : BaseParentFragment(), View.OnClickListener,
    WebViewClientListener, JsBridgeCallback {

    /**
     * Assigned in initWebView, which initViews runs before any data is pushed; pushPracticeState
     * called earlier would throw on the uninitialized lateinit.
     */
    private lateinit var webView: HWebView

    /**
     * Read from arguments in initData. Its status is changed in place by the answer handlers and
     * serialized again on every push, so the page always receives the latest status.
     */
    private lateinit var practiceItem: Model_Practice.PracticeItem
    /**
     * Picks which view stub is inflated and which flags fetchData sends.
     */
    private var doingOnline = true

    /**
     * Position of this card in the host activity's list, passed back with every updateItemStatus
     * call.
     */
    private var index: Int = 0
    private var isLast: Boolean = false
    /**
     * Local toggle that starts false for each new instance; it is not stored in the arguments.
     */
    private var showAnswer: Boolean = false

    companion object {
        fun newOnlineInstance(
            item: Model_Practice.PracticeItem,
            index: Int,
            isLast: Boolean
        ): ExerciseDetailCardFragment {
            return newInstance(item, true, index, isLast)
        }

        fun newOfflineInstance(
            item: Model_Practice.PracticeItem,
            index: Int,
            isLast: Boolean
        ): ExerciseDetailCardFragment {
            return newInstance(item, false, index, isLast)
        }

        /**
         * The bundle keys here must match the ones read in initData; the item travels as a
         * Serializable.
         */
        private fun newInstance(
            item: Model_Practice.PracticeItem,
            online: Boolean,
            index: Int,
            isLast: Boolean
        ): ExerciseDetailCardFragment {
            val fragment = ExerciseDetailCardFragment()
            val bundle = Bundle()
            bundle.putBoolean("extra_doing_online", online)
            bundle.putSerializable("extra_practice_item", item)
            bundle.putInt("extra_index", index)
            bundle.putBoolean("extra_is_last", isLast)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        // getBoolean returns false for a missing key, so the true default only applies when there
        // are no arguments at all.
        doingOnline = arguments?.getBoolean("extra_doing_online") ?: true
        // Throws if the fragment was created without arguments, so instances must come from the
        // factory methods.
        practiceItem = arguments!!.getSerializable("extra_practice_item") as Model_Practice.PracticeItem
        index = arguments?.getInt("extra_index") ?: 0
        isLast = arguments?.getBoolean("extra_is_last") ?: false
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Only one stub is inflated, so the views of the other mode stay null; the update methods
        // therefore use safe calls on every button.
        if (doingOnline) {
            view_stub_answer_online.inflate()
            // Online buttons go through AntiShakeClickListener wrapping this fragment, while the
            // offline result buttons call onClick directly.
            clickListeners(AntiShakeClickListener(this), tv_show_hide_answer, iv_show_hide_answer, fb_next)
            updateShowHideButton()
            if (isLast) {
                fb_next.setText(R.string.practicerecommend_go_correcting_exercise)
            }
        } else {
            view_stub_correct_answer.inflate()
            clickListeners(this, bt_wrong, bt_right)
            updateResultButtons()
        }
        initWebView()
        showDebugInfo()
    }

    override fun obtainLoadTargetView(): View? {
        return cl_exercise_detail
    }

    // The loading state is not shown; the content stays visible instead.
    override fun showRetryLoading(msg: String) {
        super.showRetryContent()
    }

    override fun onReload() {
        fetchData()
    }

    override fun fetchData() {
        // Loads the template page, then posts data with reload set. Online mode sends the current
        // showAnswer with status hidden, and offline mode always shows both answer and status.
        showRetryLoading()
        webView.loadUrlByBridge(WebViewUrlProvider.getTemplateUrl())
        if (doingOnline) {
            pushPracticeState(showAnswer, false, true)
        } else {
            pushPracticeState(true, true, true)
        }
    }

    override fun onEnabledChanged(enable: Boolean) {
        if (enable) {
            showRetryContent()
        } else {
            showRetryError("")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_wrong -> onWrongAnswerSelected()
            R.id.bt_right -> onRightAnswerSelected()

            // Showing the answer needs confirmation through an alert, whereas hiding it takes
            // effect at once.
            R.id.tv_show_hide_answer, R.id.iv_show_hide_answer -> {
                if (showAnswer) {
                    hideAnswer()
                } else {
                    showAnswerWarning()
                }
            }

            R.id.fb_next -> onNextClicked()
        }
    }

    private fun updateResultButtons() {
        val rightBtn = bt_right
        val wrongBtn = bt_wrong
        // The chosen result is drawn filled and disabled so it cannot be picked twice, and the
        // other stays outlined and enabled. For example, status 1 gives a filled, disabled right
        // button and an outlined, enabled wrong button.
        when (practiceItem.status) {
            1 -> {//正确
                rightBtn?.setTextColor(resources.getColor(R.color.common_white))
                rightBtn?.setBackground(
                    getColor(R.color.button_color_green_normal),
                    getColor(R.color.button_color_green_pressed),
                    getColor(R.color.button_color_green_normal)
                )
                rightBtn?.isEnabled = false
                wrongBtn?.setTextColor(
                    resources.getColor(R.color.button_color_red_normal))
                wrongBtn?.setBackground(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.button_color_red_pressed)
                )
                wrongBtn?.isEnabled = true
            }

            2 -> {//错误
                rightBtn?.setTextColor(
                    resources.getColor(R.color.button_color_green_normal))
                rightBtn?.setBackground(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.button_color_green_pressed)
                )
                rightBtn?.isEnabled = true
                wrongBtn?.setTextColor(resources.getColor(R.color.common_white))
                wrongBtn?.setBackground(
                    getColor(R.color.button_color_red_normal),
                    getColor(R.color.button_color_red_pressed),
                    getColor(R.color.button_color_red_normal)
                )
                wrongBtn?.isEnabled = false

            }


            else -> {
                // not answered yet
                rightBtn?.isEnabled = true
                rightBtn?.setTextColor(
                    resources.getColor(R.color.button_color_green_normal))
                rightBtn?.setBackground(
                    resources.getColor(R.color.white), resources.getColor(R.color.button_color_green_pressed)
                )
                wrongBtn?.isEnabled = true
                wrongBtn?.setTextColor(
                    resources.getColor(R.color.button_color_red_normal))
                wrongBtn?.setBackground(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.button_color_red_pressed)
                )
            }
        }
    }

    private fun updateShowHideButton() {
        if (showAnswer) {
            iv_show_hide_answer?.setImageResource(R.drawable.practicerecommend_icon_show_answer)
            tv_show_hide_answer?.setText(R.string.practicerecommend_hide_answer)
        } else {
            iv_show_hide_answer?.setImageResource(R.drawable.practicerecommend_icon_hide_answer)
            tv_show_hide_answer?.setText(R.string.practicerecommend_show_answer)
        }
    }

    // Status 0: not answered, 1: right, 2: wrong
    private fun onRightAnswerSelected() {
        // Tells the host whether this is the item's first result. An item already at status 3,
        // whose answer was shown, gives false here.
        val beforeNoAnswer = practiceItem.status == 0
        practiceItem.status = 1
        // Re-renders the page in place with the answer and the new status visible.
        pushPracticeState(true, true, false)
        (activity as? PracticeDetailCardActivity)?.updateItemStatus(
            index,
            1,
            beforeNoAnswer
        )
        updateResultButtons()
    }

    private fun onWrongAnswerSelected() {
        val beforeNoAnswer = practiceItem.status == 0
        practiceItem.status = 2
        // Same flow as the right-answer case, but with status 2.
        pushPracticeState(true, true, false)
        (activity as? PracticeDetailCardActivity)?.updateItemStatus(
            index,
            2,
            beforeNoAnswer
        )
        updateResultButtons()
    }

    private fun showAnswerWarning() {
        activity?.let {
            // The left button confirms showing the answer. Dismissing the alert through the right
            // button or the close icon leaves the state unchanged.
            HAlert.show(it) {
                iconId = R.drawable.basebiz_icon_warning
                titleId = R.string.practicerecommend_show_answer_warning
                buttonLeftId = R.string.practicerecommend_show_answer_check
                buttonRightId = R.string.practicerecommend_show_answer_uncheck
                closeIconShown = true
                titleStyle {
                    gravity = Gravity.CENTER
                }
                iconStyle {
                    width = UIUtils.dp2px(it, 40f)
                    height = UIUtils.dp2px(it, 60f)
                    paddingTop = UIUtils.dp2px(it, 10f)
                    paddingBottom = UIUtils.dp2px(it, 10f)
                }
                actionLeft {
                    pushPracticeState(
                        showAnswer = true,
                        showStatus = false,
                        reload = false
                    )
                    showAnswer = true
                    updateShowHideButton()
                    // An unanswered item is reported with status 3 once its answer is shown
                    if (practiceItem.status == 0) {
                        (activity as? PracticeDetailCardActivity)?.updateItemStatus(
                            index,
                            3,
                            true
                        )
                    }
                    // Logged only after confirmation, so a cancelled alert produces no event.
                    trackAnswerShift(true)
                }
            }
        }
    }

    /**
     * Status is not reported back here, so an item marked 3 keeps that status after its answer is
     * hidden.
     */
    private fun hideAnswer() {
        pushPracticeState(showAnswer = false, showStatus = false, reload = false)
        showAnswer = false
        updateShowHideButton()
        trackAnswerShift(false)
    }

    /**
     * The host decides whether to advance or submit; on the last card the button text announces
     * the correcting step instead.
     */
    private fun onNextClicked() {
        (activity as? PracticeDetailCardActivity)?.goNextOrSubmit()
    }

    /**
     * The parameters shadow the field of the same name. The item is converted to a JSON object
     * through Gson, the two flags are added, and the result is posted to the ExerciseDetail page
     * under "card.render".
     */
    private fun pushPracticeState(showAnswer: Boolean, showStatus: Boolean, reload: Boolean) {
        webView.bridgeMethod.postData(
            H5Page.ExerciseDetail, JSONObject(GsonUtils.toJson(practiceItem)).apply {
                put("showAnswer", showAnswer)
                put("showStatus", showStatus)
            }, reload, "card.render", false
        )
    }

    /**
     * Adds the item's fields to the parameters of every event this fragment handles, including the
     * answer-shift event below.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val params = event.params
        params.putPracticeItem(practiceItem)
    }

    private fun trackAnswerShift(shiftResult: Boolean) {
        // Records whether the answer was shown or hidden.
        EventLogger.log(this@ExerciseDetailCardFragment, Event.create("question_answer_shift").apply {
            params.put("shift_result", if (shiftResult) "show" else "hide")
        })
    }

    /**
     * Page start and finish need no handling; the loading view is already suppressed.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {

    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Both error callbacks lead to the network-error retry state, whose reload runs fetchData
        // again.
        showRetryNetError()
    }

    override fun onReceivedRequestError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        showRetryNetError()
    }

    /**
     * Results sent back from the bridge are ignored.
     */
    override fun onResult(type: String, data: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_fragment_exercise_detail_card
    }

    private fun initWebView() {
        // Throws if the holder did not create a web view. Registering the callback routes page
        // errors to this fragment.
        webView = web_holder_practice_detail.webView!!
        webView.webViewCallback = this
    }

    private fun showDebugInfo() {
        // Shown only on debug-enabled channels with the debug panel flag set. The practice id is
        // -1 when the host is not a PracticeDetailCardActivity, and a long press copies the text.
        if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext()) && DebugPanelSharedPs.isQuestionIdShow) {
            tv_debug_show_id.visibility = View.VISIBLE
            tv_debug_show_id.setOnLongClickListener(LongClickCopyListener())
            val practiceId = (activity as? PracticeDetailCardActivity)?.getPracticeId() ?: -1L
            tv_debug_show_id.text = getString(
                com.welsato.android.h.parent.R.string.practicerecommend_debug_info_question_id,
                practiceId,
                practiceItem.id
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
