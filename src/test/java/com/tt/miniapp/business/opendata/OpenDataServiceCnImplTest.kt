package com.tt.miniapp.business.opendata

import android.location.Location
import android.location.LocationManager
import com.tt.miniapp.business.PlatformBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * getCloudStorageByLocation as a launch's API runtime answers it: the user is located through the
 * host's map service (the device's last known location), the platform gives the cloud storage near that place; a failed fix or a
 * refusal of the server ends with its own error.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDataServiceCnImplTest {
    @get:Rule
    val platform = PlatformBackend()

    private fun serve(json: String) = platform.serve("api/apps/cloud_storage/location", json)

    private fun locateAt(latitude: Double, longitude: Double) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude
                it.longitude = longitude
            })

    private fun getCloudStorageByLocation(appId: String) =
        platform.invoke(appId, "getCloudStorageByLocation", """{"keyList":["score"],"type":"city"}""")

    @Test
    fun theCloudStorageNearTheUserIsAnswered() {
        locateAt(39.9, 116.4)
        serve("""{"err_no":0,"data":{"users":[{"openid":"o-1","score":"98"}]}}""")

        val json = getCloudStorageByLocation("tt61")
        assertEquals(json.toString(), "getCloudStorageByLocation:ok", json.getString("errMsg"))
        assertEquals("98", json.getJSONArray("users").getJSONObject(0).getString("score"))
        val request = platform.requests().single()
        assertTrue(request, request.startsWith("GET /api/apps/cloud_storage/location?"))
        // the maps' point goes up in the GPS system, where it is the fix again
        assertTrue(request, request.contains("appid=tt61") && request.contains("type=city") && request.contains("latitude=39.9000"))
    }

    @Test
    fun aFailedFixIsALocateFailureAndNothingIsAsked() {
        assertEquals(21102, getCloudStorageByLocation("tt62").getInt("errNo"))
        assertEquals(emptyList<String>(), platform.requests())
    }

    @Test
    fun theServersRefusalIsAServerError() {
        locateAt(39.9, 116.4)
        serve("""{"err_no":5,"err_tips":"no such key"}""")
        val json = getCloudStorageByLocation("tt63")
        assertEquals(21101, json.getInt("errNo"))
        assertTrue(json.toString(), json.getString("errMsg").contains("no such key"))
    }
}
