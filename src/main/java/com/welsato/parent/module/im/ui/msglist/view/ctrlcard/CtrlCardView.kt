/*
 * Renders a card message into three containers found after inflation: a title area, a description
 * column and an interaction row. bind is the entry point, and it passes each present section of
 * the card to a setter that clears its container and then inflates or appends child views. The
 * result and the action sections both write to the same interaction container. Actions are set
 * after the result, so when both exist the result views are removed. onFinishInflate must run
 * before bind, because the containers are lateinit.
 */
package com.welsato.parent.module.im.ui.msglist.view.ctrlcard

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.article.common.impression.ImpressionLinearLayout
import com.bytedance.im.core.model.Message
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.h.edu.android.dali_im_sdk.model.ctrlCard.Action
import com.h.edu.android.dali_im_sdk.model.ctrlCard.CtrlCard
import com.h.edu.android.dali_im_sdk.model.ctrlCard.Description
import com.h.edu.android.dali_im_sdk.model.ctrlCard.Header
import com.h.edu.android.dali_im_sdk.model.ctrlCard.Result
import com.h.edu.android.dali_im_sdk.model.ctrlCard.TextImgElement
import com.h.edu.android.dali_im_sdk.model.ctrlCard.TextImgsElement
import com.welsato.android.h.parent.R

class CtrlCardView : ImpressionLinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    private lateinit var flTitleContainer: FrameLayout
    private lateinit var llDespContainer: LinearLayout
    private lateinit var llInteractContainer: LinearLayout

    override fun onFinishInflate() {
        super.onFinishInflate()

        flTitleContainer = findViewById(R.id.fl_title_container)
        llDespContainer = findViewById(R.id.ll_description_container)
        llInteractContainer = findViewById(R.id.ll_interact_container)
    }

    private fun setHeader(header: Header) {
        header.element?.let { element ->
            element.tag?.let {
                // The title container is cleared whenever the element has any tag, even one that
                // is not matched below, so an unknown tag leaves the title empty.
                flTitleContainer.removeAllViews()
                when (it) {
                    "header_normal" -> {
                        val inflater = LayoutInflater.from(context)
                        inflater.inflate(R.layout.dali_im_ctrl_header_title, flTitleContainer)
                        // The lookup searches the whole card rather than the title container, so
                        // it returns the first view with this id anywhere in the card's tree.
                        val tvTitle = findViewById<TextView>(R.id.tv_title)
                        tvTitle.text = header.element?.textData?.text
                    }
                }
            }
        }
    }

    private fun setDesp(desp: Description) {
        llDespContainer.removeAllViews()
        desp.elements?.forEach { element ->
            when (element.tag) {
                "description_avatars" -> {
                    // The cast assumes that the tag matches the element's subclass, and a mismatch
                    // throws ClassCastException; elements with other tags are skipped.
                    CtrlCardViewHelper.appendTextImgs(llDespContainer, element as TextImgsElement)
                }
                "description_normal" -> {
                    CtrlCardViewHelper.appendTextImg(llDespContainer, element as TextImgElement)
                }
            }
        }
    }

    private fun setResult(result: Result) {
        llInteractContainer.removeAllViews()
        // If the element has no text-image data, the container stays empty after it is cleared.
        result.element?.textImgData?.let {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(R.layout.dali_im_ctrl_card_result, llInteractContainer)

            val tvResult: TextView = findViewById(R.id.tv_result)
            tvResult.text = it.text

            val svResult: SimpleDraweeView = findViewById(R.id.sdv_icon)
            // The image URL is parsed as given, and animated images start playing automatically.
            val iconController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(it.imageUrl))
                .setAutoPlayAnimations(true)
                .build()
            svResult.controller = iconController
        }
    }

    private fun setActions(action: Action, msgId: Long, message: Message, source: String) {
        llInteractContainer.removeAllViews()
        action.actionItem?.let {
            it.forEachIndexed { index, item ->
                CtrlCardViewHelper.appendAction(llInteractContainer, item, msgId, message, source)
                // a divider goes between items, not after the last one
                if (index != it.size - 1) {
                    CtrlCardViewHelper.appendDivider(llInteractContainer)
                }
            }
        }
    }

    fun bind(msgId: Long, ctrlCard: CtrlCard, msg: Message) {
        ctrlCard.header?.let {
            setHeader(it)
        }

        ctrlCard.description?.let {
            setDesp(it)
        }

        ctrlCard.interaction?.result?.let {
            setResult(it)
        }

        ctrlCard.interaction?.action?.let {
            // A card with no track or no source passes an empty string to each action.
            val source = ctrlCard.track?.source ?: ""
            setActions(it, msgId, msg, source)
        }
    }
}
