/*
 * Declares a context service that asks the host to open a chat group. It returns a success flag
 * directly and also hands the host a JoinChatGroupCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.im

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.JoinChatGroupCallback

abstract class ImService(context: BdpAppContext) :
        ContextService<BdpAppContext>(context) {


    /**
     * 跳入指定聊天
     * @return true 成功
     */
    abstract fun joinChatGroup(callback: JoinChatGroupCallback): Boolean
}
