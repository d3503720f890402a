package com.welsato.parent.module.flutter.messagecenter

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.message.InboxMessageValue
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.api.callback.IndexCallback
import com.welsato.parent.module.flutter.channel.MessageCenterChannel as MessageCenter
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.ws.api.MessageWsService
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

object MessageCenterManager {
    private var pluginApi: IndexCallback? = null
    private val eventListener = MessageEventListener()

    init {
        HEventPool.addListener("parent_profile_changed_from_login", eventListener)
        HEventPool.addListener("logout_event", eventListener)
        load(MessageWsService::class.java).run {
            getNewMessageObsevable().subscribe(NewMessageConsumer)
            getReadMessageObservable().subscribe(ReadMessageConsumer)
        }
    }

    fun setPlugin(callback: IndexCallback?) {
        pluginApi = callback
    }

    fun updateMessageCount(count: Int) {
        HLogger.tag("flutter-message-center").i { "MessageCenterPlugin.updateMessageCount: $count" }
        pluginApi?.onIndex(count)
    }

    fun markMessageAsRead(messageId: Long) {
        CoroutineScope(Dispatchers.Main).launch {
            ServiceRegistry.assertMainThread()
            // only the main engine's message center is notified
            val channel = if (ServiceRegistry.binaryMessageMap.containsKey("main_engine")) {
                val map = ServiceRegistry.binaryMessageMap["main_engine"]
                if (map != null && map.containsKey(MessageCenter::class.java)) {
                    map[MessageCenter::class.java] as MessageCenter
                } else {
                    null
                }
            } else {
                null
            }
            channel?.readMessage(messageId)
        }
    }

    private object NewMessageConsumer : Consumer<InboxMessageValue> {
        override fun accept(inboxMessage: InboxMessageValue) {
            CoroutineScope(Dispatchers.Main).launch {
                ServiceRegistry.assertMainThread()
                val channels = ArrayList<MessageCenter>()
                for (map in ServiceRegistry.binaryMessageMap.values) {
                    if (map.containsKey(MessageCenter::class.java)) {
                        channels.add(map[MessageCenter::class.java] as MessageCenter)
                    }
                }
                channels.forEach {
                    it.fetchNewMessages()
                }
            }
        }
    }

    private object ReadMessageConsumer : Consumer<InboxMessageValue> {
        override fun accept(inboxMessage: InboxMessageValue) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val array = JSONArray(inboxMessage.ids)
                    ServiceRegistry.assertMainThread()
                    val channels = ArrayList<MessageCenter>()
                    for (map in ServiceRegistry.binaryMessageMap.values) {
                        if (map.containsKey(MessageCenter::class.java)) {
                            channels.add(map[MessageCenter::class.java] as MessageCenter)
                        }
                    }
                    channels.forEach {
                        for (i in 0 until array.length()) {
                            it.readMessage(array.optLong(i, 0))
                        }
                    }
                } catch (e: JSONException) {
                    HLogger.tag("flutter-message-center").e("MessageCenter.init() json解析错误")
                    HLogger.tag("flutter-message-center").e("MessageCenter.init() InboxMessageValue = $inboxMessage")
                }
            }

        }
    }

    private class MessageEventListener : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            CoroutineScope(Dispatchers.Main).launch {
                ServiceRegistry.assertMainThread()
                val channel = if (ServiceRegistry.binaryMessageMap.containsKey("main_engine")) {
                    val map = ServiceRegistry.binaryMessageMap["main_engine"]
                    if (map != null && map.containsKey(MessageCenter::class.java)) {
                        map[MessageCenter::class.java] as MessageCenter
                    } else {
                        null
                    }
                } else {
                    null
                }
                channel?.clearData()
            }
            return false
        }
    }
}
