/*
 * Checks how a launch's services get a user id for an open id from the platform that
 * PlatformBackend serves. serveUid queues the answer for the uid path, with the uid encrypted by
 * SafetyUtil.AESEncrypt using the client's TTCode fields i and v. For the tests to see the plain
 * id, the requester has to read it back with the same code. Each test then inspects what was asked
 * of the platform through platform.requests.
 */
package com.tt.miniapp.business.host

import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.bdpbase.util.SafetyUtil
import com.bytedance.bdp.bdpbase.util.TTCodeHolder
import com.bytedance.bdp.netapi.apt.miniapp.service.UserIdRequesterParams
import com.tt.miniapp.business.PlatformBackend
import com.tt.miniapp.util.UserIdRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The user id of an open id, as the launch's services ask the platform for it (the uid comes back
 * encrypted with the client's ttcode), and openUserProfile, which hands that id to the host.
 */
@RunWith(RobolectricTestRunner::class)
class HostRelatedServiceImplTest {
    @get:Rule
    val platform = PlatformBackend()

    private fun serveUid(uid: String) {
        val code = TTCodeHolder.getCode(RuntimeEnvironment.getApplication())
        platform.serve("api/apps/user/uid", """{"error":0,"data":{"uid":"${SafetyUtil.AESEncrypt(code.i, code.v, uid)}"}}""")
    }

    @Test
    fun theUserIdIsReadWithTheClientsCode() {
        serveUid("parent-42")
        var result: NetResult<String>? = null
        // The requester is started with the open id, and its mapped step stores the answer when it
        // arrives, so the test polls until result is set.
        platform.launch("tt51").getService(UserIdRequester::class.java).requestUserId()
            .map { answer: NetResult<String> -> result = answer }.start(UserIdRequesterParams("open-1"))
        platform.waitFor { result != null }

        // On failure the message shows the result's errInfo.
        assertEquals(result!!.errInfo.toString(), "parent-42", result!!.data)
        val request = platform.requests().single()
        assertTrue(request, request.contains("openid=open-1") && request.contains("appid=tt51"))
        // The client's code goes up URL-encoded in the same request.
        assertTrue(request, request.contains(android.net.Uri.encode(TTCodeHolder.getCode(RuntimeEnvironment.getApplication()).code)))
    }

    @Test
    fun openUserProfileHandsTheUserIdToTheHostWhichHasNoProfilePage() {
        serveUid("parent-42")
        val json = platform.invoke("tt52", "openUserProfile", """{"openid":"open-2"}""")
        // The uid is fetched first, as the recorded request shows. The call then fails because the
        // host has no profile page to open.
        assertTrue(json.toString(), json.getString("errMsg").startsWith("openUserProfile:fail"))
        assertTrue(platform.requests().single().contains("openid=open-2"))
    }

    @Test
    fun anOpenIdThatTheServerDoesNotKnowIsABadOpenId() {
        platform.serve("api/apps/user/uid", """{"error":11004,"message":"bad openid"}""")
        // Platform error 11004 comes back to the script as errNo 21101.
        assertEquals(21101, platform.invoke("tt53", "openUserProfile", """{"openid":"unknown"}""").getInt("errNo"))
    }
}
