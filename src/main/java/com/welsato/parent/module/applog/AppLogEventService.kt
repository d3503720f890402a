package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.EventName
import com.bytedance.retroapplog.annotation.FieldParam

/**
 * The correction pages' events: the completion page's back and send, and the send-check alert's
 * buttons with the checks still left.
 */
interface AppLogEventService {

    @EventName(name = "correction_complete_back")
    fun logBackClick()

    @EventName(name = "correction_complete_send")
    fun logSendResult(@FieldParam(name = "option") option: String)

    @EventName(name = "send_check_alert_close")
    fun logAlertClose(@FieldParam(name = "remain_count") remainCount: String)

    @EventName(name = "send_check_alert_cancel")
    fun logAlertCancel(@FieldParam(name = "remain_count") remainCount: String)

    @EventName(name = "send_check_alert_confirm")
    fun logAlertConfirm(@FieldParam(name = "remain_count") remainCount: String)
}
