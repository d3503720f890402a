/*
 * Each test opens its screen through the screen's own launcher from a bare host activity, builds
 * that screen from the started intent, then clicks rows and checks the URL that the next started
 * intent carries. The expected URLs are read from HSettings.protocolSettings(), so the test does
 * not depend on their values.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.setting.HSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The about screen and the privacy screen as their launchers open them: the version shown, the
 * cancel-account row hidden for a user not logged in, and each agreement or privacy row opening its
 * page in the web screen.
 */
@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {

    /**
     * start receives the host and must start one activity; open builds that activity as type T
     * from the host's next started intent and runs it through setup.
     */
    private fun <T : Activity> open(type: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Only the extra_content_url of the next intent is compared, not its target class, so this
     * checks which page opens rather than which screen shows it.
     */
    private fun clickOpens(activity: Activity, id: Int, url: String) {
        activity.findViewById<View>(id).performClick()
        assertEquals(url, shadowOf(activity).nextStartedActivity.getStringExtra("extra_content_url"))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementAndPolicy() {
        val about = open(AboutActivity::class.java) { AboutActivity.launcher.start(it) }
        assertEquals("V" + NCAppContext.getInstance().manifestVersion,
            about.findViewById<TextView>(R.id.tv_version).text.toString())
        // The test runs with no one logged in, so the row stays GONE.
        assertEquals(View.GONE, about.findViewById<View>(R.id.fl_cancel_an_account).visibility)
        clickOpens(about, R.id.fl_user_agreement, HSettings.protocolSettings().userAgreement)
        clickOpens(about, R.id.fl_privacy_policy, HSettings.protocolSettings().userPrivacy)
    }

    @Test
    fun privacyRowsOpenTheirPages() {
        val privacy = open(PrivacyActivity::class.java) { PrivacyActivity.start(it) }
        assertEquals(privacy.getString(R.string.acc), privacy.getToolbarTitle())
        clickOpens(privacy, R.id.s8, HSettings.protocolSettings().userAgreement)
        clickOpens(privacy, R.id.s7, HSettings.protocolSettings().userPrivacy)
    }
}
