/*
 * Adapts a message-center record for MessageNotificationWindow by exposing its title, content and
 * icon URL. fromMap builds an item from a loosely typed map, turning missing or mistyped fields
 * into 0 or an empty string. onAction opens the record's scheme through the deep link service and
 * then marks the message as read by its id.
 */
package com.welsato.parent.module.flutter.messagecenter

import android.content.Context
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.ActivityUtil
import com.welsato.parent.module.basebiz.widget.MessageNotificationWindow
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import kotlin.jvm.JvmStatic

class MessageCenterItem(
    val messageId: Long,
    private val icon: String,
    private val messageTitle: String,
    private val messageContent: String,
    private val schema: String,
    private val insertTime: Long
) : MessageNotificationWindow.Entity {

    override val title: String
        get() = messageTitle

    override val content: String
        get() = messageContent

    override val iconUrl: String
        get() = icon

    /**
     * Any context works as long as ActivityUtil can resolve an activity from it; the message is
     * marked read only after jump returns.
     */
    override fun onAction(c: Context) {
        load(IDeepLinkService::class.java).jump(ActivityUtil.getActivityByContext(c), schema)
        MessageCenterManager.markMessageAsRead(messageId)
    }

    companion object {
        @JvmStatic
        fun fromMap(map: Map<*, *>?): MessageCenterItem? {
            // An Int message_id is widened like insert_time below.
            val messageId = (map?.get("message_id") as? Number)?.toLong() ?: 0L
            val iconUrl = map?.get("avator") as? String ?: ""
            val title = map?.get("title") as? String ?: ""
            val content = map?.get("content") as? String ?: ""
            val schema = map?.get("scheme") as? String ?: ""

            //insert_time 可能是 Int 或 Long，这里兼容下
            val insertTimeValue = map?.get("insert_time")
            // An Int such as 42 becomes 42L and a Long passes through unchanged; any other type,
            // including a Double, falls back to 0.
            val insertTime = (insertTimeValue as? Int)?.toLong()
                ?: (insertTimeValue as? Long) ?: 0L
            // Only a null map gives null; a non-null empty map still yields an item with id 0 and
            // empty strings.
            return if (map != null) MessageCenterItem(
                messageId,
                iconUrl,
                title,
                content,
                schema,
                insertTime
            )
            else null
        }
    }
}
