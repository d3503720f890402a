/*
 * Renders a control-card chat message as one of four panes: loading, load failed, the card itself,
 * or a pane for a card this client cannot show. It keeps that pane in step with cards fetched
 * through CtrlCardRequester. bindMessage passes each message to shouldShowName. That method reads
 * the card id from the JSON content and the wanted version from ext, then shows a card cached in
 * localExt, shows loading or failure, or starts a request. The pane views are lateinit and only
 * addTimeHeader sets them, so showState throws if it runs first. Between binds the holder keeps
 * visible, set by the exposure callback, and lastCardKey, which stops an unchanged card from being
 * bound twice.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.a_2
import com.bytedance.article.common.impression.h
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Message
import com.h.edu.android.dali_im_sdk.model.CtrlMessageContent
import com.h.edu.android.dali_im_sdk.model.ctrlCard.CtrlCard
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.CtrlCardRequester
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.view.ctrlcard.CtrlCardHelper
import com.welsato.parent.module.im.ui.msglist.view.ctrlcard.CtrlCardTapListener
import com.welsato.parent.module.im.ui.msglist.view.ctrlcard.CtrlCardView

class CtrlCardMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    /**
     * Pane for any showState value other than 0, 1 or 2; shouldShowName uses 3 when a cached card
     * fails CtrlCardHelper.isValid.
     */
    private lateinit var viewLowerVersion: View
    private lateinit var viewCtrlCardLoading: View
    private lateinit var viewCtrlCardLoadFaild: View
    private lateinit var viewReload: View
    private lateinit var viewCtrlCardSucs: CtrlCardView

    /**
     * Last card passed to bindCard; bindUserInfo reads it for tracking and returns early while it
     * is null.
     */
    private var ctrlCard: CtrlCard? = null

    /**
     * Key of the card now bound, from buildCardKey. It starts empty, so the first cached card gets
     * bound. A recycled holder rebinds only when the message id, unique id or local version
     * differ.
     */
    private var lastCardKey: String = ""

    /**
     * True while the exposure callback last reported the card as visible. bindCard tracks only
     * when this is set; a card bound off screen is tracked later through reportExposure.
     */
    var visible = false

    /**
     * Besides the base header, gives sent messages a white bubble, finds the four panes and the
     * reload button, and wires the retry and exposure callbacks. When PatchProxy reports a call as
     * supported, the method returns before its own body, as in every method here except
     * getOverlayLayoutId.
     */
    override fun addTimeHeader() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 23021).isSupported) {
            return
        }
        super.addTimeHeader()
        if (isSend) {
            contentContainer?.setBackgroundResource(R.drawable.dali_im_message_content_sent_bg_white)
        }

        viewLowerVersion = itemView.findViewById(R.id.view_lower_version)
        viewCtrlCardLoading = itemView.findViewById(R.id.ctrl_card_loading)
        viewCtrlCardLoadFaild = itemView.findViewById(R.id.ctrl_card_load_faild)
        viewCtrlCardSucs = itemView.findViewById(R.id.ctrl_card_load_sucs)
        viewReload = itemView.findViewById(R.id.fl_reload)

        // Reload goes through retryRequest to hideStatusViews, which shows loading and fetches the
        // card again.
        viewReload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 23018).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                retryRequest(this@CtrlCardMessageViewHolder)
            }
        })
        viewCtrlCardSucs.a(a_2.a_3()
                .a(object : h {
                    // Reports exposure on each change to visible, then stores the flag.
                    // bindUserInfo does not read visible, so storing it after the report does not
                    // matter.
                    override fun a(isVisible: Boolean) {
                        if (PatchProxy.proxy(arrayOf<Any>((if (isVisible) 1 else 0).toByte()), this, quickRedirect, false, 23019).isSupported) {
                            return
                        }
                        if (isVisible) {
                            reportExposure(this@CtrlCardMessageViewHolder)
                        }
                        visible = isVisible
                    }
                })
                .a(0.75f)
                .a())
    }

    /**
     * Sends a tracking event with the card's track source and result text, each defaulting to an
     * empty string. Nothing is sent unless the host context is an ITrackHandler and both a message
     * and a bound card exist.
     */
    private fun bindUserInfo() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 23028).isSupported) {
            return
        }
        val context = itemView.context
        if (context is ITrackHandler) {
            val message = messageModel?.message ?: return
            val ctrlCard = ctrlCard ?: return
            ImTracker.track(
                    context,
                    message,
                    ctrlCard.track?.source ?: "",
                    ctrlCard.interaction?.result?.element?.textImgData?.text ?: ""
            )
        }
    }

    /**
     * Retry path: parses the content again, checks uniqueId and the ext version, shows loading and
     * requests the card. Unlike shouldShowName, a bad id or version only shows a toast and leaves
     * the current pane in place.
     */
    private fun hideStatusViews() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 23024).isSupported) {
            return
        }
        val message = messageModel?.message ?: return
        val content = GsonUtils.from<CtrlMessageContent>(message.content, CtrlMessageContent::class.java)
        val uniqueId = content.uniqueId.toLongOrNull() ?: kotlin.run {
            HToast.show("uniqueId is null msgId:${message.uuid} ${message.content}")
            return
        }
        val requetVersion = message.ext["eh:version"]?.toLongOrNull() ?: kotlin.run {
            HToast.show("requetVersion is null msgId:${message.uuid} ")
            return
        }
        showState(0)

        CtrlCardRequester.requestCard(message.uuid, requetVersion, uniqueId)
    }

    // 0: loading, 1: load failed, 2: card shown, other: client version too low
    private fun showState(state: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(state), this, quickRedirect, false, 23020).isSupported) {
            return
        }
        // Each branch hides the other three panes and shows one, setting visibility only where it
        // differs, so one pane is left visible. For example, showState(3) shows viewLowerVersion.
        when (state) {
            0 -> {
                if (viewCtrlCardLoadFaild.visibility != View.GONE) {
                    viewCtrlCardLoadFaild.visibility = View.GONE
                }
                if (viewCtrlCardSucs.visibility != View.GONE) {
                    viewCtrlCardSucs.visibility = View.GONE
                }
                if (viewLowerVersion.visibility != View.GONE) {
                    viewLowerVersion.visibility = View.GONE
                }
                if (viewCtrlCardLoading.visibility != View.VISIBLE) {
                    viewCtrlCardLoading.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (viewCtrlCardLoading.visibility != View.GONE) {
                    viewCtrlCardLoading.visibility = View.GONE
                }
                if (viewCtrlCardSucs.visibility != View.GONE) {
                    viewCtrlCardSucs.visibility = View.GONE
                }
                if (viewLowerVersion.visibility != View.GONE) {
                    viewLowerVersion.visibility = View.GONE
                }
                if (viewCtrlCardLoadFaild.visibility != View.VISIBLE) {
                    viewCtrlCardLoadFaild.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (viewCtrlCardLoading.visibility != View.GONE) {
                    viewCtrlCardLoading.visibility = View.GONE
                }
                if (viewCtrlCardLoadFaild.visibility != View.GONE) {
                    viewCtrlCardLoadFaild.visibility = View.GONE
                }
                if (viewLowerVersion.visibility != View.GONE) {
                    viewLowerVersion.visibility = View.GONE
                }
                if (viewCtrlCardSucs.visibility != View.VISIBLE) {
                    viewCtrlCardSucs.visibility = View.VISIBLE
                }
            }
            else -> {
                if (viewCtrlCardLoading.visibility != View.GONE) {
                    viewCtrlCardLoading.visibility = View.GONE
                }
                if (viewCtrlCardLoadFaild.visibility != View.GONE) {
                    viewCtrlCardLoadFaild.visibility = View.GONE
                }
                if (viewCtrlCardSucs.visibility != View.GONE) {
                    viewCtrlCardSucs.visibility = View.GONE
                }
                if (viewLowerVersion.visibility != View.VISIBLE) {
                    viewLowerVersion.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Identity of a bound card: msgId "m1", uniqueId 42 and version 7 give "m1 42 7".
     */
    private fun buildCardKey(msgId: String, uniqueId: Long, version: Long): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(msgId, uniqueId, version), this, quickRedirect, false, 23029)
        if (result.isSupported) {
            return result.result as String
        }
        return "$msgId $uniqueId $version"
    }

    /**
     * Stores the card for later tracking and binds it into the card pane. Tracking runs now only
     * if the pane is already visible; otherwise the exposure callback triggers it.
     */
    private fun bindCard(uniqueId: Long, card: CtrlCard, message: Message) {
        if (PatchProxy.proxy(arrayOf<Any>(uniqueId, card, message), this, quickRedirect, false, 23022).isSupported) {
            return
        }
        ctrlCard = card
        //显示卡片
        viewCtrlCardSucs.bind(uniqueId, card, message)
        if (!visible) {
            return
        }
        bindUserInfo()
    }

    /**
     * Chooses the pane and fetches when needed. With no local version, nothing is cached, so it
     * shows loading and makes a request. With a local version but no cached card, it shows loading
     * if CtrlCardRequester.isVersionValid accepts the id and version, and failure otherwise. A
     * cached card that fails CtrlCardHelper.isValid gets pane 3. A valid card is shown, bound if
     * its key changed, and refreshed when the ext version is newer.
     */
    private fun shouldShowName(message: Message) {
        if (PatchProxy.proxy(arrayOf<Any>(message), this, quickRedirect, false, 23025).isSupported) {
            return
        }
        // Any Exception thrown from here down reaches bindMessage, which logs it and shows the
        // failure pane.
        val content = GsonUtils.from<CtrlMessageContent>(message.content, CtrlMessageContent::class.java)
        val uniqueId = content.uniqueId.toLongOrNull() ?: kotlin.run {
            HToast.show("uniqueId is null msgId:${message.uuid} ${message.content}")
            showState(1)
            return
        }
        // Version of the card cached in localExt. It is null when nothing is cached, which sends
        // control to the request branch at the end.
        val localVersion = message.localExt["eh:version"]?.toLongOrNull()
        // A missing or non-numeric ext version fails the whole message with a toast and the
        // failure pane.
        val requetVersion = message.ext["eh:version"]?.toLongOrNull() ?: kotlin.run {
            HToast.show("requetVersion is null msgId:${message.uuid} ")
            showState(1)
            return
        }


        localVersion?.also {

            val cardStr = message.localExt["card"]
            if (cardStr.isNullOrEmpty()) {
                if (CtrlCardRequester.isVersionValid(uniqueId, requetVersion)) {
                    showState(0)
                } else {
                    showState(1)
                }
                return
            }
            val card = GsonUtils.from(cardStr, CtrlCard::class.java)
            if (!CtrlCardHelper.isValid(card)) {
                showState(3)
                return
            }
            showState(2)
            // Keyed by the local version, since that is the card actually stored in localExt.
            val currentCardKey = buildCardKey(message.uuid, uniqueId, localVersion)
            if (currentCardKey != lastCardKey) {
                bindCard(uniqueId, card, message)
                lastCardKey = currentCardKey

                // Taps are bound only when the card is bound again. A null contentContainer
                // returns from shouldShowName itself, so the refresh check below is skipped too.
                card.onTap?.apply {
                    val container = contentContainer ?: return
                    CtrlCardHelper.bindOnTap(container, this, uniqueId, CtrlCardTapListener(message, "card", card.track?.source ?: ""))
                }
            }
            card.let {
                //更新
                if (requetVersion > localVersion) {
                    CtrlCardRequester.requestCard(message.uuid, requetVersion, uniqueId)
                }
            }
        } ?: kotlin.run {
            // Nothing cached yet: show loading and request the version named in ext.
            showState(0)
            CtrlCardRequester.requestCard(message.uuid, requetVersion, uniqueId)
        }
    }

    /**
     * Base binding runs first, also for a null item. Any Exception while choosing the pane is
     * logged, and the holder switches to the failure pane instead of the error leaving the method.
     */
    override fun bindMessage(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, quickRedirect, false, 23026).isSupported) {
            return
        }
        item ?: return super.bindMessage(item)
        super.bindMessage(item)
        item.message?.let {
            try {
                shouldShowName(it)
            } catch (e: Exception) {
                HLogger.tag("CtrlCardMessageViewHolder").e(e)
                showState(1)
            }
        }

    }

    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_ctrl_card_item
    }

    companion object {

        /**
         * Read by every PatchProxy.proxy call here. The companion functions pass null as the
         * receiver and true as the fourth argument.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Called from the reload click; delegates to hideStatusViews, which requests the card
         * again.
         */
        fun retryRequest(holder: CtrlCardMessageViewHolder) {
            if (PatchProxy.proxy(arrayOf<Any>(holder), null, quickRedirect, true, 23027).isSupported) {
                return
            }
            holder.hideStatusViews()
        }

        /**
         * Called when the card becomes visible; tracks through bindUserInfo, which does nothing
         * until a card is bound.
         */
        fun reportExposure(holder: CtrlCardMessageViewHolder) {
            if (PatchProxy.proxy(arrayOf<Any>(holder), null, quickRedirect, true, 23023).isSupported) {
                return
            }
            holder.bindUserInfo()
        }
    }


}
