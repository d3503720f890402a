package com.tt.miniapp.map

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLatLng
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo
import com.tt.miniapp.permission.contextservice.MiniAppAuthServiceImpl
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The location picker, opened as its caller opens it (the app's uniqueId and a place), moves the
 * host map to the place, lists the place's address and the places around it, and hands back the
 * place the user taps and confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppbrandChooseLocationActivityTest {
    @After
    fun clearHost() {
        TestHostMapService.pois = emptyList()
        TestHostMapService.address = null
    }

    @Test
    fun showsTheGivenPlaceAndReturnsTheChosenOne() {
        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "tt61-launch")
        app.registerService(AuthorizationService::class.java, MiniAppAuthServiceImpl(app))
        TestHostMapService.address = "Zhongshan Road 1"
        TestHostMapService.pois = listOf(BdpPoiInfo().apply {
            poiName = "Bund"
            poiAddress = "Zhongshan Road 2"
            latLng = BdpLatLng(31.24, 121.49)
        })
        val intent = Intent().putExtra("uniqueId", app.uniqueId).putExtra("latitude", 31.23).putExtra("longitude", 121.48)
        val screen = Robolectric.buildActivity(AppbrandChooseLocationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(BdpLatLng(31.23, 121.48), TestHostMapService.map!!.camera)
        val list = screen.findViewById<RecyclerView>(R.id.microapp_m_choose_location_poi_list)
        val names = (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<TextView>(R.id.microapp_m_choose_location_poi_name_tv).text.toString()
        }
        assertEquals(listOf("Zhongshan Road 1", "Bund"), names)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<TextView>(R.id.microapp_m_choose_location_title_confirm_tv).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("poi") as BdpPoiInfo
        assertEquals("Bund", chosen.poiName)
        assertEquals(BdpLatLng(31.24, 121.49), chosen.latLng)
    }
}
