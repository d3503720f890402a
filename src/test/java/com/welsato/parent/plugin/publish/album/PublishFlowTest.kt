/*
 * Runs the publish path end to end under Robolectric, handing each intent that an activity starts
 * to the next activity by hand, and delivering results with receiveResult. The editor's progress
 * is read from its view model state and from which tool views exist. waitFor drives the main
 * looper's clock and real time until a condition holds or 30 s pass. The second test starts from
 * the publish service loaded by interface and fakes the editor's result, so it checks only how a
 * picture is routed and how the topic is carried.
 */
package com.welsato.parent.plugin.publish.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.publish.api.IPublishService
import com.welsato.parent.plugin.publish.imageedit.ImageEditActivity
import com.welsato.parent.plugin.publish.effect.FontResourceHelper
import com.welsato.parent.plugin.publish.imageedit.ImageEditViewModel
import com.welsato.parent.plugin.publish.imageedit.text.bubble.TextBubbleFragment
import com.welsato.parent.plugin.publish.imageedit.text.font.TextFontFragment
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorActivity
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract
import com.welsato.parent.plugin.publish.mediaselector.album.AlbumFragmentTest
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/**
 * The publish flow: a picture chosen on the source page goes through the image editor, where it is
 * cropped square and given a text; the edited file comes back and opens the publish page with the route's topic,
 * whose media list shows it and opens it in the editor again.
 */
@RunWith(RobolectricTestRunner::class)
class PublishFlowTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The RPC base URL is set before any screen opens, so their requests reach this back end.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun aChosenPictureIsEditedAndPublishedWithTheTopic() {
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted first, so the screens' permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UploadPrefs.putTosToken("tool_tos_token", "token")
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        val photo = File(app.cacheDir, "photo.jpg")
        // 40 by 20 is not square, so a 1:1 crop must change the shape, and the crop's side can be
        // at most 20.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // the source page, opened with the topic that the route names
        val chooser = Robolectric.buildActivity(
            PublishSourceChooseActivity::class.java,
            Intent(app, PublishSourceChooseActivity::class.java)
                .putExtra("extra_route_params", hashMapOf("tagId" to "7", "tagName" to "Trip"))
        ).setup().get()
        // One outer result wraps one inner result with the photo path; the chooser must start the
        // editor for a result, passing that path in image_url_list.
        chooser.onImageSelect(ImageResult(imageList = mutableListOf(ImageResult(imageUrl = photo.path))))
        val editIntent = shadowOf(chooser).nextStartedActivityForResult.intent
        assertEquals(arrayListOf(photo.path), editIntent.getStringArrayListExtra("image_url_list"))

        // the editor loads the picture, and its crop tool makes it square
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, editIntent).setup().get()
        val editViewModel = ViewModelProvider(editor)[ImageEditViewModel::class.java]
        waitFor { editViewModel.currentState.isLoading && editViewModel.currentState.isRequiredEnabled }
        editor.findViewById<View>(R.id.btn_image_edit_crop).performClick()
        // The crop panel appears inside fl_image_edit after the tap, so the 1:1 button is looked
        // up there until it exists.
        waitFor { editor.findViewById<ViewGroup>(R.id.fl_image_edit).findViewById<View>(R.id.btn_crop_1_1) != null }
        editor.findViewById<View>(R.id.btn_crop_1_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<View>(R.id.iv_function_confirm).performClick()
        // Confirming is finished once the single item's path has left the photo's and the crop
        // panel is gone.
        waitFor { editViewModel.currentState.items.single().path != photo.path && editor.findViewById<View>(R.id.btn_crop_1_1) == null }
        val cropped = editViewModel.currentState.items.single().path
        // inJustDecodeBounds reads only the size; from 40 by 20, a square has equal sides of at
        // most 20.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(cropped, it) }
        assertEquals(size.outWidth, size.outHeight)
        assertTrue(size.outWidth in 1..20)

        // the text tool lists the fonts kept in the editor's resource folder and its bubbles (none but
        // the no-bubble cell), and draws the typed text in
        app.assets.open("default.ttf").use { File(FontResourceHelper.getFontResDir(), "round.ttf").outputStream().use(it::copyTo) }
        editor.findViewById<View>(R.id.btn_image_edit_text_sticker).performClick()
        val fonts = { editor.supportFragmentManager.fragments.filterIsInstance<TextFontFragment>().firstOrNull()?.adapter?.items }
        waitFor { fonts()?.map { it.name } == listOf(app.getString(R.string.publish_text_font_default), "round") }
        editor.findViewById<View>(R.id.tv_text_tab_bubble).performClick()
        // A count of 1 means only the no-bubble cell is present.
        waitFor { editor.supportFragmentManager.fragments.filterIsInstance<TextBubbleFragment>().firstOrNull()?.adapter?.itemCount == 1 }
        editor.findViewById<EditText>(R.id.et_text_sticker).setText("Our trip")
        editor.findViewById<View>(R.id.iv_function_confirm).performClick()
        // The text is drawn into a new file: the path moves on from the cropped one and the text
        // input is removed.
        waitFor { editViewModel.currentState.items.single().path != cropped && editor.findViewById<View>(R.id.et_text_sticker) == null }
        val edited = editViewModel.currentState.items.single().path
        assertTrue(File(edited).length() > 0)

        editor.findViewById<View>(R.id.btn_image_edit_complete).performClick()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // the edited picture opens the publish page with the route's topic
        shadowOf(chooser).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertTrue(chooser.isFinishing)
        val page = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(chooser).nextStartedActivity).setup().get()
        val publishViewModel = PublishActivity.peekPublishViewModel(page)
        // tagId is sent as the string 7 in the route params and is expected as the number 7L.
        waitFor { publishViewModel.buildPublishModel().imageExtra?.imageUrlList == listOf(edited) && publishViewModel.buildPublishModel().tagExtra?.tagId == 7L }
        assertEquals("Trip", publishViewModel.buildPublishModel().tagExtra!!.tagName)

        // the media list shows it, and a tap opens it in the editor again
        val list = page.findViewById<RecyclerView>(R.id.publish_media_list_rv)
        // The list has no laid-out parent, so it is measured and laid out by hand at 1080 by 400
        // to create the first row's view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val again = shadowOf(page).nextStartedActivity
        assertEquals(ImageEditActivity::class.java.name, again.component!!.className)
        assertEquals(arrayListOf(edited), again.getStringArrayListExtra("image_url_list"))
        assertNotEquals(photo.path, edited)
    }

    @Test
    fun theProgramsPublishServiceOpensTheSelectorWhosePicturesGoThroughTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A media store provider from another test is registered under the media store authority,
        // so the selector's queries are answered.
        Robolectric.setupContentProvider(AlbumFragmentTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(IPublishService::class.java).startPublish(host, hashMapOf("tagId" to "7", "tagName" to "Trip"), hashMapOf(), false)
        val selector = Robolectric.buildActivity(MediaSelectorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Events go straight to the selector's view model, picking one path and confirming without
        // touching the grid.
        selector.viewModel.sendEvent(MediaSelectorContract.Event2.SelectItem(MediaModel(uri = "/sdcard/DCIM/a.jpg")))
        selector.viewModel.sendEvent(MediaSelectorContract.Event2.ConfirmEvent)
        waitFor { shadowOf(selector).peekNextStartedActivityForResult() != null }

        // an unedited picture goes through the editor first; what it hands back is published with the topic
        val editIntent = shadowOf(selector).nextStartedActivityForResult.intent
        assertEquals(ImageEditActivity::class.java.name, editIntent.component!!.className)
        assertEquals(arrayListOf("/sdcard/DCIM/a.jpg"), editIntent.getStringArrayListExtra("image_url_list"))
        // The editor's result is faked with a new path in image_edit_result; that path, not the
        // original, must be the one published.
        shadowOf(selector).receiveResult(editIntent, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_edit_result", arrayListOf("/data/edited.jpg")))
        val model = shadowOf(selector).nextStartedActivity.getParcelableExtra<PublishModel>("extra_publish_model")!!
        assertEquals(listOf("/data/edited.jpg"), model.imageExtra!!.imageUrlList)
        // The route's tagId 7 and tagName Trip become TagExtra(7L, "Trip").
        assertEquals(PublishModel.TagExtra(7L, "Trip"), model.tagExtra)
        assertTrue(selector.isFinishing)
    }

    /**
     * Each round advances the main looper's clock by 100 ms and runs what is due, then sleeps 20
     * ms of real time so background threads can progress. After 30 s the loop stops, and the final
     * assertion fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }
}
