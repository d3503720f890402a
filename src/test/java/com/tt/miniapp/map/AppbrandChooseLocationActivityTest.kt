package com.tt.miniapp.map

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapServiceStandIn
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLatLng
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The location picker, opened as its caller opens it (the app's uniqueId and a place), moves the
 * map of the host's map service that the program registers to the place; that map finds no places
 * around it, so a confirm with none chosen hands back none.
 */
@RunWith(RobolectricTestRunner::class)
class AppbrandChooseLocationActivityTest {
    @Test
    fun showsTheGivenPlaceOnTheHostsMap() {
        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "tt61-launch")
        val intent = Intent().putExtra("uniqueId", app.uniqueId).putExtra("latitude", 31.23).putExtra("longitude", 121.48)
        val screen = Robolectric.buildActivity(AppbrandChooseLocationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(BdpLatLng(31.23, 121.48), (screen.mapView as BdpMapServiceStandIn.MapView).camera)
        screen.findViewById<TextView>(R.id.microapp_m_choose_location_title_confirm_tv).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
