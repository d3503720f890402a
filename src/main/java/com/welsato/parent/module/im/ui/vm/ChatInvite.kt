/*
 * Defines the protobuf request and response of the anonymous invite RPC, plus an account service
 * extension that sends it. The extension fills only deviceUserId and leaves baseReq null. It then
 * calls a proxy built from ChatInviteApi and returns an Observable that runs the call on the IO
 * scheduler and delivers on the main thread. Nothing is sent until the Observable is subscribed.
 */
package com.welsato.parent.module.im.ui.vm

import com.bytedance.rpc.RpcServiceFactory
import com.bytedance.rpc.annotation.RpcFieldTag
import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcOption
import com.bytedance.rpc.annotation.RpcSerializer
import com.bytedance.rpc.serialize.SerializeType
import com.google.gson.annotations.SerializedName
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.parent.module.api.account.IEHAccountService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * The chat page's invite: an invite for the child with no phone number named, whose id the shared
 * link carries so that whoever opens it joins as the child's parent.
 */
class AnonyInviteReq : Serializable {
    /**
     * The field tags set the protobuf field numbers, 1 here and 255 for the base, and must match
     * the server's schema.
     */
    @RpcFieldTag(a = 1)
    var deviceUserId: Long = 0L

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    var baseReq: PB_Base.BaseReq? = null
}

class AnonyInviteResp : Serializable {
    /**
     * The invite id. It stays 0 when the response leaves the field unset.
     */
    @RpcFieldTag(a = 1)
    var anonyInviteId: Long = 0L

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    var baseResp: PB_Base.BaseResp? = null
}

internal interface ChatInviteApi {
    /**
     * The \$ keeps a literal $ in the operation string. Together with the PB serializer, the call
     * is sent as a protobuf POST.
     */
    @RpcOperation("\$POST /h_cloud/client/device/invite/anony_send")
    @RpcOption(true)
    @RpcSerializer(SerializeType.PB)
    fun sendAnonyInvite(req: AnonyInviteReq): Observable<AnonyInviteResp>
}

fun IEHAccountService.inviteParentRelationAnonymous(deviceUserId: Long): Observable<AnonyInviteResp> {
    val req = AnonyInviteReq().also { it.deviceUserId = deviceUserId }
    // A new proxy is created on each call.
    return RpcServiceFactory.create(ChatInviteApi::class.java).sendAnonyInvite(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
