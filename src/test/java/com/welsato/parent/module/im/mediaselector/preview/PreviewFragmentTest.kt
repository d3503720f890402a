/*
 * Launches the selector directly with a bare intent. The same media-store provider as the activity
 * test serves two temp-file pictures. The test checks the second picture, opens the preview page
 * and presses its next button. It then reads the result the selector finishes with. The provider's
 * shared path list is assigned before registration, since any earlier test may have left other
 * paths in it. AntiShakeClickListener's global last-click time is set to 0 before the test's
 * clicks, so no earlier click time carries into them.
 */
package com.welsato.parent.module.im.mediaselector.preview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.im.mediaselector.MediaSelectorActivity
import com.welsato.parent.module.im.mediaselector.MediaSelectorActivityTest.MediaStoreProvider
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The media selector's "preview" opens the pictures chosen so far in the preview page, whose
 * "next" hands them back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewFragmentTest {
    /**
     * The temp files are deleted after the test, so their paths are only valid inside it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Up to 200 rounds of idling the main looper and checking, with 10 ms sleeps between; on
     * timeout it returns and the following lookup or assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun thePreviewShowsTheChosenPictureAndNextHandsItBack() {
        val app = RuntimeEnvironment.getApplication()
        // Reset before the first clicks of this test.
        AntiShakeClickListener.globalLastClickTime = 0
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // b.jpg is index 1, the picture checked below and expected back at the end.
        MediaStoreProvider.paths = listOf("a.jpg", "b.jpg").map { folder.newFile(it).path }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        // No request code is involved; the result is read straight from the selector's shadow.
        val activity = Robolectric.buildActivity(MediaSelectorActivity::class.java, Intent(app, MediaSelectorActivity::class.java)).setup().get()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.dali_im_rv_image)?.adapter?.itemCount ?: 0) > 0 }
        val grid = activity.findViewById<RecyclerView>(R.id.dali_im_rv_image)
        // The grid must be measured and laid out before a view holder can be found for position 1.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.dali_im_fl_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The preview fragment appears only after the click's queued work runs, hence the poll on
        // the fragment manager.
        activity.findViewById<View>(R.id.dali_im_fl_preview).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PreviewFragment } }
        val preview = activity.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single().requireView()
        // One checked picture gives one page in rv_preview and one thumbnail in rv_selected.
        assertEquals(1, preview.findViewById<RecyclerView>(R.id.rv_preview).adapter!!.itemCount)
        assertEquals(1, preview.findViewById<RecyclerView>(R.id.rv_selected).adapter!!.itemCount)
        val next = preview.findViewById<View>(R.id.btn_next)
        assertTrue(next.isEnabled)

        // Reset again right before next, so the earlier clicks' time does not carry into this one.
        AntiShakeClickListener.globalLastClickTime = 0
        next.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("media_select_result") as List<MediaModel>
        // The preview's next returns the same pick, b.jpg's path, that the grid's check made.
        assertEquals(listOf(MediaStoreProvider.paths[1]), chosen.map { it.uri })
    }
}
