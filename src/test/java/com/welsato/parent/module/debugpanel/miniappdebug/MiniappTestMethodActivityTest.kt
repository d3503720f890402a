/*
 * Checks that building MiniappTestMethodActivity starts a page whose class extends
 * BaseContainerActivity, while the test screen itself stays open; the mini-app service is
 * initialised before the screen is built.
 */
package com.welsato.parent.module.debugpanel.miniappdebug

import android.os.Looper
import com.tt.miniapp.container.BaseContainerActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug panel's mini-app test screen opens the mini-app's test page and stays underneath it. */
@RunWith(RobolectricTestRunner::class)
class MiniappTestMethodActivityTest {

    @Test
    fun theScreenOpensTheTestPage() {
        load(IMiniappService::class.java).init()

        val activity = Robolectric.buildActivity(MiniappTestMethodActivity::class.java).setup().get()
        // Idling runs any start the screen posted during setup.
        shadowOf(Looper.getMainLooper()).idle()

        // The start is read from the application's shadow rather than the activity's;
        // isAssignableFrom accepts any container subclass.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(BaseContainerActivity::class.java.isAssignableFrom(Class.forName(intent.component!!.className)))
        assertFalse(activity.isFinishing)
    }
}
