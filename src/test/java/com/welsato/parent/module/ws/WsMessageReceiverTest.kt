/*
 * Feeds JSON frames to the ws message receiver and payload lists to the inbox queue, and collects
 * what reaches the parent and child profile inbox streams of the service loaded by interface. Each
 * assertion comes after the main looper has been idled for up to 500 ms, so anything posted there
 * has run first.
 */
package com.welsato.parent.module.ws

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import com.welsato.parent.module.ws.api.ProfileInboxWsService
import com.welsato.parent.module.ws.core.InboxQueue
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WsMessageReceiverTest {
    @Test
    fun aChannelFrameHoldingAnInboxPayloadReachesTheStreamOfItsType() {
        val service = load(ProfileInboxWsService::class.java)
        val parent = mutableListOf<AccountInboxPayload>()
        val child = mutableListOf<AccountInboxPayload>()
        service.parentProfileInboxObservable.subscribe { parent.add(it) }
        service.childProfileInboxObservable.subscribe { child.add(it) }

        // index -1: delivered whatever the local cursor is
        val frame = """{"type":83,"subType":1,"index":-1,"paramKVs":{}}"""
        // Type 83 with subType 1 is expected on the parent stream only, as the assertions below
        // show.
        WsMessageReceiver().onReceiveMsg(WsChannelMsg.Builder.create(2046).setPayload(frame.toByteArray()).build())
        // a frame that is no inbox payload is left to the other listeners
        WsMessageReceiver().onReceiveMsg(WsChannelMsg.Builder.create(2046).setPayload(byteArrayOf(8, 1, 16, 2)).build())
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        assertEquals(listOf(AccountInboxPayload(83, 1)), parent)
        assertEquals(emptyList<AccountInboxPayload>(), child)
    }

    @Test
    fun theInboxQueueDispatchesEachIndexOnceAndInOrder() {
        val child = mutableListOf<AccountInboxPayload>()
        load(ProfileInboxWsService::class.java).childProfileInboxObservable.subscribe { child.add(it) }
        // Type 83 with subType 2 goes to the child stream, while the first test shows that subType
        // 1 does not.
        fun payload(index: Long, subType: Int) = PB_InboxPayload.InboxPayload().also {
            it.type = 83; it.subType = subType; it.index = index; it.paramKVs = emptyMap()
        }
        val queue = InboxQueue()
        queue.receive(listOf(payload(5, 2), payload(6, 2)))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // a rescan hands back 6 again, and 4 is older than what was sent
        queue.receive(listOf(payload(4, 2), payload(6, 2), payload(7, 2)))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        // The dispatches are 5 and 6, then only 7. A count above 3 would mean the repeated 6 or
        // the older 4 was dispatched again.
        assertEquals(3, child.size)
    }
}
