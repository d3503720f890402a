/*
 * Checks the push service against Robolectric's notification-manager shadow. With notifications
 * on, it reports the permission, acquireNotificationAuth returns false and no alert is queued for
 * the screen class. With them off, it reports none, the call returns true and exactly one alert
 * request is queued. The enabled case runs first, so the empty queue before the switch ties the
 * one request to the disabled call.
 */
package com.welsato.parent.module.push.serviceimpl

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.push.api.IPushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceImplTest {
    @Test
    fun theNotificationAlertIsQueuedOnlyWhileNotificationsAreOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val service = load(IPushService::class.java)

        notifications.setNotificationsEnabled(true)
        assertTrue(service.isNotificationPermissionAcquired(activity))
        assertFalse(service.acquireNotificationAuth(activity))
        assertTrue(HAlert.findAlertRequest(clazz = Activity::class.java).isEmpty())

        notifications.setNotificationsEnabled(false)
        assertFalse(service.isNotificationPermissionAcquired(activity))
        assertTrue(service.acquireNotificationAuth(activity))
        // queued for this screen; its texts are filled in when it is shown
        assertEquals(1, HAlert.findAlertRequest(clazz = Activity::class.java).size)
    }
}
