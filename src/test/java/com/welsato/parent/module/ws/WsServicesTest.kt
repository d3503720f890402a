/*
 * Pushes one JSON inbox frame at a time through the ws message receiver and checks which service
 * stream, loaded by interface, receives a value and with which fields. Each test subscribes
 * through collect first, then pushes, then asserts on the lists. Every subscription goes into one
 * composite that tearDown clears. push idles the main looper after each frame, so values land
 * before the next step. The paramKVs maps use numeric string keys, and several tests send a second
 * frame that must not arrive, to show which params a stream needs.
 */
package com.welsato.parent.module.ws

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.homework.model.ws.device.DeviceValue
import com.welsato.common.homework.model.ws.homework.HomeworkValue
import com.welsato.common.homework.model.ws.practice.PracticeValue
import com.welsato.common.homework.model.ws.printtask.PrintTaskValue
import com.welsato.common.homework.model.ws.searchitem.ItemSearchValue
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.ws.api.IItemSearchWsService
import com.welsato.parent.module.ws.api.WsMarker
import com.welsato.parent.module.ws.device.DeviceWsServiceImpl
import com.welsato.parent.module.ws.api.FeedbackAutoReplyWsService
import com.welsato.parent.module.ws.api.IGoGoKidWsService
import com.welsato.parent.module.ws.api.IHomeworkWsService
import com.welsato.parent.module.ws.api.IPracticeRecommendWsService
import com.welsato.parent.module.ws.api.IPrintTaskWsService
import com.welsato.parent.module.ws.api.IRtcWsService
import com.welsato.parent.module.ws.api.IWrongItemWsService
import com.welsato.parent.module.ws.api.MessageWsService
import com.welsato.parent.module.ws.api.WrongSetWsService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The push services that the modules load by interface, each fed by an inbox frame from the ws channel. */
@RunWith(RobolectricTestRunner::class)
class WsServicesTest {

    /**
     * Holds every subscription made by collect; clearing it disposes them, so a stream cannot keep
     * adding to a list from an earlier test.
     */
    private val subscriptions = CompositeDisposable()

    @After
    fun tearDown() {
        subscriptions.clear()
    }

    /**
     * Returns a live list that grows as the stream emits, so reading it after push shows what has
     * arrived.
     */
    private fun <T> collect(stream: Observable<T>): List<T> =
        mutableListOf<T>().also { list -> subscriptions.add(stream.subscribe { list.add(it) }) }

    // index -1: delivered whatever the local cursor is
    private fun push(type: Int, subType: Int, params: Map<String, String> = emptyMap()) {
        // Produces, for example,
        // {"type":11,"subType":1,"index":-1,"paramKVs":{"1":"5","2":"hw9","4":"2"}}, the same
        // shape as the receiver test's hand-written frame.
        val frame = JSONObject().put("type", type).put("subType", subType).put("index", -1)
            .put("paramKVs", JSONObject(params)).toString()
        WsMessageReceiver().onReceiveMsg(WsChannelMsg.Builder.create(2046).setPayload(frame.toByteArray()).build())
        // Runs work posted to the main looper, waiting up to 500 ms, before the next push or
        // assertion.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun aCorrectedHomeworkReachesOnlyTheCorrectedStreamWithItsParams() {
        val service = load(IHomeworkWsService::class.java)
        val corrected = collect(service.homeworkCorrected)
        val sentBack = collect(service.homeworkSendBack)

        // Keys 1, 2 and 4 become userId, homeworkId and status in the assertion below; subType 1
        // reaches the corrected stream and not the sent-back one.
        push(11, 1, mapOf("1" to "5", "2" to "hw9", "4" to "2"))

        assertEquals(listOf(Triple("5", "hw9", "2")), corrected.map { Triple(it.userId, it.homeworkId, it.status) })
        assertEquals(emptyList<HomeworkValue>(), sentBack)
    }

    @Test
    fun aCounterOfWrongItemsAddedReachesTheWrongSetStreamAlone() {
        val added = collect(load(WrongSetWsService::class.java).getAddInWrongSetObservable())

        push(13, 1, mapOf("1" to "8", "2" to "3"))
        push(13, 1, mapOf("1" to "7", "2" to "1"))

        // Both frames share type and subType, yet only the first one's count, 3, is expected, so
        // the params alone decide what passes.
        assertEquals(listOf("3"), added.map { it.countValue })
    }

    @Test
    fun aFinishedPrintTaskNeedsANumericIdAndStatus() {
        val ready = collect(load(IPrintTaskWsService::class.java).getPrintTaskReadyObservable())

        push(43, 1, mapOf("1" to "42", "2" to "3"))
        // 12a is not numeric, so only the first frame arrives, as PrintTaskValue(3, 42).
        push(43, 1, mapOf("1" to "12a", "2" to "3"))

        assertEquals(listOf(PrintTaskValue(3, 42)), ready)
    }

    @Test
    fun aReadMessageCarriesItsReadCursor() {
        val read = collect(load(MessageWsService::class.java).getReadMessageObservable())

        push(1, 2, mapOf("2" to "77"))

        assertEquals(listOf("77"), read.map { it.readCursor })
    }

    @Test
    fun aPhotoCapturedByTheDeviceReachesTheCallScreen() {
        val photos = collect(load(IRtcWsService::class.java).getCapturePhotoObservable())

        // Keys 1, 4, 5 and 6 become roomId, taskId, url and result, in that order.
        push(18, 2, mapOf("1" to "room1", "4" to "t1", "5" to "http://photo", "6" to "ok"))

        assertEquals(listOf(listOf("room1", "t1", "http://photo", "ok")),
            photos.map { listOf(it.value.roomId, it.value.taskId, it.value.url, it.value.result) })
    }

    @Test
    fun aPracticeReadyToPrintIsToldApartFromOneReadyToDo() {
        val service = load(IPracticeRecommendWsService::class.java)
        val generated = collect(service.getGenratePracticeReadyObservable())
        val printable = collect(service.getPrintPracticeReadyObservable())

        // subType 2 reaches the print stream and not the generate stream.
        push(20, 2, mapOf("1" to "p1"))

        assertEquals(emptyList<PracticeValue>(), generated)
        assertEquals(listOf(PracticeValue("p1")), printable)
    }

    @Test
    fun signalsReachTheWrongItemGoGoKidAndFeedbackStreams() {
        val wrongItems = collect(load(IWrongItemWsService::class.java).getHomeworkRefreshList())
        val auth = collect(load(IGoGoKidWsService::class.java).getGoGoKidAuthObservable())
        val replies = collect(load(FeedbackAutoReplyWsService::class.java).feedbackAutoReply)

        // Four frames with no params. 14/1 refreshes wrong items once, the two type-25 frames give
        // one auth value of 0 between them, and 51/3 gives one reply of 0.
        push(14, 1)
        push(25, 1)
        push(25, 2)
        push(51, 3)

        assertEquals(1, wrongItems.size)
        assertEquals(listOf(0), auth)
        assertEquals(listOf(0), replies)
    }

    @Test
    fun anUnboundDeviceReachesTheUnbindStream() {
        // The bind and unbind streams are read from the implementation class, so the first
        // WsMarker loaded is cast; the test fails if it is another class.
        val device = ClaymoreServiceLoader.loadFirst(WsMarker::class.java) as DeviceWsServiceImpl
        val bound = collect(device.getDeviceBind())
        val unbound = collect(device.getDeviceUnbind())

        // subType 2 reaches unbind only, and keys 1, 2 and 3 fill DeviceValue in that order.
        push(12, 2, mapOf("1" to "5", "2" to "lamp1", "3" to "100"))

        assertEquals(emptyList<DeviceValue>(), bound)
        assertEquals(listOf(DeviceValue("5", "lamp1", "100")), unbound)
    }

    @Test
    fun aFinishedItemSearchNeedsItsId() {
        val done = collect(load(IItemSearchWsService::class.java).getSearchComplete())

        push(28, 1, mapOf("1" to "s9"))
        // This frame lacks key 1, so it yields no ItemSearchValue.
        push(28, 1)

        assertEquals(listOf(ItemSearchValue("s9")), done)
    }
}
