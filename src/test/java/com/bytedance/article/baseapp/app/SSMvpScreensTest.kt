/*
 * Builds a minimal SSMvpActivity (Screen) and SSMvpFragment (Page) and drives them through
 * Robolectric's lifecycle controllers. The first test reads AppStateMonitor's counters before
 * creating the screen and compares against those values, so screens left over from other tests do
 * not matter. The second test adds the fragment to the screen's container with commitNow, checks
 * the visit record while it is resumed, then removes it and checks the monitor calls in order.
 */
package com.bytedance.article.baseapp.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.core.screen.ScreenEvent
import com.ss.android.common.app.AppStateMonitor
import com.ss.android.common.app.LifeCycleMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The MVP base screen and fragment: the screen counts itself among the app's visible and alive
 * screens and goes on the app's exit broadcast; the fragment records its screen visit while it is
 * in front and tells its lifecycle monitors.
 */
@RunWith(RobolectricTestRunner::class)
class SSMvpScreensTest {

    class Presenter : MvpPresenter

    class Screen : SSMvpActivity<Presenter>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in place when the base activity
            // builds its window.
            setTheme(com.welsato.android.h.parent.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            // This id is the container that the fragment test adds Page into.
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }

        /**
         * Both are empty, so monitors given to the screen are dropped; the fragment test registers
         * its monitor on the fragment instead.
         */
        override fun registerLifeCycleMonitor(monitor: LifeCycleMonitor) {}
        override fun unregisterLifeCycleMonitor(monitor: LifeCycleMonitor) {}
    }

    class Page : SSMvpFragment<Presenter>() {
        override fun getScreenName() = "score"
        /**
         * Exposes the base class's mUIScreen field; it is non-null while the fragment is in front
         * and null after removal.
         */
        val visit get() = mUIScreen
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun theScreenCountsItselfAndGoesOnTheAppsExitBroadcast() {
        val visible = AppStateMonitor.visibleActivityCount
        val alive = AppStateMonitor.aliveActivityCount
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        assertEquals(visible + 1, AppStateMonitor.visibleActivityCount)
        assertEquals(alive + 1, AppStateMonitor.aliveActivityCount)
        assertNotNull(screen.activityKey)

        // sendBroadcastSync delivers on this thread before returning, so isFinishing can be
        // checked right away.
        LocalBroadcastManager.getInstance(screen).sendBroadcastSync(Intent("com.ss.android.common.app.action.exit_app"))
        assertTrue(screen.isFinishing)
        // Finishing alone does not destroy the activity; the controller has to drive pause, stop
        // and destroy before the counters drop back.
        controller.pause().stop().destroy()
        assertEquals(visible, AppStateMonitor.visibleActivityCount)
        assertEquals(alive, AppStateMonitor.aliveActivityCount)
        assertTrue(screen.isDestroyed)
    }

    @Test
    fun theFragmentRecordsItsVisitWhileInFrontAndTellsItsMonitors() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        val page = Page()
        val told = mutableListOf<String>()
        page.registerLifeCycleMonitor(object : LifeCycleMonitor {
            override fun onResume() { told.add("resume") }
            override fun onPause() { told.add("pause") }
            override fun onStop() { told.add("stop") }
            override fun onDestroy() { told.add("destroy") }
        })
        // commitNow runs the transaction synchronously, so the fragment is already resumed and its
        // visit exists on the next line.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.custom, page).commitNow()

        val visit = page.visit!!
        assertEquals("score", visit.record.screenName)
        assertTrue(page.isActive && page.isViewValid)
        page.onScreenEvent("share")
        assertEquals(listOf("share"), visit.events.map(ScreenEvent::name))

        // Removing with commitNow drives the fragment through pause, stop and destroy, which
        // produces the told list checked below.
        screen.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertTrue(visit.isFinished)
        // The visit captured earlier stays usable for the isFinished check after the fragment
        // clears its field.
        assertNull(page.visit)
        assertFalse(page.isActive)
        assertTrue(page.isDestroyed)
        assertEquals(listOf("resume", "pause", "stop", "destroy"), told)
    }
}
