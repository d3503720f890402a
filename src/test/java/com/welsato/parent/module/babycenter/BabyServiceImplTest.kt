/*
 * Each test loads IBabyService through the load helper and drives it from a bare host activity.
 * The host's shadow records the intent the service starts, and the test builds the next screen
 * from that intent by hand, following each hop of the flow. Sheets are found among a fragment
 * manager's fragments by simple class name, and the main looper is idled after taps so fragment
 * transactions and posted callbacks complete. The Flutter test talks to the engine named
 * "main_engine" through its Dart executor, encoding a method call with the standard codec.
 */
package com.welsato.parent.module.babycenter

import android.app.Activity
import android.os.Looper
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.android.h.parent.R
import com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity
import com.welsato.parent.module.babycenter.activity.CreateBabyActivity
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.home.home.HomeActivity
import com.welsato.uikit.assemble.TitleValueLayout
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The baby-centre service, found by its interface: a device bound by a parent with no child opens
 * the create-baby screen with the scan's data, whose grade row takes the grade picked on the grade
 * sheet; finishing an incomplete profile binds nothing and keeps the screen open. The birthday
 * sheet answers with its default day, the relationship sheet with the picked identity. The school
 * row opens the Flutter school page, whose chosen school comes back as an event and fills the row.
 */
@RunWith(RobolectricTestRunner::class)
class BabyServiceImplTest {

    @Test
    fun bindingWithNoChildOpensTheCreateScreenWhoseGradeSheetFillsTheRow() {
        val service = load(IBabyService::class.java)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The last argument, 7, is the request code the create screen is started with; the first
        // string reaches it as extra_device_code.
        service.bindBabyForResult(host, "SN-1", 42L, "tok", "csrf", "lamp", "", 7)
        // The host never runs the started activity; its shadow only keeps the intent and request
        // code.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals(CreateBabyActivity::class.java.name, started.intent.component!!.className)
        assertEquals("SN-1", started.intent.getStringExtra("extra_device_code"))

        // Built from the recorded intent, so the screen sees the scan's extras.
        val screen = Robolectric.buildActivity(CreateBabyActivity::class.java, started.intent).setup().get()
        screen.findViewById<android.view.View>(R.id.layout_grade).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling beforehand lets the grade sheet's transaction commit so it can be found among the
        // screen's fragments.
        val sheet = screen.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ChooseGradeFragment" }
        val primary = sheet.requireView().findViewById<SelectAbleColumnLayout>(R.id.select_grade_primary_school)
        (primary.findViewWithTag<CheckedTextView>("3")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("三年级", screen.findViewById<TitleValueLayout>(R.id.layout_grade).getValue().toString())
        assertEquals(3, screen.userInfo.stuGrade)

        // Only the grade is filled in, so finishing is refused: the screen stays open and its
        // result stays RESULT_CANCELED, an activity's default.
        screen.findViewById<android.view.View>(R.id.btn_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun theSchoolChosenOnTheFlutterPageFillsTheSchoolRow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        load(IBabyService::class.java).bindBabyForResult(host, "SN-1", 42L, "tok", "csrf", "lamp", "", 7)
        // The same bind as the first test, to reach the same create screen with the scan's extras.
        val screen = Robolectric.buildActivity(CreateBabyActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        screen.findViewById<android.view.View>(R.id.layout_school).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(HFlutterActivity::class.java.name, page.component!!.className)
        assertEquals("/select_school", page.getStringExtra("route"))
        // The Flutter page is built so that the engine looked up below as "main_engine" exists.
        Robolectric.buildActivity(HFlutterActivity::class.java, page).setup()

        // the Flutter page publishes the chosen school on the notification channel
        val school = mapOf("schoolId" to 12, "schoolName" to "No. 1 School")
        // The call arrives on the "eh.notification_center" channel as "onPublish", whose "name"
        // selects the event and whose "obj" carries the school map; the null reply handler means
        // no answer is awaited.
        FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!.dartExecutor.handleMessageFromDart("eh.notification_center",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("onPublish", mapOf("name" to "SelectSchoolEvent", "obj" to school))), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The school's id 12 and its name reach the screen only after the looper runs the
        // delivered event.
        assertEquals(12, screen.userInfo.schoolId)
        assertEquals("No. 1 School", screen.findViewById<TitleValueLayout>(R.id.layout_school).getValue().toString())
    }

    @Test
    fun theBirthdayAndRelationshipSheetsAnswerWithThePick() {
        val service = load(IBabyService::class.java)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var birthday: Triple<Int, Int, Int>? = null
        // The callback receives year, month and day.
        service.showDatePicker(host, "birthday") { y, m, d -> birthday = Triple(y, m, d) }
        shadowOf(Looper.getMainLooper()).idle()
        val dateSheet = host.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ChooseBirthdayFragment" }
        // Completing without scrolling answers with the sheet's default day: six years before the
        // current year, month 6, day 1.
        dateSheet.requireView().findViewById<android.view.View>(R.id.btn_complete).performClick()
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        assertEquals(Triple(year - 6, 6, 1), birthday)

        var relation: Pair<Int, String>? = null
        service.showRelationshipDialog(host, -1) { id, name -> relation = id to name }
        shadowOf(Looper.getMainLooper()).idle()
        val relationSheet = host.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ChooseRelationshipFragment" }
        // Tag "2" picks the identity whose id is 2, named by the dad string resource.
        relationSheet.requireView().findViewById<SelectAbleColumnLayout>(R.id.select_relationship)
            .findViewWithTag<CheckedTextView>("2").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2 to host.getString(R.string.basebiz_identify_dad), relation)
    }

    @Test
    fun aConcernThatWentThroughIsAnnouncedAndItsButtonGoesHome() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var announced = 0
        val listener = object : HEventListener(0) {
            override fun callback(event: HEvent): Boolean {
                announced++
                return false
            }
        }
        // Registered before the service call, so an announcement made while the result screen
        // opens is counted.
        HEventPool.addListener("associate_or_bind_success", listener)

        // With 1 and an empty string, the result screen opens in its success state, as the title
        // check below shows.
        load(IBabyService::class.java).startBabyConcernResult(host, 1, "")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BabyAssociateResultActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(BabyAssociateResultActivity::class.java, started).setup().get()
        assertEquals(screen.getString(R.string.babycenter_concern_success),
            screen.findViewById<TextView>(R.id.tv_concern_title).text.toString())
        // Removed before asserting, so the listener does not stay in the shared event pool for
        // later tests.
        HEventPool.removeListener("associate_or_bind_success", listener)
        assertEquals(1, announced)

        // The anti-shake guard keeps the last click time globally; resetting it keeps an earlier
        // click from making this one count as too soon.
        AntiShakeClickListener.globalLastClickTime = 0
        screen.findViewById<android.view.View>(R.id.fb_confirm).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
