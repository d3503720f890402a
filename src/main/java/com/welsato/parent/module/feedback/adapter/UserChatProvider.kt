/*
 * Renders the user-side messages of the feedback chat. convert delegates to bindUserMessage, which
 * loads the avatar from ILoginService and shows either the text or an image sized by
 * computeImageSize. Tapping the image runs UserImageClickListener, which opens it in
 * PreviewActivity with the TransitionAndScale pull-down style.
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
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.imagepreview.PreviewActivity
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel
import com.welsato.parent.module.login.api.ILoginService

class UserChatProvider : BaseItemProvider<MyFeedbackChatModel>() {

    /**
     * Rows whose type is 3 are bound by this provider.
     */
    override val itemViewType: Int
        get() {

            return 3
        }

    override val layoutId: Int
        get() {

            return R.layout.feedback_item_chat_user
        }

    override fun convert(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        bindUserMessage(helper, item)
    }

    fun bindUserMessage(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(helper, item),
                this, changeRedirect, false, 17720)
        if (proxy.isSupported) {
            return
        }
        val sdvAvatar: SimpleDraweeView = helper.getView<SimpleDraweeView>(R.id.sdv_avatar_user)
        val tvContent: TextView = helper.getView<TextView>(R.id.tv_dialog_user)
        val sdvContent: SimpleDraweeView = helper.getView<SimpleDraweeView>(R.id.sdv_dialog_user)
        // The login service is looked up on every bind. Its avatar, fetched with the content
        // view's context, is set on the avatar view each time.
        val loginService: ILoginService = ILoginService::class.java.load()

        sdvAvatar.setImageURI(loginService.getAvatar(sdvContent.context));


        // Both visibilities are set on each bind so a reused holder shows only one of the two
        // views. Blank or null content selects the image.
        if (!item.content.isNullOrBlank()) {
            tvContent.visibility = View.VISIBLE
            sdvContent.visibility = View.GONE
            tvContent.text = item.content
        } else {
            tvContent.visibility = View.GONE
            sdvContent.visibility = View.VISIBLE
            // The image must be non-null here, or the !! assertion throws. computeImageSize writes
            // the layout params before FrescoHelper loads the URL at that size.
            item.image!!.let {
                val (width, height) = computeImageSize(sdvContent, it)
                val imageUrl = it.imageUrl
                FrescoHelper.loadImage(imageUrl, sdvContent, width, height)
                sdvContent.setOnClickListener(UserImageClickListener(sdvContent, item))
            }
        }
    }

    /**
     * Keeps the bound view and model, so the click can pass the view to the preview transition and
     * read the image URL at tap time.
     */
    private class UserImageClickListener(private val imageView: SimpleDraweeView,
                                         private val item: MyFeedbackChatModel) : View.OnClickListener {

        override fun onClick(v: View) {
            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeRedirect, false, 17719)
            if (proxy.isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // The transition is set before start. Its c override returns the tapped image view
            // whatever extraData holds.
            PreviewActivity.setTransition(object : h(){

                override fun c(extraData: Any?): View? {
                    return imageView
                }

            })
           // Without a current activity nothing opens. The URL is read through !!, so the model's
           // image must still be non-null when the image is tapped.
           ActivityManager.getInstance().currentActivity?.let{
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
