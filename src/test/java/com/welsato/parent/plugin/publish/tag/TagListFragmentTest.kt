/*
 * Checks the tag step of the publish page under Robolectric, against a local backend that the test
 * feeds through files under a temporary folder. The @Before method starts that backend and points
 * the RPC base-URL system property at it. The @After method undoes both steps in reverse order.
 * The test writes the tag answer, opens the publish page through its launch helper, clicks the tag
 * row, picks the second tag, and then checks the page and the built publish model. Each step that
 * finishes later is awaited with waitFor.
 */
package com.welsato.parent.plugin.publish.tag

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The publish page's tag part opens the tag list, which lists the community's tags; the chosen one
 * shows on the page and goes with the post.
 */
@RunWith(RobolectricTestRunner::class)
class TagListFragmentTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the written launcher file
     * does not reach another test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The property is cleared before the backend stops, so no later test reads the address of
        // a stopped server.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theTagPartListsTheCommunityTagsAndTheChosenOneGoesWithThePost() {
        // Written before the page opens, so the first tag request can find it. Its two tags, 7
        // Reading and 8 Sports, appear in the order that the later checks expect.
        File(folder.root, "h_cloud/client/wechat_ugc/launcher.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"tagList\":[{\"tagId\":7,\"tagName\":\"Reading\"},{\"tagId\":8,\"tagName\":\"Sports\"}]}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PublishActivity.launch(host, PublishModel(), hashMapOf())
        // Robolectric records the started intent instead of running it, so the page is built from
        // that intent and gets the extras that launch put in it.
        val page = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        page.findViewById<View>(R.id.cl_tag).performClick()
        // The tag list is not attached at once, so the test waits until it exists before single()
        // demands exactly one.
        waitFor { page.supportFragmentManager.fragments.any { it is TagListFragment } }
        val list = page.supportFragmentManager.fragments.filterIsInstance<TagListFragment>().single()
        waitFor { list.adapter.data.size == 2 }
        assertEquals(listOf("Reading", "Sports"), list.adapter.data.map { it.name })

        // Position 1 is Sports, the second tag. The click goes straight to the adapter's listener
        // rather than through a row view.
        list.adapter.getOnItemClickListener()!!.onItemClick(list.adapter, View(page), 1)
        waitFor { page.findViewById<TextView>(R.id.tv_tag_content).text.toString() == "Sports" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_tag_detail).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_add_tag).visibility)
        // TagExtra(8, "Sports") pairs the chosen tag's id with its name from the launcher file.
        waitFor { PublishActivity.peekPublishViewModel(page).buildPublishModel().tagExtra != null }
        assertEquals(PublishModel.TagExtra(8, "Sports"), PublishActivity.peekPublishViewModel(page).buildPublishModel().tagExtra)
    }

    /**
     * Each round runs main-looper work that falls due in the next 100 ms of fake time, then sleeps
     * 20 ms of real time so background threads can post back. The loop ends when the condition
     * holds or after 30 s. The final idle() runs the rest, even after a timeout, and the caller's
     * assert then reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
