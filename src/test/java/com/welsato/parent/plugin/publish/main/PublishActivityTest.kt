/*
 * Runs the publish page end to end against a local back end, with the back end's base URL handed
 * to the RPC layer through a system property. Each test seeds a fresh upload token, writes a real
 * picture to the cache, and launches the page from a host activity. It then polls the view models
 * until uploads settle. The first test follows a post through draft saving and publishing. The
 * second shows a failed upload blocking the post and an unanswered post leaving the page open.
 */
package com.welsato.parent.plugin.publish.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.draft.DraftStore
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract
import com.welsato.parent.plugin.publish.medialist.MediaListContract.UploadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.security.MessageDigest

/**
 * The publish page opens on the chosen picture, uploads it, takes a text, keeps the post as a
 * draft when it is left, and publishes it to the community back end.
 */
@RunWith(RobolectricTestRunner::class)
class PublishActivityTest {
    /**
     * A new temporary folder per test gives each back end an empty root. The second test therefore
     * has no post answer on disk.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started before each test and stopped after it; requests() lists what the page sent to it.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the RPC layer at the local back end for the length of one test; the @After method
        // clears it again.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The property is cleared before the back end stops, so no later code picks up a dead
        // address.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun thePageUploadsThePictureKeepsADraftAndPublishes() {
        val app = RuntimeEnvironment.getApplication()
        // a token that the upload-auth request left in the cache a moment ago
        UploadPrefs.putTosToken("tool_tos_token", "token")
        // Stamps the cached token with the current time so it reads as just issued.
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        val bytes = "a photo".toByteArray()
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        // The expected upload uri is "tos-local/" followed by the SHA-1 of the picture's bytes as
        // lowercase hex. Each of the 20 digest bytes becomes two digits, giving 40 characters.
        val tosUri = "tos-local/" + MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        // PublishActivity.launch needs a starting activity; Robolectric records the start instead
        // of performing it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        PublishActivity.launch(host, PublishModel(title = "Our trip", imageExtra = PublishModel.ImageExtra(imageUrlList = listOf(photo.path))), hashMapOf())
        // The intent that launch recorded is read back from the host's shadow and used to build
        // the publish page itself.
        val controller = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        page.findViewById<EditText>(R.id.et_content_input).setText("A day at the lake")
        // Held across the whole test: isPublished and getPublishedItemId are read from this same
        // instance after the tap.
        val publishViewModel = PublishActivity.peekPublishViewModel(page)
        // Polls until every picture is uploaded and the publish model holds both the typed text
        // and the upload uri. The publish model picks up the upload state after the media list
        // does.
        waitFor {
            // the publish model's copy of the media list follows the list's own state a moment later
            PublishActivity.peekMediaListViewModel(page).currentState.mediaList.all { it.uploadState == UploadState.Success } &&
                publishViewModel.buildPublishModel().content == "A day at the lake" &&
                publishViewModel.buildPublishModel().imageExtra?.tosUriList == listOf(tosUri)
        }

        // leaving the page keeps what was entered as the normal draft
        controller.pause()
        // Draft saving on pause is awaited rather than assumed to have finished when pause()
        // returns.
        waitFor { DraftStore.getDraft(DraftScene.NORMAL) != null }
        val draft = DraftStore.getDraft(DraftScene.NORMAL)!!
        // A saved draft is marked with the DRAFT entrance, while the title from launch, the typed
        // text and the upload uri are carried over.
        assertEquals(PublishModel.PublishEntrance.DRAFT, draft.entrance)
        assertEquals("Our trip", draft.title)
        assertEquals("A day at the lake", draft.content)
        assertEquals(listOf(tosUri), draft.imageExtra!!.tosUriList)
        // Resumes the page so the publish button acts as it would on screen.
        controller.resume()

        // Writes the post answer under the back end's root at the same path that the post request
        // checked below uses. Its itemId of 42 is what the view model must report afterwards.
        File(folder.root, "h_cloud/client/wechat_ugc/item/post.json").apply { parentFile!!.mkdirs() }.writeText("{\"itemId\":42}")
        page.findViewById<View>(R.id.publish_btn).performClick()
        // A successful post must publish, finish the page and remove the normal draft; all three
        // are awaited together.
        waitFor { publishViewModel.isPublished() && page.isFinishing && DraftStore.getDraft(DraftScene.NORMAL) == null }

        assertEquals(42L, publishViewModel.getPublishedItemId())
        // single() also asserts that exactly one post request was sent.
        val request = backend.requests().single { it.startsWith("POST /h_cloud/client/wechat_ugc/item/post") }
        // The request text is passed as the assertion message, so a failure shows what was sent.
        assertTrue(request, request.contains("A day at the lake") && request.contains("Our trip") && request.contains(tosUri))
        assertTrue(page.isFinishing)
        assertNull(DraftStore.getDraft(DraftScene.NORMAL))
    }

    @Test
    fun aPictureThatFailedToUploadBlocksPostingAndARefusedPostKeepsThePage() {
        val app = RuntimeEnvironment.getApplication()
        UploadPrefs.putTosToken("tool_tos_token", "token")
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes("a photo".toByteArray()) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The second path is never written, so that picture's upload ends in Fail while the first
        // succeeds.
        PublishActivity.launch(host, PublishModel(imageExtra = PublishModel.ImageExtra(imageUrlList = listOf(photo.path, File(app.cacheDir, "gone.jpg").path))), hashMapOf())
        val page = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val mediaListViewModel = PublishActivity.peekMediaListViewModel(page)
        waitFor { mediaListViewModel.currentState.mediaList.map { it.uploadState } == listOf(UploadState.Success, UploadState.Fail) }
        // Tapping publish while a picture has failed must not send a post.
        page.findViewById<View>(R.id.publish_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.requests().none { it.contains("wechat_ugc/item/post") })

        // with the failed picture removed the post goes out; the back end has no answer for it
        mediaListViewModel.sendEvent(MediaListContract.MediaListEvent.ItemRemove(1))
        // Waits until the publish model holds only the remaining picture before the next tap.
        waitFor { PublishActivity.peekPublishViewModel(page).buildPublishModel().imageExtra!!.imageUrlList.size == 1 }
        // a tap past the button's anti-shake interval: the button's last accepted tap is forgotten
        page.findViewById<View>(R.id.publish_btn).apply { setTag(R.id.last_click_time, null) }.performClick()
        // No answer file exists in this test's folder, so the post reaches the back end and the
        // page settles in the Error load state.
        waitFor { backend.requests().any { it.contains("wechat_ugc/item/post") } && PublishActivity.peekPublishViewModel(page).currentState.loadStatus is PublishContract.PublishLoadStatus.Error }
        assertTrue(PublishActivity.peekPublishViewModel(page).currentState.loadStatus is PublishContract.PublishLoadStatus.Error)
        // After the error nothing is published and the page stays open for another try.
        assertTrue(!PublishActivity.peekPublishViewModel(page).isPublished() && !page.isFinishing)
    }

    /**
     * Advances the main looper 100 ms of simulated time per round and sleeps 20 ms of real time so
     * upload and network threads can progress. It gives up after 30 s without failing and leaves
     * that to the caller's assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A final idle runs whatever the last state change posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
