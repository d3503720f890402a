/*
 * Declares the contract for a context service that checks host support for an invite panel,
 * reports whether one is open, and opens one for a room.
 */
package com.tt.miniapp.game.social.room

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.OnInvitePanelCallback
import org.json.JSONException
import org.json.JSONObject

abstract class InvitePanelService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {
    abstract fun checkSupportInvitePanel(): Boolean
    abstract fun isInvitePanelShowing(): Boolean
    /**
     * Opening may throw JSONException while the room request is assembled.
     */
    @Throws(JSONException::class)
    abstract fun showInvitePanel(
        roomId: String,
        query: JSONObject?,
        extra: JSONObject?,
        callback: OnInvitePanelCallback?
    )
}
