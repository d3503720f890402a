package com.tt.miniapp.map

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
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
import java.time.Duration

/**
 * The location picker, opened as its caller opens it (the app's uniqueId and a place), moves the
 * host map to the place, lists the place's address and the places around it, and hands back the
 * place the user taps and confirms.
 */
@RunWith(RobolectricTestRunner::class)
class AppbrandChooseLocationActivityTest {
    @After
    fun clearHost() {
        TestHostMapService.pois = emptyList()
        TestHostMapService.address = null
    }

    private fun open(appId: String): AppbrandChooseLocationActivity {
        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")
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
        return screen
    }

    private fun AppbrandChooseLocationActivity.row(listId: Int, position: Int) =
        findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

    private fun AppbrandChooseLocationActivity.rowName(listId: Int, position: Int) =
        row(listId, position).findViewById<TextView>(R.id.microapp_m_choose_location_poi_name_tv).text.toString()

    private fun AppbrandChooseLocationActivity.confirmedPoi(): BdpPoiInfo {
        findViewById<TextView>(R.id.microapp_m_choose_location_title_confirm_tv).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getSerializableExtra("poi") as BdpPoiInfo
    }

    @Test
    fun showsTheGivenPlaceAndReturnsTheChosenOne() {
        val screen = open("tt61")

        assertEquals(BdpLatLng(31.23, 121.48), TestHostMapService.map!!.camera)
        val list = R.id.microapp_m_choose_location_poi_list
        assertEquals(listOf("Zhongshan Road 1", "Bund"), listOf(screen.rowName(list, 0), screen.rowName(list, 1)))

        screen.row(list, 1).performClick()
        val chosen = screen.confirmedPoi()
        assertEquals("Bund", chosen.poiName)
        assertEquals(BdpLatLng(31.24, 121.49), chosen.latLng)
    }

    @Test
    fun aSearchResultTappedBecomesTheAddressRowAroundItsPlace() {
        val screen = open("tt62")
        val search = screen.findViewById<EditText>(R.id.microapp_m_choose_location_search_et)
        search.requestFocus()
        search.setText("Bu")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        screen.row(R.id.microapp_m_choose_location_search_result_list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BdpLatLng(31.24, 121.49), TestHostMapService.map!!.camera)
        assertEquals("Bund", screen.rowName(R.id.microapp_m_choose_location_poi_list, 0))
        assertEquals("Bund", screen.confirmedPoi().poiName)
    }
}
