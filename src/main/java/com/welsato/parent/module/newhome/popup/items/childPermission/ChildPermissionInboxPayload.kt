/*
 * Turns websocket inbox payloads of type 103 into ChildPermissionNodeParam values. It emits them
 * through a processor held in the companion object, so every instance feeds the same stream.
 * Subscribers read it through permissionInboxSubject. A payload that lacks any of six keys, or
 * whose content cannot be parsed, is logged and dropped.
 */
package com.welsato.parent.module.newhome.popup.items.childPermission

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.log.HLogger
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.ws.api.IWsOnPayload
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

@ClaymoreImpl
class ChildPermissionInboxPayload: IWsOnPayload {

    companion object {

        private val permissionInboxProcessor: PublishProcessor<ChildPermissionNodeParam> = PublishProcessor.create()
        /**
         * A slow subscriber receives only the newest value and skips the ones in between. A
         * PublishProcessor only delivers to current subscribers, so values emitted before anyone
         * subscribes are lost.
         */
        val permissionInboxSubject: Flowable<ChildPermissionNodeParam> = permissionInboxProcessor.onBackpressureLatest()
    }

    override fun onPayload(inboxPayload: PB_InboxPayload.InboxPayload) {
        // Payloads of any other type are skipped without logging.
        if (inboxPayload.type != 103) return
        val paramKVs = inboxPayload.paramKVs ?: return
        val childUserId = paramKVs["childUserId"]
        val configType = paramKVs["configType"]
        val configBizType = paramKVs["configBizType"]
        val content = paramKVs["content"]
        val updateConfigType = paramKVs["updateConfigType"]
        val childDeviceId = paramKVs["childDeviceId"]
        // All six keys must be present and non-empty. The log line shows only four of them.
        if (childUserId.isNullOrEmpty()||configType.isNullOrEmpty()||configBizType.isNullOrEmpty()||content.isNullOrEmpty()||updateConfigType.isNullOrEmpty()||childDeviceId.isNullOrEmpty()) {
            HLogger.tag("ChildPermissionInboxPayload").e("$childUserId $configType $configBizType $content")
            return
        }
        val mapApps = ChildPermissionContent.parse(content)
        if (mapApps == null) {
            HLogger.tag("ChildPermissionInboxPayload").e(content.toString())
            return
        }
        // toLong and toInt throw NumberFormatException for text that isn't a number. Nothing in
        // this method catches it.
        permissionInboxProcessor.onNext(
            ChildPermissionNodeParam(
            childUserId.toLong(),
            configType.toInt(),
            updateConfigType.toInt(),
            configBizType.toInt(),
            childDeviceId.toLong(),
            mapApps
            )
        )
    }
}
