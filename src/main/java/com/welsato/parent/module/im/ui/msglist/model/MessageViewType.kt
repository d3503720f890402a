/*
 * Turns an IM SDK Message into the integer row-style code used by the message list. The check
 * order is recall state first, then msgType, then isSelf. msgType is compared against constants
 * from both DaliMessageType and MessageType, and both text constants lead to the same text
 * layouts. Most content types get a send/receive pair. The two system types get one code each.
 */
package com.welsato.parent.module.im.ui.msglist.model

import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.MessageType
import com.h.edu.android.dali_im_sdk.model.DaliMessageType

/*
* 消息样式枚举
*/
enum class MessageViewType(val value: Int) {
    /**
     * getViewType never returns this value; -1 lies outside every code it produces.
     */
    TYPE_NONE(-1),
    TYPE_SYSTEM(1),
    TYPE_TEXT_SEND(2),
    TYPE_TEXT_RECEIVE(3),
    TYPE_AUDIO_SEND(4),
    TYPE_AUDIO_RECEIVE(5),
    TYPE_VOIP_SEND(6),
    TYPE_VOIP_RECEIVE(7),
    TYPE_DALI_SYSTEM(8),
    TYPE_RECALL(9),
    TYPE_LINK_SEND(10),    //链接消息
    TYPE_LINK_RECEIVE(11),
    TYPE_IMG_SEND(12),   //图片消息
    TYPE_IMG_RECEIVE(13),
    TYPE_VIDEO_SEND(14),   //视频消息
    TYPE_VIDEO_RECEIVE(15),
    TYPE_FILE_SEND(16),   //文件消息
    TYPE_FILE_RECEIVE(17),
    TYPE_CTRL_CARD_SEND(18),   //控制卡片
    TYPE_CTRL_CARD_RECEIVE(19),
    /**
     * Any msgType not matched by getViewType ends up here, still split by isSelf, so 100/101 stay
     * apart from the 1–19 range.
     */
    TYPE_UNKNOWN_SEND(100),  //兜底消息
    TYPE_UNKNOWN_RECEIVE(101);

    companion object {

        /**
         * Returns the enum's value rather than the constant itself; for example, a non-recalled
         * IMG message from someone else yields 13 and a self-sent unknown type yields 100.
         */
        fun getViewType(message: Message): Int {
            // This runs before the type switch, so a recalled message of any type, system ones
            // included, yields 9.
            if (message.isRecalled) {
                return TYPE_RECALL.value
            }
            // Kotlin takes the first matching branch, so if two constants here shared a value, the
            // earlier branch would decide the code.
            return when (message.msgType) {
                DaliMessageType.MESSAGE_TYPE_TEXT.value -> {
                    (if (message.isSelf) TYPE_TEXT_SEND else TYPE_TEXT_RECEIVE).value
                }
                MessageType.MESSAGE_TYPE_TEXT.value -> {
                    (if (message.isSelf) TYPE_TEXT_SEND else TYPE_TEXT_RECEIVE).value
                }
                DaliMessageType.MESSAGE_TYPE_AUDIO.value -> {
                    (if (message.isSelf) TYPE_AUDIO_SEND else TYPE_AUDIO_RECEIVE).value
                }
                // System rows ignore isSelf and always yield 1.
                MessageType.MESSAGE_TYPE_SYSTEM.value -> {
                    TYPE_SYSTEM.value
                }
                DaliMessageType.MESSAGE_TYPE_VOIP.value -> {
                    (if (message.isSelf) TYPE_VOIP_SEND else TYPE_VOIP_RECEIVE).value
                }
                // The Dali system type gets its own code, 8, separate from the SDK system code 1.
                DaliMessageType.MESSAGE_TYPE_SYSTEM.value -> {
                    TYPE_DALI_SYSTEM.value
                }
                DaliMessageType.MESSAGE_TYPE_LINK.value -> {
                    (if (message.isSelf) TYPE_LINK_SEND else TYPE_LINK_RECEIVE).value
                }
                DaliMessageType.MESSAGE_TYPE_IMG.value -> {
                    (if (message.isSelf) TYPE_IMG_SEND else TYPE_IMG_RECEIVE).value
                }
                DaliMessageType.MESSAGE_TYPE_VIDEO.value -> {
                    (if (message.isSelf) TYPE_VIDEO_SEND else TYPE_VIDEO_RECEIVE).value
                }
                DaliMessageType.MESSAGE_TYPE_FILE.value -> {
                    (if (message.isSelf) TYPE_FILE_SEND else TYPE_FILE_RECEIVE).value
                }
                DaliMessageType.MESSAGE_TYPE_CTRL.value -> {
                    (if (message.isSelf) TYPE_CTRL_CARD_SEND else TYPE_CTRL_CARD_RECEIVE).value
                }
                else -> {
                    (if (message.isSelf) TYPE_UNKNOWN_SEND else TYPE_UNKNOWN_RECEIVE).value
                }
            }
        }
    }
}
