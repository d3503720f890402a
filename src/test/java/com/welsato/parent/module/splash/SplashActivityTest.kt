package com.welsato.parent.module.splash

import android.os.Looper
import android.widget.TextView
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The launcher under the manifest's HApplication: the version name, then after the one-second wait
 * navigateNext, to login when nobody is logged in (the login Noop's user has grade 0), where the
 * user-centre service opens its step screen, and to home when the user-info page may be skipped. The hot-patch hook only records which step runs.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val clock = TestScheduler()
    private val steps = mutableListOf<String>()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        SplashActivity.patchRedirect = object : ChangeQuickRedirect {
            override fun isSupport(methodKey: String, args: Array<Any?>?): Boolean {
                steps.add(methodKey.substringAfterLast(':'))
                return false
            }

            override fun accessDispatch(methodKey: String, args: Array<Any?>?): Any? = null
        }
    }

    @After
    fun tearDown() {
        SplashActivity.patchRedirect = null
        RxJavaPlugins.reset()
    }

    private fun launchAndWait(seconds: Long): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheVersionNameAndGoesOnAfterOneSecond() {
        val early = launchAndWait(0)
        // the manifest's versionName
        assertEquals("v1.0.0", early.findViewById<TextView>(R.id.tv_version_name).text.toString())
        assertFalse(early.isFinishing)

        val toLogin = launchAndWait(1)
        assertTrue(steps.toString(), toLogin.isFinishing)
        assertTrue(GO_TO_LOGIN in steps)
        assertFalse(GO_TO_HOME in steps)
        // the user-centre service opens its step screen, the project's own start for a new user
        assertEquals(
            StepTwoActivity::class.java.name,
            shadowOf(toLogin).nextStartedActivity.component?.className
        )

        DefaultSharedPs.needSkipUserInfoPage = true
        val toHome = launchAndWait(1)
        assertTrue(toHome.isFinishing)
        assertTrue(GO_TO_HOME in steps)
    }

    private companion object {
        const val GO_TO_LOGIN = "25295"
        const val GO_TO_HOME = "25314"
    }
}
