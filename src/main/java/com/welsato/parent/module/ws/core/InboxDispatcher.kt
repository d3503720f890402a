/*
 * Turns one protobuf inbox push into typed events for the business modules, then forwards the
 * unchanged push to every registered payload handler and to the Flutter side. The single entry
 * point, dispatch, logs the push and branches on its integer type. Inside most branches it also
 * branches on the sub type, filling a fresh value object from the push's string key-value
 * parameters before publishing it to the matching subject, reached through its class name. The
 * class holds no fields, so nothing carries over between calls. Some types publish to two subjects
 * in a fixed order, and two branches can return early when required parameters are missing or
 * cannot be parsed.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.device.DevicePayload
import com.welsato.common.homework.model.ws.device.DeviceSubType
import com.welsato.common.homework.model.ws.device.DeviceValue
import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkSubType
import com.welsato.common.homework.model.ws.homework.HomeworkValue
import com.welsato.common.homework.model.ws.homework.TapReadPayload
import com.welsato.common.homework.model.ws.homework.TapReadValue
import com.welsato.common.homework.model.ws.message.InboxMessagePayload
import com.welsato.common.homework.model.ws.message.InboxMessageSubType
import com.welsato.common.homework.model.ws.message.InboxMessageValue
import com.welsato.common.homework.model.ws.practice.PracticePayload
import com.welsato.common.homework.model.ws.practice.PracticeSubType
import com.welsato.common.homework.model.ws.practice.PracticeValue
import com.welsato.common.homework.model.ws.printtask.PrintTaskPayload
import com.welsato.common.homework.model.ws.printtask.PrintTaskValue
import com.welsato.common.homework.model.ws.rtc.CapturePhotoPayload
import com.welsato.common.homework.model.ws.rtc.CapturePhotoSubtype
import com.welsato.common.homework.model.ws.rtc.CapturePhotoValue
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.common.homework.model.ws.searchitem.ItemSearchPayload
import com.welsato.common.homework.model.ws.searchitem.ItemSearchSubType
import com.welsato.common.homework.model.ws.searchitem.ItemSearchValue
import com.welsato.common.homework.model.ws.usercounter.UserCounterPayload
import com.welsato.common.homework.model.ws.usercounter.UserCounterSubType
import com.welsato.common.homework.model.ws.usercounter.UserCounterValue
import com.welsato.common.homework.model.ws.wrongitem.WrongItemPayload
import com.welsato.common.homework.model.ws.wrongitem.WrongItemSubType
import com.welsato.common.homework.model.ws.wrongitem.WrongItemValue
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.ws.api.IWsOnPayload
import com.welsato.parent.module.ws.account.AccountInboxPayloadSubject
import com.welsato.parent.module.ws.device.DevicePayloadSubject
import com.welsato.parent.module.ws.feedback.FeedbackSubject
import com.welsato.parent.module.ws.gogokid.GoGoKidSubject
import com.welsato.parent.module.ws.homework.HomeworkPayloadSubject
import com.welsato.parent.module.ws.homework.TapReadPayloadSubject
import com.welsato.parent.module.ws.itemsearch.ItemSearchPayloadSubject
import com.welsato.parent.module.ws.messagecenter.MessageCenterPayloadSubject
import com.welsato.parent.module.ws.practice.PracticeRecommendPayloadSubject
import com.welsato.parent.module.ws.printtask.PrintTaskPayloadSubject
import com.welsato.parent.module.ws.rtc.RtcEventHub
import com.welsato.parent.module.ws.usercounter.UserCounterPayloadSubject
import com.welsato.parent.module.ws.wrongitem.WrongItemPayloadSubject

/**
 * Routes inbox push payloads to the subjects of the business modules by type
 * and sub type, then hands every payload on to Flutter.
 */
class InboxDispatcher {
    /**
     * Each branch builds a new value object, so a field the push does not supply keeps whatever
     * the constructor gives it, never a value left over from an earlier push.
     */
    fun dispatch(inboxPayload: PB_InboxPayload.InboxPayload) {
        val type = inboxPayload.type
        val subType = inboxPayload.subType

        // This is logged before any routing, so a push that later returns early, or matches no
        // branch, still leaves a line with its index, type and sub type.
        HLogger.tag("module-ws").i(
            "InboxDispatcher.dispatch (index-${inboxPayload.index}) type:$type subType:$subType"
        )
        when (type) {
            // Both type codes share one branch that publishes only the type and sub type pair to
            // the account subject; no parameters are read.
            77,
            83 -> {
                AccountInboxPayloadSubject.publish(
                    AccountInboxPayload(type, subType)
                )
            }
            12 -> {
                val value = DeviceValue()
                // Keys are matched here as exact strings, so "01" or " 1" is ignored, unknown keys
                // are skipped, and an absent key leaves its field as constructed.
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key) {
                        "1" -> value.userId = value1
                        "2" -> value.deviceUniqueCode = value1
                        "3" -> value.updateTime = value1
                    }
                }
                // Only sub types 1 and 2 reach the device subject, while any other sub type still
                // falls through to the account publish below.
                when (subType) {
                    1 -> {
                        DevicePayloadSubject.publishPayload(
                            DevicePayload(DeviceSubType.BIND, value)
                        )
                    }
                    2 -> {
                        DevicePayloadSubject.publishPayload(
                            DevicePayload(DeviceSubType.UNBIND, value)
                        )
                    }
                }
                // This runs for every type 12 push after the device publish, whatever the sub
                // type, so account listeners see binds and unbinds as well as unmatched sub types.
                AccountInboxPayloadSubject.publish(
                    AccountInboxPayload(type, subType)
                )
            }
            13 -> {
                val value = UserCounterValue()
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key) {
                        "1" -> value.countType = value1
                        "2" -> value.countValue = value1
                    }
                }
                // For any sub type other than 1, the value parsed above is discarded and nothing
                // is published.
                if (subType == 1) {
                    UserCounterPayloadSubject.publish(
                        UserCounterPayload(
                            UserCounterSubType.USER_REFERESH,
                            value
                        )
                    )
                }
            }
            1 -> {
                val value = InboxMessageValue()
                // Keys here are parsed as integers first, so "01" maps like "1", and a non-numeric
                // key makes return@forEach skip only that entry rather than leave dispatch.
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key.toIntOrNull() ?: return@forEach) {
                        1 -> value.ids = value1
                        2 -> value.readCursor = value1
                        3 -> value.status = value1
                    }
                }
                // Sub types 1, 2 and 3 each map to one message-center event carrying the same
                // parsed value, and any other sub type posts nothing.
                when (subType) {
                    1 -> {
                        MessageCenterPayloadSubject.post(
                            InboxMessagePayload(InboxMessageSubType.NEW_MESSAGE, value)
                        )
                    }
                    2 -> {
                        MessageCenterPayloadSubject.post(
                            InboxMessagePayload(InboxMessageSubType.READ_MESSAGE, value)
                        )
                    }
                    3 -> {
                        MessageCenterPayloadSubject.post(
                            InboxMessagePayload(InboxMessageSubType.MESSAGE_UPDATED, value)
                        )
                    }
                }
            }
            14 -> {
                // The refresh event carries an empty value, so no parameters are read for this
                // type.
                if (subType == 1) {
                    WrongItemPayloadSubject.publish(
                        WrongItemPayload(
                            WrongItemSubType.REFERESH_LIST,
                            WrongItemValue()
                        )
                    )
                }
            }
            11 -> {
                val value = HomeworkValue()
                /**
                 * 1 userId -user_id
                 * 2 homeworkId -homework_id
                 * 3 updateTime -update_time
                 */
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key) {
                        "1" -> value.userId = value1
                        "2" -> value.homeworkId = value1
                        "3" -> value.updateTime = value1
                        "4" -> value.status = value1
                        "5" -> value.addonMessage = value1
                    }
                }
                // The sub types are distinct constants, so their listed order has no effect; a sub
                // type outside 1 to 4 publishes nothing.
                when (subType) {
                    2 -> {
                        HomeworkPayloadSubject.publish(
                            HomeworkPayload(
                                HomeworkSubType.GET_SENDBACK,
                                value
                            )
                        )
                    }
                    3 -> {
                        HomeworkPayloadSubject.publish(
                            HomeworkPayload(
                                HomeworkSubType.NEW_CHECK_TASK,
                                value
                            )
                        )
                    }
                    1 -> {
                        HomeworkPayloadSubject.publish(
                            HomeworkPayload(
                                HomeworkSubType.CORRECTED,
                                value
                            )
                        )
                    }
                    4 -> {
                        HomeworkPayloadSubject.publish(
                            HomeworkPayload(
                                HomeworkSubType.REFERESH_LIST,
                                value
                            )
                        )
                    }
                }
            }
            // Other sub types skip the parameter lookup entirely, so they cannot return early and
            // still reach the final notifications.
            28 -> {
                when (subType) {
                    1 -> {
                        // 1.toString() is the key "1". If it is absent, the return leaves dispatch
                        // at once, so this push reaches neither the item search subject nor the
                        // steps after the when.
                        val id = inboxPayload.paramKVs[1.toString()] ?: return
                        val searchValue = ItemSearchValue().also {
                            it.searchId = id
                        }
                        val payload = ItemSearchPayload(
                            ItemSearchSubType.ITEM_SEARCH_COMPLETE_SEARCH,
                            searchValue
                        )
                        ItemSearchPayloadSubject.post(payload)
                    }
                }
            }
            29 -> {
                // Only key "1" is read, as an exact string, and a value is published only for sub
                // type 1.
                val value = TapReadValue()
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key) {
                        "1" -> value.tapReadId = value1
                    }
                }
                when (subType) {
                    1 -> {
                        TapReadPayloadSubject.publish(TapReadPayload(value))
                    }
                }
            }
            51 -> {
                // 命中规则后自动回复的在线消息
                FeedbackSubject.emitAutoReply()
            }
            25 -> {
                // Sub type 1 raises the auth signal first, and then every sub type, 1 included,
                // goes to the account subject.
                if (subType == 1) {
                    GoGoKidSubject.emitAuthSignal()
                }
                AccountInboxPayloadSubject.publish(
                    AccountInboxPayload(type, subType)
                )
            }
            16 -> {
                // The local name shadows the parameter only inside this branch. After the when,
                // the final notifications still receive the protobuf push, not this
                // VideoCallStatus.
                val inboxPayload = VideoCallStatus(inboxPayload)
                RtcEventHub.publishStatus(inboxPayload)
            }
            18 -> {
                val value = CapturePhotoValue()
                /**
                 * 1 roomId
                 * 4 taskId
                 * 5 url
                 * 6 result
                 */
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key.toIntOrNull() ?: return@forEach) {
                        1 -> value.roomId = value1
                        4 -> value.taskId = value1
                        5 -> value.url = value1
                        6 -> value.result = value1
                    }
                }
                // The value is parsed for every sub type, but only sub type 2 publishes a
                // capture-photo event.
                when (subType) {
                    2 -> {
                        RtcEventHub.publishCapturePhoto(
                            CapturePhotoPayload(
                                CapturePhotoSubtype.CAM_SUB_TYPE_CAPTURE_PHOTO,
                                value
                            )
                        )
                    }
                }
            }
            20 -> {
                val value = PracticeValue()
                /**
                 * 1 practiceId
                 */
                inboxPayload.paramKVs.forEach { (key, value1) ->
                    when (key.toIntOrNull() ?: return@forEach) {
                        1 -> value.practiceId = value1
                    }
                }
                // Sub types 1 and 2 publish the same parsed value and differ only in the event
                // tag.
                when (subType) {
                    1 -> {
                        PracticeRecommendPayloadSubject.publish(
                            PracticePayload(
                                PracticeSubType.ASYNC_GEN_PRACTICE_READY,
                                value
                            )
                        )
                    }
                    2 -> {
                        PracticeRecommendPayloadSubject.publish(
                            PracticePayload(
                                PracticeSubType.ASYNC_PRINT_PRACTICE_READY,
                                value
                            )
                        )
                    }
                }
            }
            // Only sub type 1 reads parameters, so other sub types can never return early here and
            // still reach the final notifications.
            43 -> {
                when (subType) {
                    1 -> {
                        // Both parameters must be present and numeric, or dispatch returns before
                        // the handler and Flutter steps; for example {"1": "98x"} stops at
                        // toLongOrNull.
                        val getPrintTaskId = inboxPayload.paramKVs[1.toString()] ?: return
                        val id = getPrintTaskId.toLongOrNull() ?: return
                        // 打印状态
                        val getStatus = inboxPayload.paramKVs[2.toString()] ?: return
                        val status = getStatus.toIntOrNull() ?: return

                        // The status comes first and the id second, so {"1": "987", "2": "3"}
                        // yields PrintTaskValue(3, 987).
                        PrintTaskPayloadSubject.publish(
                            PrintTaskPayload(
                                PB_InboxPayload.PrintTaskSubType.Print_Task_FINISHED,
                                PrintTaskValue(status, id)
                            )
                        )
                    }
                }
            }
        }

        // Reached for every type, listed or not, unless a branch returned early. Module subjects
        // and the registered payload handlers are always notified before Flutter.
        ClaymoreServiceLoader.loadAll(IWsOnPayload::class.java).forEach { it.onPayload(inboxPayload) }
        // Flutter gets the same protobuf object as the handlers, meaning the raw type, sub type
        // and parameters rather than any typed value built above.
        load(IFlutterService::class.java).dispatchInbox(inboxPayload)
    }
}
