/*
 * Shows the result screen after an exercise book's barcode has been submitted, choosing one of
 * five layouts from a page type passed in the launching intent. One of three companion starters
 * builds that intent, maps the caller's page type onto this screen's constants and records how the
 * barcode was obtained. initData reads the extras into fields, then initViews draws the state,
 * wires the three buttons and sends two tracking events; a later login redraws the same state. The
 * photo, message and withdraw buttons each lead elsewhere and then log a click event with the same
 * status, barcode type, login and reward fields as the check event.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.exercisesubmit.submit.CodeScanActivity
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.common.ui.widget.roundview.RoundLinearLayout

class ExerciseSubmitSuccessActivity : BaseParentActivity(), View.OnClickListener {

    /**
     * One of the PAGE_TYPE_ constants, read from the intent in initData; it picks both the layout
     * in updateViewByPageType and the status name sent to tracking.
     */
    private var pageType = 0

    /**
     * ISBN passed by the caller, appended to the rewards link and logged; 0 when the extra is
     * absent.
     */
    private var isbn = 0L

    /**
     * How the barcode was obtained, one of the TYPE_ strings; initData replaces this default with
     * the intent's value, which is sent as the "type" field of both upload events.
     */
    private var barcodeType = "scan_barcode"

    companion object {
        private const val EXTRA_KEY_IS_HAND = "extra_is_hand"
        private const val EXTRA_KEY_ISBN = "extra_isbn"
        private const val EXTRA_KEY_IS_BACK_MAIN = "extra_is_back_main"
        private const val EXTRA_KEY_PAGE_TYPE = "extra_page_type"
        private const val EXTRA_KEY_BARCODE_TYPE = "extra_barcode_type"

        /**
         * Internal page states. Each start method maps the caller's values 1 to 4 onto the first
         * four, and any other caller value, for example 0 or 5, lands on PAGE_TYPE_NO_ANSWER.
         */
        private const val PAGE_TYPE_FULL_ANSWER = 0
        private const val PAGE_TYPE_LACK_ANSWER = 1
        private const val PAGE_TYPE_OFFLINE_BUY = 2
        private const val PAGE_TYPE_OFFLINE_NOT_BUY = 3
        private const val PAGE_TYPE_NO_ANSWER = 4

        private const val TYPE_SCAN_BARCODE = "scan_barcode"
        private const val TYPE_INPUT_BARCODE = "input_barcode"
        private const val TYPE_NO_BARCODE = "no_barcode"

        /**
         * Opens this screen for a barcode that was scanned. pageType uses the caller's numbering,
         * so a caller value of 2 is stored as PAGE_TYPE_LACK_ANSWER (1).
         */
        fun startScanBarcode(
            context: Context,
            isHand: Boolean,
            isbn: Long,
            isBackMain: Boolean,
            pageType: Int
        ) {
            val intent = Intent(context, ExerciseSubmitSuccessActivity::class.java)
            intent.putExtra(EXTRA_KEY_IS_HAND, isHand)
            intent.putExtra(EXTRA_KEY_ISBN, isbn)
            intent.putExtra(EXTRA_KEY_IS_BACK_MAIN, isBackMain)
            // the caller's page type starts at 1, this page's at 0
            intent.putExtra(
                EXTRA_KEY_PAGE_TYPE, when (pageType) {
                    1 -> PAGE_TYPE_FULL_ANSWER
                    2 -> PAGE_TYPE_LACK_ANSWER
                    3 -> PAGE_TYPE_OFFLINE_BUY
                    4 -> PAGE_TYPE_OFFLINE_NOT_BUY
                    else -> PAGE_TYPE_NO_ANSWER
                }
            )
            intent.putExtra(EXTRA_KEY_BARCODE_TYPE, TYPE_SCAN_BARCODE)
            context.startActivity(intent)
        }

        /**
         * Same as startScanBarcode, except that the barcode type extra records a typed-in barcode.
         */
        fun startInputBarcode(
            context: Context,
            isHand: Boolean,
            isbn: Long,
            isBackMain: Boolean,
            pageType: Int
        ) {
            val intent = Intent(context, ExerciseSubmitSuccessActivity::class.java)
            intent.putExtra(EXTRA_KEY_IS_HAND, isHand)
            intent.putExtra(EXTRA_KEY_ISBN, isbn)
            intent.putExtra(EXTRA_KEY_IS_BACK_MAIN, isBackMain)
            intent.putExtra(
                EXTRA_KEY_PAGE_TYPE, when (pageType) {
                    1 -> PAGE_TYPE_FULL_ANSWER
                    2 -> PAGE_TYPE_LACK_ANSWER
                    3 -> PAGE_TYPE_OFFLINE_BUY
                    4 -> PAGE_TYPE_OFFLINE_NOT_BUY
                    else -> PAGE_TYPE_NO_ANSWER
                }
            )
            intent.putExtra(EXTRA_KEY_BARCODE_TYPE, TYPE_INPUT_BARCODE)
            context.startActivity(intent)
        }

        /**
         * Same as startScanBarcode, except that the barcode type extra records that no barcode was
         * given.
         */
        fun startNoBarcode(
            context: Context,
            isHand: Boolean,
            isbn: Long,
            isBackMain: Boolean,
            pageType: Int
        ) {
            val intent = Intent(context, ExerciseSubmitSuccessActivity::class.java)
            intent.putExtra(EXTRA_KEY_IS_HAND, isHand)
            intent.putExtra(EXTRA_KEY_ISBN, isbn)
            intent.putExtra(EXTRA_KEY_IS_BACK_MAIN, isBackMain)
            intent.putExtra(
                EXTRA_KEY_PAGE_TYPE, when (pageType) {
                    1 -> PAGE_TYPE_FULL_ANSWER
                    2 -> PAGE_TYPE_LACK_ANSWER
                    3 -> PAGE_TYPE_OFFLINE_BUY
                    4 -> PAGE_TYPE_OFFLINE_NOT_BUY
                    else -> PAGE_TYPE_NO_ANSWER
                }
            )
            intent.putExtra(EXTRA_KEY_BARCODE_TYPE, TYPE_NO_BARCODE)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.exercisesubmit_activity_exercise_submit_success
    }

    override fun initData() {
        super.initData()
        // A missing page type falls back to 0, which is PAGE_TYPE_FULL_ANSWER, not the no-answer
        // state.
        pageType = intent.getIntExtra(EXTRA_KEY_PAGE_TYPE, 0)
        isbn = intent.getLongExtra(EXTRA_KEY_ISBN, 0L)
        // Must run before initViews, because the tracking calls there send barcodeType and isbn.
        barcodeType = intent.getStringExtra(EXTRA_KEY_BARCODE_TYPE)
    }

    override fun initViews() {
        super.initViews()
        val toolbar = toolbar
        if (toolbar != null) {
            // The toolbar back arrow goes through onBackPressed, so it follows the same
            // return-to-home rule as the system back key.
            toolbar.activateNavigationBack(object : CommonToolbar.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }
        setSlideable(false)
        // Both the state drawing and the click wiring look views up by id, so they rely on the
        // layout from getLayoutId being inflated already.
        updateViewByPageType()
        setClickListeners()
        // Both events are logged once each time the screen is created, after the view state has
        // been chosen.
        trackIsbnUpload()
        trackUploadCheck()
    }

    /**
     * Login is started from the message button. When it completes, the state is redrawn with the
     * new login status, which swaps the message button for the photo button in the states that
     * depend on login.
     */
    override fun onLogin() {
        super.onLogin()
        updateViewByPageType()
        showToast(getString(R.string.exercisesubmit_open_notifi_success))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_message -> onMessageClick()
            R.id.btn_photo -> onPhotoClick()
            R.id.btn_withdraw -> onWithdrawClick()
            else -> {
            }
        }
    }

    /**
     * Starts login, whose result arrives in onLogin. The click is tracked right away, so its
     * login_status is still the value from before login.
     */
    private fun onMessageClick() {
        log("upload_get_message_notice", this)
        load(ILoginService::class.java).login(this)
        trackUploadClick()
    }

    /**
     * A full-answer book goes back to page photo search with FLAG_ACTIVITY_CLEAR_TOP; every other
     * state reopens the barcode scanner for another book.
     */
    private fun onPhotoClick() {
        if (pageType == PAGE_TYPE_FULL_ANSWER) {
            load(IHomeworkSubmitService::class.java).startTakePhotoUIForPageSearch(
                this,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        } else {
            CodeScanActivity.launch(this, -1, 0)
        }
        trackUploadClick()
    }

    private fun onWithdrawClick() {
        // The rewards page opens only when a link is configured; for link "L" and isbn 42 the page
        // opened is "L?isbn=42". The click is tracked even when nothing opens.
        if (HSettings.uploadBooksConfigSetting().rewardsLinkUrl.isNotEmpty()) {
            val url = "${HSettings.uploadBooksConfigSetting().rewardsLinkUrl}?isbn=$isbn"
            load(WebViewService::class.java).startWebActivity(
                this,
                url,
                null
            )
        }
        trackUploadClick()
    }

    private fun setClickListeners() {
        // Only these three ids get this activity as their click listener, and onClick ignores any
        // other id.
        val idArr = arrayOf(R.id.btn_photo, R.id.btn_message, R.id.btn_withdraw)
        val viewArr = idArr.map { findViewById<View>(it) }.toTypedArray()
        clickListeners(this, *viewArr)
    }

    private fun updateViewByPageType() {
        // Login status is read fresh on every call, so the call from onLogin sees the new status.
        val isLogin = load(ILoginService::class.java).isLogin(this)
        when (pageType) {
            PAGE_TYPE_FULL_ANSWER -> showFullAnswerState()
            PAGE_TYPE_LACK_ANSWER -> showLackAnswerState(isLogin)
            PAGE_TYPE_OFFLINE_BUY -> showOfflineState(isLogin)
            // Both the offline-not-bought and the no-answer states use the rewards layout; only
            // offline-not-bought can show the withdraw card.
            PAGE_TYPE_OFFLINE_NOT_BUY -> showRewardState(isLogin, true)
            else -> showRewardState(isLogin, false)
        }
    }

    // 展示 全答案 状态
    private fun showFullAnswerState() {
        // The full-answer state does not depend on login: the message button is hidden, and the
        // photo button, labelled for another photo, is always shown.
        findViewById<ImageView>(R.id.iv_icon)
            .setImageResource(R.drawable.exercisesubmit_icon_success)
        findViewById<TextView>(R.id.tv_title)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_title_full_answer)
        findViewById<FlatButton>(R.id.btn_photo)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_btn_photo)
        findViewById<TextView>(R.id.tv_subtitle)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_subtitle_photo_again)
        findViewById<FlatButton>(R.id.btn_message).visibility = View.GONE
        findViewById<FlatButton>(R.id.btn_photo).visibility = View.VISIBLE
        findViewById<RoundLinearLayout>(R.id.cv_photo).visibility = View.VISIBLE
    }

    // 展示 缺答案 状态
    private fun showLackAnswerState(isLogin: Boolean) {
        // Passing isLogin places the hint's margin on the photo button when logged in and on the
        // message button otherwise, matching whichever of the two is made visible below.
        showNotifiHint(isLogin)
        findViewById<ImageView>(R.id.iv_icon)
            .setImageResource(R.drawable.exercisesubmit_icon_waitting)
        findViewById<TextView>(R.id.tv_title)
            .text = NCAppContext.getAppContext()
            .getString(R.string.exercisesubmit_title_lack_answer)
        findViewById<FlatButton>(R.id.btn_photo)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_btn_upload)
        findViewById<TextView>(R.id.tv_subtitle)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_subtitle_upload_again)
        // The message and photo buttons exclude each other: before login only the message button
        // shows, and after login only the photo button and the subtitle show.
        findViewById<FlatButton>(R.id.btn_message).visibility =
            if (!isLogin) View.VISIBLE else View.GONE
        findViewById<FlatButton>(R.id.btn_photo).visibility =
            if (isLogin) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_subtitle).visibility =
            if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Makes the notification hint visible and gives a fixed top margin to the button that will be
     * shown: the photo button when the message button is hidden, which is when the user is logged
     * in. The margin is written into the button's existing layout params, which must be
     * MarginLayoutParams for the cast to succeed.
     */
    private fun showNotifiHint(isMessageBtnHide: Boolean) {
        val targetView =
            if (isMessageBtnHide) findViewById<FlatButton>(R.id.btn_photo)
            else findViewById<FlatButton>(R.id.btn_message)
        val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
        findViewById<TextView>(R.id.tv_notifi_hint).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_notifi_hint).text =
            NCAppContext.getAppContext()
                .getString(R.string.exercisesubmit_exe_submit_hint_txt)
        lp.topMargin =
            NCAppContext.getAppContext().resources.getDimensionPixelSize(
                R.dimen.exercisesubmit_message_or_takephoto_ab_margin_top
            )
    }

    // 展示 离线 状态
    private fun showOfflineState(isLogin: Boolean) {
        // Follows the same flow as the lack-answer state and differs only in the title text.
        showNotifiHint(isLogin)
        findViewById<ImageView>(R.id.iv_icon)
            .setImageResource(R.drawable.exercisesubmit_icon_waitting)
        findViewById<TextView>(R.id.tv_title)
            .text = NCAppContext.getAppContext()
            .getString(R.string.exercisesubmit_title_offline)
        findViewById<FlatButton>(R.id.btn_photo)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_btn_upload)
        findViewById<TextView>(R.id.tv_subtitle)
            .text =
            NCAppContext.getAppContext().getString(R.string.exercisesubmit_subtitle_upload_again)
        findViewById<FlatButton>(R.id.btn_message).visibility =
            if (!isLogin) View.VISIBLE else View.GONE
        findViewById<FlatButton>(R.id.btn_photo).visibility =
            if (isLogin) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_subtitle).visibility =
            if (isLogin) View.VISIBLE else View.GONE
    }

    // 展示 线下书 状态
    private fun showRewardState(isLogin: Boolean, isOfflineNotBuy: Boolean) {
        // The photo button and subtitle are always hidden here; the message button shows only
        // before login.
        findViewById<ImageView>(R.id.iv_icon)
            .setImageResource(R.drawable.exercisesubmit_icon_success)
        findViewById<TextView>(R.id.tv_title)
            .text = NCAppContext.getAppContext()
            .getString(R.string.exercisesubmit_title_reward_list)
        findViewById<FlatButton>(R.id.btn_message).visibility =
            if (!isLogin) View.VISIBLE else View.GONE
        findViewById<FlatButton>(R.id.btn_photo).visibility = View.GONE
        findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        // The withdraw card needs all three conditions: logged in, a non-empty rewards link and
        // the offline-not-bought state. The no-answer state, for example, never shows it.
        findViewById<RoundLinearLayout>(R.id.cv_reward).visibility =
            if (isLogin
                && HSettings.uploadBooksConfigSetting()
                    .rewardsLinkUrl.isNotEmpty()
                && isOfflineNotBuy
            ) View.VISIBLE else View.GONE
        // The card texts come from the same settings object and are set even while the card is
        // hidden.
        findViewById<TextView>(R.id.tv_title_withdraw).text =
            HSettings.uploadBooksConfigSetting().rewardsTitle
        findViewById<TextView>(R.id.tv_message_withdraw).text =
            HSettings.uploadBooksConfigSetting().rewardsInfo
    }

    override fun onBackPressed() {
        // Returning to the main screen is the default when the extra is missing; only an explicit
        // false just closes this screen.
        if (intent.getBooleanExtra(EXTRA_KEY_IS_BACK_MAIN, true)) {
            load(IHomeService::class.java).toMainActivity(this, "home")
        } else {
            finish()
        }
    }

    private fun trackIsbnUpload() {
        // Picks the upload_type value from the hand extra, which defaults to false and so to
        // "photo".
        val type = if (intent.getBooleanExtra(EXTRA_KEY_IS_HAND, false)) "maunal" else "photo"
        log(
            "isbn_upload",
            this,
            Pair("isbn", isbn.toString()),
            Pair("upload_type", type)
        )
    }

    /**
     * Fired once from initViews. The reward field reports whether a rewards link is configured,
     * not whether the card is shown.
     */
    private fun trackUploadCheck() {
        log(
            "upload_isbn_check",
            this,
            Pair("status", getStatusName()),
            Pair("type", barcodeType),
            Pair("login_status", getLoginStatus()),
            Pair("reward",
                if (HSettings.uploadBooksConfigSetting().rewardsLinkUrl.isNotEmpty()) "yes" else "no")
        )
    }

    /**
     * Sends the same fields as the check event, but read at click time, so login status and reward
     * reflect the moment of the click.
     */
    private fun trackUploadClick() {
        log(
            "upload_isbn_click",
            this,
            Pair("status", getStatusName()),
            Pair("type", barcodeType),
            Pair("login_status", getLoginStatus()),
            Pair("reward",
                if (HSettings.uploadBooksConfigSetting().rewardsLinkUrl.isNotEmpty()) "yes" else "no")
        )
    }

    /**
     * PAGE_TYPE_NO_ANSWER and any unknown value report an empty status.
     */
    private fun getStatusName(): String {
        return when (pageType) {
            PAGE_TYPE_FULL_ANSWER -> "full_answer"
            PAGE_TYPE_LACK_ANSWER -> "lack_answer"
            PAGE_TYPE_OFFLINE_BUY -> "offline_buy"
            PAGE_TYPE_OFFLINE_NOT_BUY -> "offline_not_buy"
            else -> ""
        }
    }

    private fun getLoginStatus(): String {
        // Reports login as the string "1" or "0".
        return (if (load(ILoginService::class.java).isLogin(this)) 1 else 0).toString()
    }

}
