/*
 * Shows a full-width notification popup at the top of an activity, filled from an Entity's icon,
 * title and content, which closes itself after three seconds or when tapped. The constructor
 * inflates the layout and binds the entity. show places the window and posts the auto-dismiss on
 * the main handler with the window itself as token. onClick dismisses the window, drops that
 * pending task and then hands control to Entity.onAction.
 */
package com.welsato.parent.module.basebiz.widget

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.ui.utils.UIUtils

/**
 * 消息通知Window
 */
class MessageNotificationWindow(val activity: Activity, val entity: Entity) : SafePopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.basebiz_popup_message_notification, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Touches outside the popup do not dismiss it, so it closes through the timer or a tap on
        // its content.
        isOutsideTouchable = false
        animationStyle = R.style.basebiz_message_anim_style
        contentView?.let {
            // The whole content view is the click target, so a tap anywhere on the banner runs
            // onClick.
            it.setOnClickListener(this)
            // The icon is requested at 24 by 24 dp.
            FrescoHelper.loadImage(
                entity.iconUrl, contentView.findViewById<SimpleDraweeView>(R.id.iv_icon),
                UIUtils.dp2px(contentView.context, 24f),
                UIUtils.dp2px(contentView.context, 24f)
            )
            contentView.findViewById<TextView>(R.id.tv_title)
                .apply { text = entity.title }
            contentView.findViewById<TextView>(R.id.tv_content)
                .apply { text = entity.content }
        }
    }

    fun show(rootView: View): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(rootView),this,changeQuickRedirect,false,13138)
        if (result.isSupported){
            return result.result as Boolean;
        }
        showAtLocation(rootView, Gravity.TOP, 0, 0)
        // Each call posts its own auto-dismiss, so showing twice leaves two pending tasks; both
        // share this window as token, and onClick removes them together.
        setAutoDismiss()
        return true
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v),this,changeQuickRedirect,false,13140).isSupported){
            return
        }
        ClickAgent.onClick(v)
        if (isShowing) {
            dismiss()
        }
        // Removes the pending auto-dismiss by its token, so it cannot run after the tap has
        // already closed the window.
        HExecutors.main().removeCallbacksAndMessages(this)
        // Runs after dismissal, so the entity's action starts with the banner already gone.
        entity.onAction(v.context)
    }

    private fun setAutoDismiss() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13139).isSupported){
            return
        }
        // Posted for uptime plus 3000 ms with this window as token; the same token is what lets
        // onClick cancel it.
        HExecutors.main()
            .postAtTime({
                if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13137).isSupported){
                    return@postAtTime
                }
                // The timer can fire after the user has left: isFinishing keeps dismiss off a
                // finishing activity, and isShowing skips a popup that is already closed.
                if (isShowing && !activity.isFinishing) {
                    dismiss()
                }
            }, this, SystemClock.uptimeMillis() + 3000)
    }

    /**
     * Supplies the banner's content and the action a tap triggers; title and content are non-null,
     * while iconUrl may be null.
     */
    interface Entity {
        val iconUrl: String?
        val title: String
        val content: String

        fun onAction(c: Context)
    }
}
