package com.bytedance.bdp.cpapi.impl.handler.opendata

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.business.PlatformBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's cloud storage and favourites as a launch's runtime serves them: the cloud storage
 * needs the user's session on the platform and asks nothing without it; adding to the user's
 * favourites needs a logged-in host user; a reorder of the favourites goes to the platform.
 */
@RunWith(RobolectricTestRunner::class)
class UserCloudStorageApiHandlerTest {
    @get:Rule
    val platform = PlatformBackend()

    @Test
    fun cloudStorageNeedsThePlatformsSession() {
        for ((api, params) in listOf("getUserCloudStorage" to """{"keyList":["score"]}""",
                "setUserCloudStorage" to """{"KVDataList":[{"key":"score","value":"9"}]}""",
                "removeUserCloudStorage" to """{"keyList":["score"]}""",
                "getCloudStorageByRelation" to """{"keyList":["score"],"type":"friend","extra":{}}""")) {
            val json = platform.invoke("tt311", api, params)
            assertEquals("$api:fail platform not login", json.getString("errMsg"))
            assertEquals(10503, json.getInt("errNo"))
        }
        assertEquals(emptyList<String>(), platform.requests())
    }

    @Test
    fun favouritesNeedALoginAndAReorderGoesToThePlatform() {
        assertTrue(!BdpManager.getInst().getService(BdpAccountService::class.java).userInfo.isLogin)
        assertEquals("addToUserFavorites:fail Client NOT login", platform.invoke("tt312", "addToUserFavorites").getString("errMsg"))

        platform.serve("api/apps/collect/sortcollect", """{"error":0,"data":{"list":["tt313","tt312"]}}""")
        val json = platform.invoke("tt312", "sortFavorites", """{"appId":"tt313","pivotAppId":"tt312","isBefore":true}""")
        assertEquals(json.toString(), "sortFavorites:ok", json.getString("errMsg"))
        val request = platform.requests().single()
        assertTrue(request, request.startsWith("GET /api/apps/collect/sortcollect?") &&
            request.contains("appid=tt313") && request.contains("pivot_appid=tt312") && request.contains("is_before=true"))
    }
}
