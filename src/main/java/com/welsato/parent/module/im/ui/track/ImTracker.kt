/*
 * Builds named analytics events for the chat module with the common Event builder and logs them
 * through an ITrackHandler, usually the current page. Most conversation-scoped events start from
 * the private event helper, which presets conversation_id; a few add that key by hand. trackClick
 * and trackMessage forward to trackButtonClick and trackSendMessage, so each pair logs the
 * identical event. onEnterFromNotification is the only function that takes a nullable handler.
 */
package com.welsato.parent.module.im.ui.track

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler

/**
 * The chat module's tracking events, each logged through the page that it happens on.
 */
object ImTracker {
    /**
     * Returns the object itself, so ImTracker.instance and ImTracker are the same receiver.
     */
    val instance: ImTracker
        get() = this

    /**
     * Starts an event named name with conversation_id already set. Callers chain further params
     * and then call log.
     */
    private fun event(name: String, conversationId: String) =
        Event.create(name).addParams("conversation_id", conversationId)

    /** The media selector asked for the storage permission that it lacks. */
    fun trackPermissionRequest(handler: ITrackHandler) {
        // The permission is always reported as storage; no other value is ever sent.
        Event.create("im_permission_request")
            .addParams("permission", "storage")
            .log(handler)
    }

    /** Files were picked in the file selector and handed to the conversation. */
    fun trackFileSelectResult(handler: ITrackHandler, conversationId: String) {
        Event.create("im_file_select_result")
            .addParams("conversation_id", conversationId)
            .log(handler)
    }

    /** A member's avatar was tapped: "self_profile" or "other_profile". */
    fun trackProfileClick(handler: ITrackHandler, conversationId: String, type: String) {
        Event.create("im_profile_click")
            .addParams("conversation_id", conversationId)
            .addParams("type", type)
            .log(handler)
    }

    /** A message showed in the list. */
    fun trackMessageImpression(handler: ITrackHandler, message: Message) {
        // message_type here is the message's own msgType value. trackSendMessage instead sends a
        // string supplied by its caller.
        Event.create("im_message_show")
            .addParams("conversation_id", message.conversationId)
            .addParams("message_id", message.uuid)
            .addParams("message_type", message.msgType)
            .log(handler)
    }

    /** A control card showed in the list: where the card comes from and the result it shows. */
    fun track(handler: ITrackHandler, message: Message, source: String, result: String) {
        // Despite its plain name, this logs only control card impressions.
        Event.create("im_ctrl_card_show")
            .addParams("conversation_id", message.conversationId)
            .addParams("message_id", message.uuid)
            .addParams("source", source)
            .addParams("result", result)
            .log(handler)
    }

    /** The chat page was opened from a notification. */
    fun onEnterFromNotification(handler: ITrackHandler?) {
        val event = Event.create("im_enter_from_notification")
        // Without a handler, the event is logged through Event's own log() and is not tied to a
        // page.
        if (handler != null) event.log(handler) else event.log()
    }

    /**
     * Carries only the conversation id, which the helper adds.
     */
    fun trackInviteClick(handler: ITrackHandler, conversationId: String) {
        event("im_invite_click", conversationId).log(handler)
    }

    /**
     * This event is not tied to a conversation. It identifies the invite by inviteId, along with
     * the caller's relation and invited type.
     */
    fun trackInviteShareSuccess(handler: ITrackHandler, relation: String, invitedType: String, inviteId: Long) {
        Event.create("im_invite_share_success")
            .addParams("relation", relation)
            .addParams("invited_type", invitedType)
            .addParams("invite_id", inviteId)
            .log(handler)
    }

    /**
     * The button string is sent as button_type.
     */
    fun trackButtonClick(handler: ITrackHandler, conversationId: String, button: String) {
        event("im_button_click", conversationId).addParams("button_type", button).log(handler)
    }

    /**
     * An alias of trackButtonClick that logs the same im_button_click event.
     */
    fun trackClick(handler: ITrackHandler, conversationId: String, button: String) {
        trackButtonClick(handler, conversationId, button)
    }

    /**
     * uuid and type come from the caller and are sent as message_id and message_type.
     */
    fun trackSendMessage(handler: ITrackHandler, conversationId: String, uuid: String, type: String) {
        event("im_send_message", conversationId)
            .addParams("message_id", uuid)
            .addParams("message_type", type)
            .log(handler)
    }

    /**
     * An alias of trackSendMessage.
     */
    fun trackMessage(handler: ITrackHandler, conversationId: String, uuid: String, type: String) {
        trackSendMessage(handler, conversationId, uuid, type)
    }

    /**
     * success becomes result "success" or "fail". duration is passed through in whatever unit the
     * caller measured.
     */
    fun trackPageLoad(handler: ITrackHandler, duration: Long, success: Boolean) {
        Event.create("im_page_load")
            .addParams("duration", duration)
            .addParams("result", if (success) "success" else "fail")
            .log(handler)
    }

    /**
     * member_count is the size of memberIds, so a chat of two members reports 2.
     */
    fun trackEnterConversation(handler: ITrackHandler, source: String, conversation: Conversation) {
        event("im_enter_conversation", conversation.conversationId)
            .addParams("source", source)
            .addParams("conversation_type", conversation.conversationType)
            .addParams("member_count", conversation.memberIds.size)
            .log(handler)
    }

    fun trackRecordStart(handler: ITrackHandler, conversationId: String) {
        event("im_record_start", conversationId).log(handler)
    }

    /**
     * A null uri is sent as an empty file param, so the key is always present.
     */
    fun trackRecordResult(handler: ITrackHandler, conversationId: String, uri: String?, status: String) {
        event("im_record_result", conversationId)
            .addParams("file", uri ?: "")
            .addParams("status", status)
            .log(handler)
    }

    fun trackAudioPlayStart(
        handler: ITrackHandler, uuid: String, conversationId: String, isFirstTime: Boolean,
        sender: String, playType: String, route: String
    ) {
        // is_first_time is sent as 1 or 0 rather than as a boolean.
        event("im_audio_play", conversationId)
            .addParams("message_id", uuid)
            .addParams("is_first_time", if (isFirstTime) 1 else 0)
            .addParams("sender", sender)
            .addParams("play_type", playType)
            .addParams("audio_route", route)
            .log(handler)
    }

    fun trackAudioPlayEnd(
        handler: ITrackHandler, uuid: String, conversationId: String, isFirstTime: Boolean,
        duration: Int, percent: Int, sender: String, playType: String
    ) {
        // duration and percent are sent exactly as given; nothing here computes them.
        event("im_audio_play_end", conversationId)
            .addParams("message_id", uuid)
            .addParams("is_first_time", if (isFirstTime) 1 else 0)
            .addParams("duration", duration)
            .addParams("percent", percent)
            .addParams("sender", sender)
            .addParams("play_type", playType)
            .log(handler)
    }

    /**
     * Only the message id is added to the conversation id.
     */
    fun trackAudioPlayFail(handler: ITrackHandler, uuid: String, conversationId: String) {
        event("im_audio_play_fail", conversationId).addParams("message_id", uuid).log(handler)
    }

    fun trackGroupSettingPageShow(handler: ITrackHandler, conversationId: String) {
        event("im_group_setting_show", conversationId).log(handler)
    }

    /** A message's content was tapped: its kind, where it came from and what it opens. */
    fun trackMessageClick(handler: ITrackHandler, conversationId: String, uuid: String, type: String, source: String?, url: String?) {
        // A null source or url becomes an empty string, so both keys always appear.
        event("im_message_click", conversationId)
            .addParams("message_id", uuid)
            .addParams("message_type", type)
            .addParams("source", source ?: "")
            .addParams("url", url ?: "")
            .log(handler)
    }

    /** The call permission hint under a missed call was shown, or its settings link tapped. */
    fun trackSettingShow(handler: ITrackHandler, conversationId: String) {
        event("im_call_setting_show", conversationId).log(handler)
    }

    /**
     * Logged beside trackSettingShow, so shows and taps of the settings hint can be counted apart.
     */
    fun trackSettingClick(handler: ITrackHandler, conversationId: String) {
        event("im_call_setting_click", conversationId).log(handler)
    }

    /** A call message was tapped to call back: voice or video, and who sent the message. */
    fun trackCallClick(handler: ITrackHandler, conversationId: String, callType: String, sender: String) {
        event("im_call_click", conversationId)
            .addParams("call_type", callType)
            .addParams("sender", sender)
            .log(handler)
    }

    /** The group settings page: a member added, a member removed, a button tapped. */
    fun trackMemberAdded(handler: ITrackHandler, conversationId: String, userId: Long) {
        // user_id is sent as a string, not as the raw Long.
        event("im_group_member_add", conversationId).addParams("user_id", userId.toString()).log(handler)
    }

    fun onDeleteMember(handler: ITrackHandler, conversationId: String, userId: Long) {
        // Sent with the same string form of user_id as trackMemberAdded.
        event("im_group_member_remove", conversationId).addParams("user_id", userId.toString()).log(handler)
    }

    fun onGroupChatSettingsClick(handler: ITrackHandler, conversationId: String, button: String) {
        event("im_group_setting_click", conversationId).addParams("button_type", button).log(handler)
    }
}
