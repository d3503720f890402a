package com.tt.miniapp.base.im

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.im.ImService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.JoinChatGroupCallback

/**
 * joinChatGroup: the chat groups belong to the host's video community, which this host does not
 * have, so the request is not taken (the handler answers "feature not supported").
 */
class ImServiceImpl(context: BdpAppContext) : ImService(context) {
    override fun joinChatGroup(callback: JoinChatGroupCallback): Boolean = false
}
