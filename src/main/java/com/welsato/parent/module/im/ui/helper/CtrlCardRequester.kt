package com.welsato.parent.module.im.ui.helper

import android.os.Handler
import android.os.Looper
import com.bytedance.im.core.client.e
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.g

/**
 * Fetches the card of a control-card message for its card id and version. The tree names no
 * request for it (no proto, rpc path or IM call), so the card is taken from what the message itself
 * carries: the IM channel delivers a control-card message with the card's JSON in its ext under
 * "card", next to the newest version under "eh:version". The fetched card is kept in the message's
 * localExt ("card" and its "eh:version"), where CtrlCardMessageViewHolder reads it, and the IM client
 * tells the chat list that the message changed, so its row is drawn again.
 *
 * A request answers on the main thread after the current binding, once per card and version at a
 * time. A version whose card can't be had is no longer valid: a message with no card yet then shows
 * the failed state, one with a card keeps it; a new request (the reload button) tries again.
 */
object CtrlCardRequester {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashSet<String>()
    private val failed = HashSet<String>()

    private fun key(uniqueId: Long, version: Long) = "$uniqueId $version"

    fun isVersionValid(uniqueId: Long, version: Long): Boolean = key(uniqueId, version) !in failed

    fun requestCard(msgId: String, version: Long, uniqueId: Long) {
        val key = key(uniqueId, version)
        if (!pending.add(key)) return
        failed.remove(key)
        handler.post {
            pending.remove(key)
            val message = findMessage(msgId) ?: return@post
            val card = message.ext["card"]
            if (!card.isNullOrEmpty()) {
                message.localExt["card"] = card
                message.localExt["eh:version"] = version.toString()
            } else {
                failed.add(key)
                if (message.localExt["card"].isNullOrEmpty()) {
                    message.localExt["eh:version"] = version.toString()
                }
            }
            e.a().b(message)
        }
    }

    private fun findMessage(uuid: String): Message? =
        g.a().b().asSequence().flatMap { it.messages.asSequence() }.firstOrNull { it.uuid == uuid }
}
