/*
 * Renders a message from the service side of the feedback chat. convert delegates to
 * bindServerMessage, which shows either the text content or an image sized by computeImageSize. It
 * then attaches ServerImageClickListener, so a tap opens the image in PreviewActivity. The avatar
 * comes from the model's avatarUrl.
 */
package com.welsato.parent.module.feedback.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.alvabex.touchtileimageview.h
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.image.FrescoHelper
import com.welsato.parent.module.basebiz.imagepreview.PreviewActivity
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel

class ServerChatProvider : BaseItemProvider<MyFeedbackChatModel>() {
    /**
     * Rows whose type is 2 are bound by this provider.
     */
    override val itemViewType: Int
        get() {

            return 2
        }

    override val layoutId: Int
        get() {

            return R.layout.feedback_item_chat_server
        }

    override fun convert(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        bindServerMessage(helper, item)
    }

    fun bindServerMessage(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(helper, item),
                this, changeRedirect, false, 17717)
        if (proxy.isSupported) {
            return
        }

        val sdvAvatar: SimpleDraweeView = helper.getView(R.id.sdv_avatar_server)
        val tvContent: TextView = helper.getView(R.id.tv_dialog_server)
        val sdvContent: SimpleDraweeView = helper.getView(R.id.sdv_dialog_server)
        // todo 服务端图片地址
        sdvAvatar.setImageURI(item.avatarUrl)


        // Both views get their visibility set on every bind because holders are reused. Blank or
        // null content selects the image branch.
        if (!item.content.isNullOrBlank()) {
            tvContent.visibility = View.VISIBLE
            sdvContent.visibility = View.GONE
            tvContent.text = item.content
        } else {
            tvContent.visibility = View.GONE
            sdvContent.visibility = View.VISIBLE

            // In the image branch the model's image must be non-null, or the !! assertion throws.
            // The layout params are set before the load, and the same width and height are passed
            // to it.
            item.image!!.let {
                val (width, height) = computeImageSize(sdvContent, it)
                FrescoHelper.loadImage(it.imageUrl, sdvContent, width, height)
            }
            sdvContent.setOnClickListener(ServerImageClickListener(sdvContent, item))
        }
    }

    /**
     * Holds the bound view and model, so the click can hand the view to the preview transition and
     * read the image URL at tap time.
     */
    private class ServerImageClickListener(private val imageView: SimpleDraweeView,
                                           private val item: MyFeedbackChatModel) : View.OnClickListener {

        override fun onClick(v: View?) {
            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeRedirect, false, 17716)
            if (proxy.isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // The transition is registered before the preview starts. Its c override returns the
            // tapped view whatever extraData is.
            PreviewActivity.setTransition(object : h() {
                override fun c(extraData: Any?) : View? {
                    return imageView
                }
            })
            // With no current activity the preview does not start, although the transition has
            // already been set.
            ActivityManager.getInstance().currentActivity?.let {
                PreviewActivity.start(it, item.image!!.imageUrl, PullDownToDismissStyle.TransitionAndScale)
            }
        }



        companion object {
            @JvmField
            var changeRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
