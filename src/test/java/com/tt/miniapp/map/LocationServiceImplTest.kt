/*
 * Launches a mini-app context that has a started FragmentActivity as its current activity. It puts
 * a GPS fix into Robolectric's LocationManager shadow as the last known location. Every location
 * request goes through a helper that blocks on a latch until the asynchronous callback answers.
 * The tests cover coordinate conversion, the failure cases, and chooseLocation both without a host
 * picker and through ChooseLocationCallbackImpl.
 */
package com.tt.miniapp.map

import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.entity.ChooseLocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A launch's location service (LocationServiceImpl, which the launch module hands out) locates
 * through the host's map service that the program registers (the platform's last known location),
 * in the asked coordinate system, and withholds what the user has refused; the host's default
 * gives no location picker.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceImplTest {
    /**
     * Each test passes its own appId, so the unique id "<appId>-launch" differs and no test reuses
     * another's context.
     */
    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch").apply {
        setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    }

    /** The device's last fix, as the platform keeps it. */
    private fun hostLocation(latitude: Double, longitude: Double) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude
                it.longitude = longitude
                // The fix is stamped with the current time rather than left at zero.
                it.time = System.currentTimeMillis()
            })

    /**
     * Blocks the test thread until onCompleted fires or five seconds pass. The result is stored
     * before countDown(), and await() returning true makes that write visible, so answer!! only
     * throws if the callback never came.
     */
    private fun LocationService.locate(type: String): ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType> {
        val latch = CountDownLatch(1)
        var answer: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>? = null
        getLocation(type, object : ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>() {
            override fun onCompleted(result: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>) {
                answer = result
                latch.countDown()
            }
        })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return answer!!
    }

    @Test
    fun getLocationAnswersTheHostsLocationInTheAskedSystem() {
        val service = launch("tt41").getService(LocationService::class.java)
        assertTrue(service is LocationServiceImpl)
        hostLocation(39.9, 116.4)

        // WGS84 hands the fix back unconverted, so the values match exactly with a delta of 0.0.
        val wgs84 = service.locate("WGS84").data!!
        assertEquals(39.9, wgs84.latitude, 0.0)
        assertEquals(116.4, wgs84.longitude, 0.0)
        // gcj02 is shifted into the maps' system (a few hundred metres in China)
        val converted = service.locate("gcj02").data!!
        // The gcj02 result must differ by more than 1e-4 degrees of latitude (about 11 m) but stay
        // within 0.01 degrees (about 1.1 km). This shows a real but small shift.
        assertNotEquals(39.9, converted.latitude, 1e-4)
        assertEquals(39.9, converted.latitude, 0.01)
        assertEquals(116.4, converted.longitude, 0.01)
    }

    @Test
    fun aFailedFixOrARefusedPermissionIsALocateFailure() {
        val context = launch("tt42")
        val service = context.getService(LocationService::class.java)

        // no fix yet
        assertEquals(GetLocationEntity.FailType.LOCATE_FAIL, service.locate("gcj02").failType)
        // A latitude of 95 lies outside -90..90. Even with a fix present, this is reported as the
        // same LOCATE_FAIL as having no fix.
        hostLocation(95.0, 116.4)
        assertEquals(GetLocationEntity.FailType.LOCATE_FAIL, service.locate("gcj02").failType)

        hostLocation(39.9, 116.4)
        // The fix is valid here, so LOCATE_FAIL comes only from the location permission being
        // refused. No separate fail type is used for it.
        context.getService(AuthorizationService::class.java).authorizeManager.setGranted(BdpPermission.LOCATION, false)
        assertEquals(GetLocationEntity.FailType.LOCATE_FAIL, service.locate("gcj02").failType)
    }

    @Test
    fun chooseLocationNeedsTheHostsPickerAndMapsItsAnswers() {
        val service = launch("tt43").getService(LocationService::class.java)
        var chosen: DataFetchResult<ChooseLocationEntity>? = null
        // The listener keeps only the latest result, so each assertion below reads the most recent
        // call.
        val listener = SimpleDataFetchListener<ChooseLocationEntity> { chosen = it }

        service.chooseLocation(ChooseLocationEntity(39.9, 116.4, null, null), listener)
        // The result is read right after the call, so the not-supported answer arrives
        // synchronously.
        assertEquals(ResultType.ERROR_FEATURE_NOT_SUPPORTED, chosen!!.resultType)

        // The callback is driven directly, which checks that it maps results onto the entity apart
        // from any picker screen.
        val callback = ChooseLocationCallbackImpl(listener)
        callback.onResult(ChooseLocationResult(31.2, 121.5, "Bund", "Zhongshan Road"))
        assertEquals("Bund", chosen!!.data!!.name)
        assertEquals(31.2, chosen!!.data!!.latitude!!, 0.0)
        callback.onCancel()
        assertEquals(ResultType.ERROR_USER_CANCEL, chosen!!.resultType)
    }
}
