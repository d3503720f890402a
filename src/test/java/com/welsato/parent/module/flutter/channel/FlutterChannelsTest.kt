/*
 * Each test calls one native method channel of a Flutter page through the call helper, as Dart
 * would, and checks the reply and its effect on stores, services or content providers. Before
 * every test, openFlutterPage clears the login store, logs out, registers ActivityManager and
 * builds an HFlutterActivity on "/feedback"; the "main_engine" that the engine getter looks up
 * must exist by then. call encodes a MethodCall, hands it to the engine's DartExecutor as a
 * message from Dart, idles the main looper and decodes the reply envelope. An error reply
 * therefore surfaces as an exception that tests catch with runCatching. Tests that reach the
 * network point RpcServiceFactory at their own server and clear the property afterward.
 */
package com.welsato.parent.module.flutter.channel

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.content.Intent
import android.os.Looper
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.callback.IndexCallback
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.homeworkdetail.feedback.knowledge.KnowledgeVideoRatingDialog
import com.welsato.parent.module.pay.api.IPayService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payserver.PayBackendStandIn
import standin.LocalBackend
import java.nio.ByteBuffer

/** The native channels that a Flutter page binds (FlutterChannelBinder), each called as Dart calls it. */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The device's calendar: no account or event yet; it keeps what is written to it. */
    class CalendarProvider : ContentProvider() {
        // Each insert is kept as the URI's last segment, such as "events" or "reminders", paired
        // with a copy of the values.
        val rows = mutableListOf<Pair<String, ContentValues>>()
        override fun onCreate() = true
        // Every query returns an empty cursor with the requested columns, so lookups for accounts
        // or events find nothing.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection)
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(uri.lastPathSegment!! to ContentValues(values))
            // Returns the URI without its query, plus the new row count as the id, so the first
            // insert comes back as ".../1".
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun openFlutterPage() {
        val app = RuntimeEnvironment.getApplication()
        // Together with the logout below, every test starts as a guest, which the payment test
        // relies on for its first call.
        LoginSp.clear()
        load(IEHAccountService::class.java).logout()
        // ActivityManager is registered before the page is built, so the activity is tracked from
        // its creation.
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        val intent = Intent(app, HFlutterActivity::class.java)
        HFlutterActivity.fillIntent(intent, "/feedback", HashMap())
        Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup()
    }

    /**
     * A getter, so the engine is looked up on each use; !! fails at once if the page did not
     * create it.
     */
    private val engine get() = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!

    private fun call(channel: String, method: String, args: Any?): Any? {
        var reply: ByteBuffer? = null
        engine.dartExecutor.handleMessageFromDart(
            channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))
        ) { reply = it }
        // If no handler replies, reply stays null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) }
    }

    @Test
    fun settingsChannelReadsANestedSettingByItsPath() {
        val file = folder.newFile("settings.json").apply { writeText("""{"feature":{"flag":true,"name":"x"}}""") }
        // The settings file is named through a system property only while updateSettings runs;
        // finally clears the property even if the update throws.
        System.setProperty("parent.settings", file.path)
        try {
            SettingsManager.updateSettings(true)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            System.clearProperty("parent.settings")
        }

        // The key is a dotted path into the nested JSON, and type selects how the value is
        // returned.
        assertEquals(true, call("h_settings", "getObject", mapOf("type" to "bool", "key" to "feature.flag")))
        assertEquals("x", call("h_settings", "getObject", mapOf("type" to "string", "key" to "feature.name")))
    }

    @Test
    fun messageCenterUnreadCountReachesTheRegisteredListener() {
        var count = -1
        load(IFlutterService::class.java).registerMessageCenterListener(object : IndexCallback {
            override fun onIndex(index: Int) {
                count = index
            }
        })

        assertEquals(true, call("message_center_channel", "update_unread_count", mapOf("unreadCount" to 3)))
        assertEquals(3, count)
    }

    @Test
    fun lampInviteAcceptedIsPostedToTheBabyLampSubscribers() {
        val events = mutableListOf<Pair<String, Any?>>()
        val subscription = load(IFlutterService::class.java)
            .subscribeBabyLampMessage("accept_invite_success").subscribe { events.add(it) }

        // The id is sent as the Long 42 and reaches subscribers as the string "42", paired with
        // the event name.
        assertEquals(true, call("lamp_channel", "accept_invite_success", mapOf("device_user_id" to 42L)))
        // The subscription is disposed of before the check, so the listed events are only those
        // from this call.
        subscription.dispose()
        assertEquals(listOf("accept_invite_success" to "42"), events)
    }

    @Test
    fun lampChannelGivesAChildsDeviceAccountAndRefusesAnUnknownChild() {
        // One child with user id 7 and a single device.
        BabyCenterPs.childListPs = "[{\"userInfo\":{\"userId\":7,\"nickName\":\"Tom\",\"stuGrade\":3},\"relatedUserInfos\":[]," +
            "\"deviceInfos\":[{\"deviceId\":55,\"deviceUniqCode\":\"SN123\",\"appId\":1797}],\"qingbeiAccountInfo\":{\"nickName\":\"Qing\"}}]"

        val account = call("lamp_channel", "get_device_account", mapOf("device_user_id" to 7L)) as Map<*, *>
        // The grade comes back as the Int 3 and the id as the Long 7, read from userInfo.
        assertEquals(listOf("Tom", 3, 7L), listOf(account["nickname"], account["grade"], account["device_user_id"]))
        // deviceType is null because the stored device has none, and did is taken from deviceId
        // 55.
        assertEquals(mapOf("sn" to "SN123", "appId" to 1797, "deviceType" to null, "did" to 55L), (account["devices"] as List<*>).single())
        assertEquals("Qing", (account["qingbeiAccountInfo"] as Map<*, *>)["nickName"])
        // Child 8 is not in the stored list, so the channel answers with an error, which
        // decodeEnvelope throws.
        assertTrue(runCatching { call("lamp_channel", "get_device_account", mapOf("device_user_id" to 8L)) }.isFailure)
    }

    @Test
    fun userCentreProfileCarriesTheParentsNameAndAvatar() {
        load(IEHAccountService::class.java)
            .updateParentProfileLocal(Model_User.UserInfo().apply { nickName = "Mum"; icon = "a.png" })

        val profile = call("user_center_channel", "get_profile", null) as Map<*, *>
        assertEquals("Mum", profile["nick_name"])
        assertEquals("a.png", profile["avatar_url"])
    }

    @Test
    fun accountProfileSelectsTheChild() {
        call("account_profile_channel", "set_selected_child", mapOf("studentUserId" to 7L))

        assertEquals("7", load(IEHAccountService::class.java).getSelectedChildUserId())
    }

    @Test
    fun accountProfileSelectsAChildWhoseIdDartSendsAsAnInt() {
        // Whether Dart sends the id as an Int or a Long, it is stored as the string "7".
        call("account_profile_channel", "set_selected_child", mapOf("studentUserId" to 7))

        assertEquals("7", load(IEHAccountService::class.java).getSelectedChildUserId())
    }

    @Test
    fun knowledgeVideoFeedbackIsAskedOncePerVideo() {
        // HomeworkSp is never cleared here, so a fresh id keeps an earlier run's record from
        // hiding the dialog.
        val videoId = "video-${System.nanoTime()}"
        val args = mapOf("videoId" to videoId, "questionId" to "q1")

        call("feed_back_dialog_channel", "show_knowledge_video_feedback_dialog", args)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is KnowledgeVideoRatingDialog && dialog.isShowing)
        assertTrue(HomeworkSp.instance.hasShowedVideo(videoId))
        dialog.dismiss()

        call("feed_back_dialog_channel", "show_knowledge_video_feedback_dialog", args)
        // The second call shows no new dialog; the latest one is still the dismissed first dialog.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun aPaymentStartedFromDartReportsItsOutcomeBack() {
        // as the payment init task does
        load(IPayService::class.java).init(RuntimeEnvironment.getApplication())
        val codes = mutableListOf<Any?>()
        // Plays Dart's side of "payment_channel", where the native side reports the outcome. It
        // records each "code" argument and replies with success, so the native side gets an
        // answer.
        engine.dartExecutor.setDartMessageHandler("payment_channel") { message, reply ->
            message.rewind()
            codes.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message).argument<Int>("code"))
            reply.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(null))
        }
        val signature = mapOf("paymentSignature" to "{\"merchant_id\":\"m1\"}")

        // a guest pays nothing
        assertEquals(false, call("payment_channel", "pay", signature))

        // A logged-in account lets the second pay call go ahead, unlike the guest call before it.
        load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 42L, "session", false)
        val payServer = PayBackendStandIn.start()
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, payServer.baseUrl())
        assertEquals(true, call("payment_channel", "pay", signature))
        // the payment opened the counter
        Robolectric.buildActivity(CJPayCounterActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // The outcome arrives later, so the test waits up to 30 seconds for a code.
        val deadline = System.currentTimeMillis() + 30_000
        while (codes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cleanup runs before the last assertion, so a wrong code still leaves the handler
        // removed, the account logged out and the server stopped.
        engine.dartExecutor.setDartMessageHandler("payment_channel", null)
        load(IEHAccountService::class.java).logout()
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        payServer.stop()
        // the pay server takes no payment: the counter could not start it
        assertEquals(listOf(105), codes)
    }

    @Test
    fun aCalendarEventFromDartIsWrittenWithItsReminder() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers the provider under the calendar authority, so the channel's resolver calls
        // reach CalendarProvider.
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        val start = 1_700_000_000_000L
        // The alarm is 1,800,000 ms before the start, which the reminder check below expects as 30
        // minutes.
        val event = mapOf("title" to "Parents' meeting", "startTime" to start, "endTime" to start + 3_600_000L,
            "alarmTime" to start - 1_800_000L, "note" to "Room 3")

        assertEquals(true, call("native_widget_channel", "calendar_add_event", event))
        val deadline = System.currentTimeMillis() + 30_000
        // The reminder is awaited as the last row written.
        while (calendar.rows.none { it.first == "reminders" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val written = calendar.rows.single { it.first == "events" }.second
        assertEquals("Parents' meeting", written.getAsString(CalendarContract.Events.TITLE))
        assertEquals("Room 3", written.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals(start, written.getAsLong(CalendarContract.Events.DTSTART))
        val reminder = calendar.rows.single { it.first == "reminders" }.second
        assertEquals(30L, reminder.getAsLong(CalendarContract.Reminders.MINUTES))
        // an event without its note is refused and nothing more is written
        assertTrue(runCatching { call("native_widget_channel", "calendar_add_event", event - "note") }.isFailure)
        // The refused call adds no second event row.
        assertEquals(1, calendar.rows.count { it.first == "events" })
    }

    @Test
    fun aSearchedItemRatedHelpfulIsReportedAndOneRatedNotHelpfulAsksWhy() {
        // Uses its own server in a subfolder, so other tests' requests never mix in.
        val backend = LocalBackend.start(folder.newFolder("server").toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val rating = mapOf("search_id" to 11L, "item_id" to 12L, "image" to "img.jpg")
            fun reported() = backend.requests().count { it.startsWith("POST /h_cloud/client/feedback/error_report") }

            assertEquals(true, call("single_out_recognize_method_channel", "feedback_is_helpful", rating + ("is_helpful" to true)))
            val deadline = System.currentTimeMillis() + 30_000
            // The report is posted asynchronously, so the test polls until it appears or 30
            // seconds pass.
            while (reported() == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(1, reported())

            // "Not helpful" opens a bottom dialog to ask why, and no second report is posted.
            assertEquals(true, call("single_out_recognize_method_channel", "feedback_is_helpful", rating + ("is_helpful" to false)))
            assertTrue(ShadowDialog.getLatestDialog() is ChoiceItemBottomDialog)
            assertEquals(1, reported())
        } finally {
            // Runs even when an assertion fails, so no later test keeps this server's address.
            System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
