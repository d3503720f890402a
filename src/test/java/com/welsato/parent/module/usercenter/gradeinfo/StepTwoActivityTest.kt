package com.welsato.parent.module.usercenter.gradeinfo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.home.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The grade step of the new-user guide (where the splash sends a user who is not logged in): the
 * privacy guide comes first, the next button waits for a grade, and skipping goes home and marks
 * the page as skippable for the next start; with consent stored, a scan link that skips the guide
 * goes home by itself.
 */
@RunWith(RobolectricTestRunner::class)
class StepTwoActivityTest {

    @Test
    fun aGradeEnablesNextAndSkipGoesHome() {
        val activity = Robolectric.buildActivity(StepTwoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(HAlert.isShowing(activity))

        val next = activity.findViewById<View>(R.id.fb_next_step)
        assertFalse(next.isEnabled)
        // the third primary-school grade
        activity.findViewById<ViewGroup>(R.id.select_grade_primary_school).getChildAt(2).performClick()
        assertTrue(next.isEnabled)

        assertFalse(DefaultSharedPs.needSkipUserInfoPage)
        activity.toolbar!!.itemView(R.id.usercenter_menu_skip).performClick()
        assertTrue(DefaultSharedPs.needSkipUserInfoPage)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScanLinkThatSkipsTheGuideGoesHomeOnceConsentIsStored() {
        DefaultSharedPs.isPrivacyDialogShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), StepTwoActivity::class.java)
            .putExtra("link_uri", Uri.parse("hparents://scan?skip_guide=true&source=lamp"))
        val activity = Robolectric.buildActivity(StepTwoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(HAlert.isShowing(activity))
        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
