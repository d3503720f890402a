package com.welsato.parent.module.home.home

import android.os.Looper
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.bytedance.lego.init.f
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.parent.module.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import java.util.concurrent.TimeUnit

/**
 * The home screen as the start reaches it: the splash (its start-up periods run) sends a new user
 * to the grade step, whose skip goes through the home service
 * (HomeServiceImpl) to HomeActivity on its Flutter route with the home tab; the screen starts,
 * and back exits only when pressed twice. Home also opens as the process's first screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val clock = TestScheduler()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theStartReachesHomeWhichExitsOnASecondBack() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        val toStep = shadowOf(splash).nextStartedActivity
        assertEquals(StepTwoActivity::class.java.name, toStep.component?.className)

        val step = Robolectric.buildActivity(StepTwoActivity::class.java, toStep).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        step.toolbar!!.itemView(R.id.usercenter_menu_skip).performClick()
        val intent = shadowOf(step).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        assertEquals("home", intent.getStringExtra("selected_tab"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        assertEquals("home", home.getGuideTag())

        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertTrue(home.backPressedOnce)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeOpensAsTheProcessFirstScreenAndRunsItsPeriodsTasks() {
        // a link or a push's target starts the process on home: the splash's periods never open
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        assertTrue(f.runOrder().contains("praise_dialog_sdk_task"))
    }
}
