package com.welsato.parent.module.im.ui.helper

import com.bytedance.rpc.RpcServiceFactory
import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcOption
import com.bytedance.rpc.annotation.RpcSerializer
import com.bytedance.rpc.serialize.SerializeType
import com.welsato.h.ehp.im.proto.PB_Ehp_Im
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * How the members of the selected child's conversations are shown: the nickname and avatar of each,
 * fetched from the chat service once and then kept until the selected child changes.
 */
object ChatInfoHelper {
    internal interface ChatInfoApi {
        @RpcOperation("\$POST /h_cloud/client/im/user_chat_info")
        @RpcOption(true)
        @RpcSerializer(SerializeType.PB)
        fun getUserChatInfo(req: PB_Ehp_Im.GetUserChatInfoReq): Observable<PB_Ehp_Im.GetUserChatInfoResp>
    }

    private var childUserId = 0L
    private val cache = ConcurrentHashMap<Long, PB_Ehp_Im.UserChatInfo>()

    /** A new selected child drops what was kept for the last one. */
    fun updateChildUserId(userId: Long) {
        if (childUserId != userId) {
            cache.clear()
            childUserId = userId
        }
    }

    /** The member's chat info: the kept one at once, else from the service, on the main thread. */
    fun getUserChatInfo(childUserId: Long, userId: Long): Observable<PB_Ehp_Im.UserChatInfo> {
        updateChildUserId(childUserId)
        cache[userId]?.let { return Observable.just(it) }
        val req = PB_Ehp_Im.GetUserChatInfoReq().apply {
            this.childUserId = childUserId
            userIds = listOf(userId)
        }
        return RpcServiceFactory.create(ChatInfoApi::class.java).getUserChatInfo(req)
            .flatMapIterable { it.userChatInfos.orEmpty() }
            .filter { it.userId == userId }
            .doOnNext { if (this.childUserId == childUserId) cache[userId] = it }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The group settings rows' name for [getUserChatInfo]. */
    fun fetchUserChatInfo(childUserId: Long, userId: Long): Observable<PB_Ehp_Im.UserChatInfo> =
        getUserChatInfo(childUserId, userId)

    /** The member's chat info if it was fetched already for this child, else null. */
    fun getCachedUserChatInfo(childUserId: Long, userId: Long): PB_Ehp_Im.UserChatInfo? =
        if (this.childUserId == childUserId) cache[userId] else null

    /** The chat info of each member, in the order of [userIds], once all are there. */
    fun getUserChatInfoList(childUserId: Long, userIds: List<Long>): Observable<List<PB_Ehp_Im.UserChatInfo>> =
        Observable.fromIterable(userIds)
            .concatMapEager { getUserChatInfo(childUserId, it) }
            .toList()
            .toObservable()
}
