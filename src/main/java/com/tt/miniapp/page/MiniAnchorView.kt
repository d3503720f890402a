/*
 * Shows a floating button that turns the anchor service's configuration for the running mini app
 * into an add, replace or remove action. updateAnchor installs the click handler and the style. A
 * click may first show a consent dialog, whose answer is stored per user, and then handleAction
 * picks a path from the config's action. On the share path, requestShareInfo hides the title bar's
 * right view and the button, captures and saves a screenshot off the main thread, and logs the
 * action through addAnchor. On success addAnchor reports the event, disables swipe-back and asks
 * the launch scheduler to finish the app. setAppContext must run before updateAnchor,
 * onPageChanged or any click.
 */
package com.tt.miniapp.page

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bytedance.bdp.app.miniapp.bdpservice.anchor.BdpAnchorConfig
import com.bytedance.bdp.app.miniapp.bdpservice.anchor.BdpAnchorService
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.bytedance.bdp.appbase.util.ResUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.welsato.android.h.parent.R
import com.tt.miniapp.business.ui.BdpTitleBarService
import com.tt.miniapp.container.ContainerExitHelper
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.prefs.AuthPrefs
import com.tt.miniapp.manager.MiniAppManagerInitializer
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.view.swipeback.SwipeBackState
import com.tt.miniapphost.bridge.AnalyticsLogger
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.option.share.ShareInfoModel

import org.json.JSONException
import org.json.JSONObject

class MiniAnchorView : AppCompatButton {
    /**
     * Set only through setAppContext; most methods read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppContext: BdpAppContext

    /**
     * Builds the default add-style button, which updateButtonStyle later restyles from the config.
     * It starts INVISIBLE rather than GONE, so it keeps its layout space until updateAnchor
     * decides.
     */
    constructor(context: Context): super(context) {
        id = R.id.microapp_m_anchor_btn
        setBackgroundResource(R.drawable.microapp_m_anchor_btn_shape)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.microapp_m_anchor_btn_add_icon,0,0,0)
        setCompoundDrawablePadding(dpToPx(4))
        gravity = Gravity.CENTER
        elevation = dpToPx(12).toFloat()
        setPadding(dpToPx(24),0, dpToPx(24), 0)
        setSingleLine(true)
        // Clearing the state list animator keeps press states from animating the elevation set
        // above.
        stateListAnimator = null
        text = resources.getString(R.string.microapp_m_anchor_add)
        isAllCaps = false
        setTextColor(ResUtils.getColor(R.color.microapp_m_white))
        textSize = 15f
        BdpPool.execute(PreloadTask(this))
        visibility = View.INVISIBLE
    }

    /**
     * Same setup as the one-argument constructor, used for XML inflation; the explicit settings
     * below override id, background, padding and text style that attrs may have set.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        id = R.id.microapp_m_anchor_btn
        setBackgroundResource(R.drawable.microapp_m_anchor_btn_shape)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.microapp_m_anchor_btn_add_icon,0,0,0)
        setCompoundDrawablePadding(dpToPx(4))
        gravity = Gravity.CENTER
        elevation = dpToPx(12).toFloat()
        setPadding(dpToPx(24),0, dpToPx(24), 0)
        setSingleLine(true)
        stateListAnimator = null
        text = resources.getString(R.string.microapp_m_anchor_add)
        isAllCaps = false
        setTextColor(ResUtils.getColor(R.color.microapp_m_white))
        textSize = 15f
        BdpPool.execute(PreloadTask(this))
        visibility = View.INVISIBLE
    }

    fun setAppContext(appContext: BdpAppContext) {
        mAppContext = appContext
    }

    /**
     * Hides the button when there is no app info, scheme info or anchor config; otherwise installs
     * the click handler and applies margin, background, label and icon. Calling it again replaces
     * the listener with one bound to the newly fetched config.
     */
    fun updateAnchor() {
        if (mAppContext.appInfo == null || mAppContext.appInfo.schemeInfo == null) {
            visibility = View.INVISIBLE
            return
        }
        val anchorService = BdpManager.getInst().getService(BdpAnchorService::class.java)
        val anchorConfig = anchorService.getAnchorConfig(mAppContext)
        if (anchorConfig == null) {
            visibility = View.INVISIBLE
            return
        }
        // The listener captures anchorConfig as fetched in this call, so a later config change
        // takes effect only after another updateAnchor.
        setOnClickListener {
            val agreeAuthorizeSp = AuthPrefs.getPreferences(context, "liveAuthorize")
            val userId = mAppContext.getService(UserInfoManager::class.java).hostClientUserInfo.userId
            val activity = mAppContext.currentActivity
            // The consent dialog appears only with a current activity, a config that asks for it
            // and no stored agreement for this user id in the "liveAuthorize" prefs, so each host
            // user is asked until they confirm once; otherwise the action runs at once.
            if (activity != null && anchorConfig.needShowAuthDialog() && !agreeAuthorizeSp.getBoolean(userId, false)) {
                // Both are asserted non-null, so a config that requires the dialog without
                // supplying them throws NullPointerException here.
                val dialogText = anchorConfig.authDialogText!!
                val popupWindowListener = anchorConfig.popupWindowListener!!
                val trackInfo = HashMap<String, String>()
                // A null app id is stored as an empty string, so the tracking map holds only
                // non-null values.
                trackInfo["app_id"] = mAppContext.appInfo.appId ?: ""
                popupWindowListener.onShow(trackInfo)

                val dialog = Dialog(activity, R.style.microapp_m_DialogTheme)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.microapp_m_shortcut_dialog, null)
                dialog.setContentView(dialogView)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)

                // The body is prePlainText, then a tappable link, then postPlainText; only the
                // link part carries the click and color spans, each covering it from 0 to its full
                // length.
                val linkText = SpannableString(dialogText["linkText"])
                val linkClickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Opens linkAddr in the host web view, using linkText as the title.
                        BdpManager.getInst().getService(BdpRouterService::class.java).jumpToWebView(context, dialogText["linkAddr"], dialogText["linkText"], false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
                // Color.parseColor throws for a missing or unparsable linkColor, which aborts the
                // click before the dialog shows.
                val textColorSpan = ForegroundColorSpan(Color.parseColor(dialogText["linkColor"]))
                linkText.setSpan(linkClickSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                linkText.setSpan(textColorSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val content = SpannableStringBuilder().apply {
                    append(dialogText["prePlainText"])
                    append(linkText)
                    append(dialogText["postPlainText"])
                }

                val contentTv = dialogView.findViewById<TextView>(R.id.microapp_m_tv_content)
                // Gravity comes from the config as a decimal integer string; a missing key throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                contentTv.gravity = dialogText["gravity"]!!.toInt()
                // Without LinkMovementMethod the ClickableSpan never receives taps.
                contentTv.movementMethod = LinkMovementMethod.getInstance()
                contentTv.text = content
                contentTv.setTextColor(Color.parseColor("#BF161823"))
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                val titleTv = dialogView.findViewById<View>(R.id.microapp_m_tv_title)
                // The reused layout's title view is hidden because this dialog has body text only.
                titleTv.visibility = View.GONE

                val cancelText = AnimationUtils2.getString(R.string.microapp_m_agreement_dialog_cancel)
                val cancelBtn = dialogView.findViewById<TextView>(R.id.microapp_m_tv_cancel)
                cancelBtn.text = cancelText
                cancelBtn.setTextColor(Color.parseColor("#BF161823"))
                cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // Cancel stores nothing, so the same user sees the dialog again on the next click.
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                    popupWindowListener.onCancel(trackInfo)
                }

                val confirmText = AnimationUtils2.getString(R.string.microapp_m_agreement_dialog_confirm)
                val confirmBtn = dialogView.findViewById<TextView>(R.id.microapp_m_tv_confirm)
                confirmBtn.text = confirmText
                confirmBtn.paint.isFakeBoldText = true
                confirmBtn.setTextColor(Color.parseColor("#161823"))
                confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // The dialog is dismissed and consent is persisted with an asynchronous apply()
                // before the listener is told and the action runs.
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    agreeAuthorizeSp.edit().putBoolean(userId, true).apply()
                    popupWindowListener.onConfirm(trackInfo)
                    handleAction(anchorConfig)
                }
                dialog.show()
            }else{
                handleAction(anchorConfig)
            }
        }
        updateButtonStyle(anchorConfig)

    }

    /**
     * Dispatches on anchorConfig.action. "REPLACE" asks for confirmation in a host modal and then
     * requests share info. "ADD" requests share info directly. The last branch calls addAnchor
     * without share info and hides the button only when that returns true.
     */
    fun handleAction(anchorConfig : BdpAnchorConfig) {
        if ("REPLACE" == anchorConfig.action) {
            val curActivity = mAppContext.currentActivity
            // With no current activity, the REPLACE path shows nothing and does nothing.
            if (curActivity != null) {
                val config = BdpModalConfig.Builder()
                    .setParams("")
                    .setTitle("")
                    .setContent(anchorConfig.replaceTitle)
                    .showCancel(true)
                    .setCancelText(AnimationUtils2.getString(R.string.microapp_m_permission_cancel))
                    .setCancelColor("")
                    .setConfirmText(AnimationUtils2.getString(R.string.microapp_m_anchor_add))
                    .setConfirmColor("")
                    .build()

                val service = BdpManager.getInst().getService(BdpHostBaseUIService::class.java)
                service.showModal(curActivity, config, object : BdpShowModalCallback {
                    override fun onConfirmClick() {
                        requestShareInfo(anchorConfig)
                    }

                    override fun onCancelClick() {
                    }
                })
            }
        } else if ("ADD" == anchorConfig.action) {
            requestShareInfo(anchorConfig)
        } else if ("REMOVE".endsWith(anchorConfig.action)) {
            if (addAnchor(null, anchorConfig)) {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Asks ShareService for share info on the config's channel in the "anchor" scene. Success
     * leads to a screenshot and then addAnchor; failure leads to reporting, possibly a login-fail
     * task, and a toast.
     */
    fun requestShareInfo(anchorConfig: BdpAnchorConfig) {
        val service = mAppContext.getService(ShareService::class.java)
        service.getShareInfo(anchorConfig.getChannel(), "anchor", object : ShareService.OnGetShareInfoListener {
            override fun onSuccess(result: JSONObject) {
                // Parsing runs on whichever thread calls the listener; all view changes after it
                // are posted to the main thread.
                val shareInfoModel = ShareInfoModel.parse(mAppContext, result)

                BdpPool.runOnMain {
                    // hide the title bar's right view while the snapshot is taken
                    if (!mAppContext.appInfo.isGame()) {
                        // Skipped for games; for other apps it touches only the current page of
                        // the top page view, if both exist.
                        mAppContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView?.let { topePageView ->
                            topePageView.currentPage?.let {
                                it.titleBar.run {
                                    rightViewVisibility = false
                                    // The title-bar service state is copied with its first
                                    // component kept and its second set to false, matching the
                                    // titleBar change; the restore step below sets it back to
                                    // true.
                                    mAppContext.getService(BdpTitleBarService::class.java).state = mAppContext.getService(BdpTitleBarService::class.java).state.let { state -> state.copy(state.component1(), false) }
                                }
                            }
                        }
                    }
                    // The button is also made GONE before the capture task is queued.
                    visibility = View.GONE
                    // Capture, encoding, saving and addAnchor run on a pool thread. Without a
                    // current activity, snapshotUrl keeps whatever value it already had and
                    // addAnchor still runs.
                    BdpPool.execute {
                        mAppContext.currentActivity?.let { activity ->
                            val bitmap = MiniAppManagerInitializer.captureScreen(activity)
                            val base64 = MiniAppManagerInitializer.encodeSnapshot(bitmap)
                            val file = MiniAppManagerInitializer.saveSnapshot(activity, base64)
                            // A null file from saveSnapshot leaves snapshotUrl null.
                            anchorConfig.snapshotUrl = file?.getAbsolutePath()
                        }
                        val success = addAnchor(shareInfoModel, anchorConfig)
                        BdpPool.runOnMain {
                            if (!mAppContext.appInfo.isGame()) {
                                mAppContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView?.let { topePageView ->
                                    topePageView.currentPage?.let {
                                        it.titleBar.run {
                                            rightViewVisibility = true
                                            mAppContext.getService(BdpTitleBarService::class.java).state = mAppContext.getService(BdpTitleBarService::class.java).state.let { state -> state.copy(state.component1(), true) }
                                        }
                                    }
                                }
                            }
                            // On success the button stays GONE, since addAnchor has already
                            // scheduled the app to finish; on failure it becomes visible again.
                            if( !success) {
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFail(errMsg: String) {
                // Every failure is reported first, with the raw errMsg as the error text.
                reportAnchorEvent("fail", anchorConfig.getChannel(), errMsg)
                // Error codes arrive as strings and are compared with the string form of each enum
                // value. For the user-info and permission errors a LoginFailTask is posted to the
                // main thread, but only when an activity exists, and the auth state is cleared
                // either way.
                if (ShareAppMsgError.GET_USERINFO_FAILED.value.toString() == errMsg
                    || ShareAppMsgError.USER_HAS_NO_PERMISSION.value.toString() == errMsg) {
                    if (mAppContext.currentActivity != null) {
                        BdpPool.postMain(LoginFailTask(this))
                    }
                    AnalyticsLogger.clearAuthState()
                }

                // The if has no braces, so it guards only the toast: every error except the
                // path-verify and no-permission codes shows the failure toast.
                if(errMsg != ShareAppMsgError.VIDEO_SHARE_PATH_VERIFY_FAIL.value.toString()
                    && errMsg != ShareAppMsgError.USER_HAS_NO_PERMISSION.value.toString())

                    BdpManager.getInst().getService(BdpHostBaseUIService::class.java).showToast(context,
                        null,
                        AnimationUtils2.getString(R.string.microapp_m_anchor_request_share_info_fail),
                        0,
                        null)
            }
        })
    }

    /**
     * Logs the action with share JSON through AnalyticsLogger.logAction. It returns true only when
     * the action is ADD, REPLACE or REMOVE and logAction returned true. Example: action "ADD" with
     * logAction returning false reports "anchorEnable==false", shows a toast and returns false. A
     * null config returns false without logging.
     */
    fun addAnchor(shareInfoModel: ShareInfoModel?,anchorConfig: BdpAnchorConfig?) : Boolean{
        var isReportSuccess = false
        if (anchorConfig == null) {
            return isReportSuccess
        }
        val shareInfo: JSONObject
        if (shareInfoModel != null) {
            // anchorExtra and the screenshot path are copied into the model before toJson so that
            // they appear in the logged JSON.
            shareInfoModel.shareAppInfo.anchorExtra = anchorConfig.anchorExtra
            shareInfoModel.shareAppInfo.snapshotUrl = anchorConfig.snapshotUrl
            shareInfo = shareInfoModel.toJson()
        }else {
            // Without a model, the JSON carries only anchorExtra; a JSONException is printed and
            // an empty object is sent.
            shareInfo = JSONObject()
            try {
                shareInfo.put("anchorExtra", anchorConfig.anchorExtra)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // logAction is called for any action, but its result is examined only for the three known
        // actions; any other action returns false with no report or toast.
        val result = AnalyticsLogger.logAction(anchorConfig.action, shareInfo.toString())
        if ("ADD" == anchorConfig.action || "REPLACE" == anchorConfig.action || "REMOVE" == anchorConfig.action) {
            if (result) { //anchorEnable==true
                reportAnchorEvent("success", anchorConfig.getChannel(), null)
                // Swipe-back is tagged with this source and disabled before the app is asked to
                // finish.
                SwipeBackState.source = "anchor_add"
                SwipeBackState.isEnabled = false
                if(mAppContext.currentActivity != null) {
                    // tryFinishApp(100) is posted to the main thread only when an activity exists,
                    // but success is returned as true either way.
                    BdpPool.postMain {
                        mAppContext.getService(LaunchScheduler::class.java).tryFinishApp(100)
                    }
                }
                isReportSuccess = true
            } else { //anchorEnable==false
                reportAnchorEvent("fail", anchorConfig.getChannel(),"anchorEnable==false")
                BdpManager.getInst().getService(BdpHostBaseUIService::class.java).showToast(context,
                    null,
                    AnimationUtils2.getString(R.string.microapp_m_anchor_request_share_info_fail),
                    1,
                    null)
            }
        }

        return isReportSuccess;
    }

    /**
     * Sends a drag event with fixed category strings; status is "success" or "fail", and errMsg is
     * null on success.
     */
    fun reportAnchorEvent(status: String?, channel: String?, errMsg: String?) {
        DragEventReporter.report(
            mAppContext,
            "video",
            "inside",
            channel,
            "douyin",
            status,
            errMsg
        )
    }

    /**
     * Applies orientation-specific bottom margin, rounded background, label and icon, and decides
     * final visibility from the action.
     */
    private fun updateButtonStyle(config: BdpAnchorConfig) {
        val layoutParams = layoutParams
        // Layout params that are null or not margin params are skipped; reassigning them requests
        // a new layout with the margin.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginResId = if (mAppContext.appInfo.isLandScape) R.dimen.microapp_m_anthor_bottom_land else R.dimen.microapp_m_anthor_bottom_port
            layoutParams.bottomMargin = resources.getDimensionPixelSize(marginResId)
            this.layoutParams = layoutParams
        }

        // 更新按钮样式
        val background = GradientDrawable().apply {
            // This rounded background, with a 27dp radius and the config color, replaces the
            // drawable set in the constructor.
            setColor(config.getBackgroundColor())
            cornerRadius = dpToPx(27f).toFloat()
        }
        setBackground(background)

        // 更新按钮内容
        text = config.title.takeIf { !TextUtils.isEmpty(it) }
            ?: if (TextUtils.equals(config.action, "ADD")) {
                // Reached only when config.title is null or empty. ADD and REMOVE use localized
                // strings, while any other action, including REPLACE, shows the raw action text.
                AnimationUtils2.getString(R.string.microapp_m_anchor_add)
            } else if (TextUtils.equals(config.action, "REMOVE")) {
                AnimationUtils2.getString(R.string.microapp_m_anchor_remove)
            } else {
                config.action
            }

        // 显示按钮
        if ("ADD" != config.action && "REMOVE" != config.action && "REPLACE" != config.action) {
            // Any action other than the three known ones hides the button completely, even though
            // its label was set above.
            visibility = View.GONE
        }else {
            visibility = View.VISIBLE
            // ADD and REPLACE get the add icon and REMOVE gets the remove icon.
            val iconResId = if ("ADD" == config.action || "REPLACE" == config.action) {
                R.drawable.microapp_m_anchor_btn_add_icon
            } else {
                R.drawable.microapp_m_anchor_btn_remove_icon
            }

            this.setCompoundDrawablesWithIntrinsicBounds(iconResId,0,0,0)
        }
    }

    private fun dpToPx(dp:Number):Int{
        // Converts through AnimationUtils2.dip2Px and truncates the float result to Int.
        return AnimationUtils2.dip2Px(context, dp.toFloat()).toInt();
    }

    /**
     * Hides the button when an anchor config exists and ContainerExitHelper.shouldExit(pageId) is
     * true. It never shows the button; only updateAnchor or a failed add does.
     */
    fun onPageChanged(pageId: Int) {
        if (!hasAnchorConfig()) {
            return
        }
        val shouldExit: Boolean = ContainerExitHelper.shouldExit(pageId)
        if (shouldExit) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Queries the anchor service afresh on each call, so it reflects the current config rather
     * than the one captured by updateAnchor.
     */
    private fun hasAnchorConfig(): Boolean {
        val anchorService = BdpManager.getInst().getService(BdpAnchorService::class.java)
        val anchorConfig = anchorService.getAnchorConfig(mAppContext)
        return anchorConfig != null
    }

}
