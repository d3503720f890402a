/*
 * Checks that the rank handlers reach the platform only with the game's saved session, and that
 * the server's replies become the script's results. setUp starts a LocalBackend over a temporary
 * folder and points AbsNetRequester at it through a system property; tearDown clears the property
 * and stops the backend. The test writes the JSON files the backend answers with only after
 * checking the call that fails without them.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.rank

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LocalBackend
import java.io.File

/**
 * A game's rank as the script calls it, through the game fetcher and the game's RankService: the
 * platform's rank list, the player's score and group, each asked with the game's platform session
 * (none is asked without one); a list the platform doesn't answer is the call's failure.
 */
@RunWith(RobolectricTestRunner::class)
class RankApiHandlerTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun rankIsAskedWithTheGamesSession() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt56"), "tt56-rank-launch"))
        // Before any session is saved, setUserGroup fails and no request reaches the backend.
        val noSession = host.errMsg("setUserGroup", """{"groupId":"class-3"}""")
        assertTrue(noSession, noSession.startsWith("setUserGroup:fail session =  aId = ") && noSession.endsWith(" appId = tt56"))
        assertTrue(backend.requests().isEmpty())

        // Once a session is saved, getRankData does go out, but with no rank file yet the server's
        // failure comes back as request fail.
        MiniAppLauncher.savePlatformSession("tt56", "s56", null)
        assertEquals("getRankData:fail request fail", host.errMsg("getRankData", """{"key":"score"}"""))
        // These files serve the later calls: rank.json for the rank path and user/group.json for
        // the group call.
        File(folder.root, "api/apps/user").mkdirs()
        File(folder.root, "api/apps/rank.json").writeText("""{"err_no":0,"data":[{"nickname":"Ann","score":12}]}""")
        File(folder.root, "api/apps/user/group.json").writeText("""{"err_no":0}""")

        val rank = host.call("getRankData", """{"key":"score","cloudStorageKeyList":["score"]}""")
        assertEquals("getRankData:ok", rank.getString("errMsg"))
        assertEquals("Ann", JSONObject(rank.getString("result")).getJSONArray("data").getJSONObject(0).getString("nickname"))
        // The rank list is asked with a GET that carries the saved session and the key as query
        // parameters.
        val asked = backend.requests().last()
        assertTrue(asked, asked.startsWith("GET /api/apps/rank?") && asked.contains("session=s56") && asked.contains("key=score"))

        assertEquals("setRankData:ok", host.errMsg("setRankData", """{"score":15}"""))
        // setRankData instead sends the score and the session in a POST body.
        val sent = backend.requests().last()
        assertTrue(sent, sent.startsWith("POST /api/apps/rank") && sent.contains("\"score\":15") && sent.contains("\"session\":\"s56\""))
        assertEquals("setUserGroup:ok", host.errMsg("setUserGroup", """{"groupId":"class-3"}"""))
        assertTrue(backend.requests().last().contains("class-3"))
    }
}
