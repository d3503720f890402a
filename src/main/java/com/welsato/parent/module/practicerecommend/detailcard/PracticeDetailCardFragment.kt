/*
 * Shows one practice question as a card drawn by a web template, in one of two modes set by the
 * arguments: online practice, with a show/hide answer toggle and a next/submit button, or
 * correcting, with right and wrong buttons that mark the item. initData reads the bundle built by
 * createInstance. initViews then inflates one of two view stubs, wires the clicks and gets the web
 * view. fetchData loads the template URL and posts the item as JSON with showAnswer/showStatus
 * flags over the bridge. Status changes are written to practiceItem and reported to the host
 * activity with the card index, and render and load results switch the retry states.
 */
package com.welsato.parent.module.practicerecommend.detailcard

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView


import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.widget.LongClickCopyListener
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.bridge.BridgeCallback
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.iconStyle
import com.welsato.parent.module.commonui.alert.alertbase.titleStyle
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.commonui.uibase.util.UIUtils
import com.welsato.parent.module.practicerecommend.putPracticeItem

import org.json.JSONArray
import org.json.JSONObject

class PracticeDetailCardFragment : BaseParentFragment(), View.OnClickListener,
        WebViewClientListener, BridgeCallback {
    /**
     * Set from arguments in initData. Its status is changed by right() and wrong(), it is
     * serialized again on every bridge post, and it is attached to every tracking event.
     */
    private lateinit var practiceItem: Model_Practice.PracticeItem

    //当前题目在列表中的位置
    var index = 0

    private lateinit var webView: HWebView

    // 是否为线上做题模式
    private var isDoingPracticeOnline = true

    /**
     * When true, the next button's text is replaced in online mode.
     */
    private var isLastItem = false

    // 是否展示答案
    var isShowingAnswer = false

    private var showAnswerDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.practicerecommend_fragment_exercise_detail_card

    override fun initViews(view: View) {
        super.initViews(view)
        // initViews relies on initData having run first: it reads this flag and isLastItem, and
        // showDebugInfo reads the lateinit practiceItem, which throws if it is not yet set.
        if (isDoingPracticeOnline) {
            requireView().findViewById<ViewStub>(R.id.view_stub_answer_online).inflate()
            clickListeners(AntiShakeClickListener(this),
                requireView().findViewById(R.id.tv_show_hide_answer),
                requireView().findViewById(R.id.iv_show_hide_answer),
                requireView().findViewById(R.id.fb_next))
            // Syncs the toggle's icon and text with isShowingAnswer, which starts as false.
            updateShowAnswerButton()
            if (isLastItem) {
                requireView().findViewById<FlatButton>(R.id.fb_next)
                    .setText(R.string.practicerecommend_go_correcting_exercise)
            }
        } else {
            requireView().findViewById<ViewStub>(R.id.view_stub_correct_answer).inflate()
            clickListeners(this,
                requireView().findViewById(R.id.bt_wrong),
                requireView().findViewById(R.id.bt_right))
            updateRightWrongButtonStatus()
        }
        initWebView()
        showDebugInfo()
    }

    /**
     * fetchData calls this with an empty message, and it goes to showRetryContent, so the loading
     * state is never shown here. The page then waits for onPageRendered to pick between content
     * and error.
     */
    override fun showRetryLoading(msg: String) {
        super.showRetryContent()
    }

    /**
     * The retry, loading and error states are applied to this container view.
     */
    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<View>(R.id.cl_exercise_detail)
    }

    /**
     * Reload repeats the whole sequence: it loads the template again and posts the data again.
     */
    override fun onReload() {
        fetchData()
    }

    private fun initWebView() {
        // Throws if the holder has no web view. webView must be set here before fetchData uses it.
        webView = requireView().findViewById<HScrollWebViewHolder>(
            R.id.web_holder_practice_detail).webView!!
        webView.webViewCallback = this
    }

    private fun showDebugInfo() {
        // Shows the ids only when both the debug channel and the debug panel switch are on.
        if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext()) && DebugPanelSharedPs.isQuestionIdShow) {
            requireView().findViewById<TextView>(R.id.tv_debug_show_id).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_debug_show_id).setOnLongClickListener(LongClickCopyListener())
            // Uses -1 when the host is not a PracticeDetailCardActivity.
            val id: Long = (activity as? PracticeDetailCardActivity)?.getPracticeId() ?: -1L
            requireView().findViewById<TextView>(R.id.tv_debug_show_id).text = getString(R.string.practicerecommend_debug_info_question_id, id, practiceItem.id)
        }
    }


    override fun initData() {
        super.initData()
        // Bundle.getBoolean returns false for a missing key. The true default therefore applies
        // only when there are no arguments at all.
        isDoingPracticeOnline = arguments?.getBoolean("extra_doing_online") ?: true
        // Throws when arguments are missing. createInstance always sets them.
        practiceItem = arguments!!.getSerializable("extra_practice_item") as Model_Practice.PracticeItem
        index = arguments?.getInt("extra_index") ?: 0
        isLastItem = arguments?.getBoolean("extra_is_last") ?: false
    }

    override fun fetchData() {
        showRetryLoading("")
        // Posts the data right after the load request, with isNewData left at true. The later
        // posts from the buttons pass false.
        webView.loadUrlByBridge(WebViewUrlProvider.getTemplateUrl())
        if (isDoingPracticeOnline) {
            sendDataToJsBridge(isShowingAnswer, false)
        } else {
            // Correcting mode always shows both the answer and the marked status on the card.
            sendDataToJsBridge(true, true)
        }
    }

    override fun onCallAppLoaded() {
    }

    override fun onAppLoadTimeout() {
        super.onAppLoadTimeout()
    }

    override fun onCallNative(type: String, data: String?) {
    }

    override fun onCardRegisterElements(
        checkKey: String,
        elements: JSONArray,
    ) {
        super.onCardRegisterElements(checkKey, elements)
    }

    override fun onClick(view: View) {
        // Reports the click to the instrumentation agent before dispatching by view id.
        ClickAgent.onClick(view)
        val id = view.id
        if (id == R.id.bt_wrong) {
            wrong()
        } else if (id == R.id.bt_right) {
            right()
        } else if (id == R.id.tv_show_hide_answer
            || id == R.id.iv_show_hide_answer) {
            // One toggle serves both the text and the icon. Showing asks for confirmation, while
            // hiding acts at once.
            if (isShowingAnswer) {
                hideAnswer()
            } else {
                showAnswer()
            }
        } else if (id == R.id.fb_next) {
            nextPage()
        }
    }

    /**
     * Builds three styles for the pair of buttons. The chosen button is filled with white text and
     * disabled, and the other is outlined and enabled, so the same choice cannot be made twice.
     * For example, status 2 fills the red wrong button and re-enables right.
     */
    private fun updateRightWrongButtonStatus() {
        val notify = fun() {
            view?.findViewById<FlatButton>(R.id.bt_right)?.isEnabled = true
            view?.findViewById<FlatButton>(R.id.bt_right)?.setTextColor(resources.getColor(R.color.button_color_green_normal))
            view?.findViewById<FlatButton>(R.id.bt_right)?.setBackground(
                resources.getColor(R.color.white),
                resources.getColor(R.color.button_color_green_pressed))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.isEnabled = true
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setTextColor(resources.getColor(R.color.button_color_red_normal))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setBackground(
                resources.getColor(R.color.white),
                resources.getColor(R.color.button_color_red_pressed))
        }
        val notifyRight = fun() {
            view?.findViewById<FlatButton>(R.id.bt_right)?.setTextColor(resources.getColor(R.color.common_white))
            view?.findViewById<FlatButton>(R.id.bt_right)?.setBackground(
                getColor(R.color.button_color_green_normal),
                getColor(R.color.button_color_green_pressed),
                getColor(R.color.button_color_green_normal))
            view?.findViewById<FlatButton>(R.id.bt_right)?.isEnabled = false
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setTextColor(resources.getColor(R.color.button_color_red_normal))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setBackground(
                resources.getColor(R.color.white),
                resources.getColor(R.color.button_color_red_pressed))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.isEnabled = true
        }
        val notifyWrong = fun() {
            view?.findViewById<FlatButton>(R.id.bt_right)?.setTextColor(resources.getColor(R.color.button_color_green_normal))
            view?.findViewById<FlatButton>(R.id.bt_right)?.setBackground(
                resources.getColor(R.color.white),
                resources.getColor(R.color.button_color_green_pressed))
            view?.findViewById<FlatButton>(R.id.bt_right)?.isEnabled = true
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setTextColor(resources.getColor(R.color.common_white))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.setBackground(
                getColor(R.color.button_color_red_normal),
                getColor(R.color.button_color_red_pressed),
                getColor(R.color.button_color_red_normal))
            view?.findViewById<FlatButton>(R.id.bt_wrong)?.isEnabled = false
        }
        // 1=答对，2=答错，其它状态两个按钮均可点
        when (practiceItem.status) {
            0 -> {
                notify()
            }
            1 -> {
                notifyRight()
            }
            2 -> {
                notifyWrong()
            }
            else -> {
                notify()
            }
        }
    }

    private fun updateShowAnswerButton() {
        if (isShowingAnswer) {
            view?.findViewById<ImageView>(R.id.iv_show_hide_answer)?.setImageResource(R.drawable.practicerecommend_icon_show_answer)
            view?.findViewById<TextView>(R.id.tv_show_hide_answer)?.setText(R.string.practicerecommend_hide_answer)
        } else {
            view?.findViewById<ImageView>(R.id.iv_show_hide_answer)?.setImageResource(R.drawable.practicerecommend_icon_hide_answer)
            view?.findViewById<TextView>(R.id.tv_show_hide_answer)?.setText(R.string.practicerecommend_show_answer)
        }
    }

    private fun right() {
        // Reads the status before it is overwritten, so the activity can tell a first mark from a
        // change, such as 1 to 2.
        val isFirstAnswer = practiceItem.status == 0
        practiceItem.status = 1
        // Re-renders the card with the new status, showing both the answer and the status, as an
        // update rather than new data.
        sendDataToJsBridge(true, true, false)
        (activity as? PracticeDetailCardActivity)?.updateItemStatus(index, 1, isFirstAnswer)
        updateRightWrongButtonStatus()
    }

    private fun wrong() {
        val isFirstAnswer = practiceItem.status == 0
        practiceItem.status = 2
        sendDataToJsBridge(true, true, false)
        (activity as? PracticeDetailCardActivity)?.updateItemStatus(index, 2, isFirstAnswer)
        updateRightWrongButtonStatus()
    }

    private fun showAnswer() {
        activity?.let {
            // Only the left action changes anything. Closing the dialog or pressing the right
            // button leaves the answer hidden.
            HAlert.show(it) {
                iconId = R.drawable.basebiz_icon_warning
                titleId = R.string.practicerecommend_show_answer_warning
                buttonLeftId = R.string.practicerecommend_show_answer_check
                buttonRightId = R.string.practicerecommend_show_answer_uncheck
                closeIconShown = true

                titleStyle {
                    textSize = 18
                }
                iconStyle {
                    width = UIUtils.dp2px(it, 40f)
                    height = UIUtils.dp2px(it, 60f)
                    paddingTop = UIUtils.dp2px(it, 10f)
                    paddingBottom = UIUtils.dp2px(it, 10f)
                }

                actionLeft {
                    sendDataToJsBridge(true, false, false)
                    isShowingAnswer = true
                    updateShowAnswerButton()
                    // Status 3 is sent to the activity only when the item is still 0, and only
                    // once, as a first answer. The local practiceItem.status is not changed here.
                    if (practiceItem.status == 0) {
                        (activity as? PracticeDetailCardActivity)?.updateItemStatus(index, 3, true)
                    }
                    logAnswerShift(true)
                }
            }
        }
    }

    /**
     * Hiding needs no confirmation and is logged as a "hide" shift.
     */
    private fun hideAnswer() {
        sendDataToJsBridge(false, false, false)
        isShowingAnswer = false
        updateShowAnswerButton()
        logAnswerShift(false)
    }

    private fun nextPage() {
        (activity as? PracticeDetailCardActivity)?.goNextOrSubmit()
    }

    /**
     * 通知JS页面注入数据
     */
    private fun sendDataToJsBridge(showAnswer: Boolean, showStatus: Boolean, isNewData: Boolean = true) {
        // Serializes the whole item with Gson and then adds the two flags that the template reads.
        val json = JSONObject(GsonUtils.toJson(practiceItem)).apply {
            put("showAnswer", showAnswer)
            put("showStatus", showStatus)
        }
        // Posts to the ExerciseDetail page under the "card.render" name. isNewData tells a first
        // load from an in-place update.
        webView.bridgeMethod.postData(H5Page.ExerciseDetail, json, isNewData, "card.render", false)
    }

    override fun onPageStarted(v: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(v: WebView?, url: String?) {
    }

    /**
     * The template's render result is what finally leaves the loading state: success shows the
     * content and failure shows the error view.
     */
    override fun onPageRendered(success: Boolean) {
        if (success) {
            showRetryContent()
        } else {
            showRetryError("")
        }
    }

    /**
     * Every event tracked through this fragment gets the practice item's fields added to its
     * params.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val params: LogParams = event.params
        params.putPracticeItem(practiceItem)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Load failures show the network error state. The retry from it calls onReload.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        showRetryNetError("")
    }

    /**
     * Request-level errors are handled the same way as received errors.
     */
    override fun onReceivedRequestError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        showRetryNetError("")
    }

    /**
     * Logs whether the answer was shown or hidden, with the result as "show" or "hide".
     */
    private fun logAnswerShift(show: Boolean) {
        EventLogger.log(this, Event.create("question_answer_shift").apply {
            params.put("shift_result", if (show) "show" else "hide")
        })
    }


    companion object {
        /**
         * 线上做题使用
         */
        fun createOnline(practiceItem: Model_Practice.PracticeItem, index: Int, isLast: Boolean): PracticeDetailCardFragment = createInstance(practiceItem, true, index, isLast)

        /**
         * 错题订正使用
         */
        fun createCorrecting(practiceItem: Model_Practice.PracticeItem, index: Int, isLast: Boolean): PracticeDetailCardFragment = createInstance(practiceItem, false, index, isLast)

        /**
         * The bundle keys must match the ones read in initData. index and isLast are only passed
         * through for the activity and the button text.
         */
        private fun createInstance(practiceItem: Model_Practice.PracticeItem, isDoingPracticeOnline: Boolean, index: Int, isLast: Boolean): PracticeDetailCardFragment {
            val fragment = PracticeDetailCardFragment()
            val bundle = Bundle().apply {
                putBoolean("extra_doing_online", isDoingPracticeOnline)
                putSerializable("extra_practice_item", practiceItem)
                putInt("extra_index", index)
                putBoolean("extra_is_last", isLast)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
