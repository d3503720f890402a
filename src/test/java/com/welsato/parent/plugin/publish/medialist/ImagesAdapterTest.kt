/*
 * Checks how ImagesAdapter shows images in a RecyclerView. Each image cell shows its upload state
 * and an edit control, and an add cell follows the images only while there are fewer than nine.
 * The list is measured and laid out by hand off-window so view holders exist to inspect, and a
 * recording HintHelper shows when the adapter asks for the hint.
 */
package com.welsato.parent.plugin.publish.medialist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.medialist.MediaListContract.Image
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract.UploadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * View type 0 is an image cell and 1 the add cell. For example, two images give three items with
 * types 0, 0, 1, and nine images give nine items, all type 0.
 */
@RunWith(RobolectricTestRunner::class)
class ImagesAdapterTest {

    @Test
    fun imagesShowTheirUploadStateAndTheAddCellFollowsWhileUnderNine() {
        val app = RuntimeEnvironment.getApplication()
        val hints = mutableListOf<Boolean>()
        // Records each hint call as true for show and false for hide, in call order.
        val adapter = ImagesAdapter(object : HintHelper {
            override fun showHint() {
                hints.add(true)
            }

            override fun hideHint() {
                hints.add(false)
            }
        })
        adapter.setData(
            mutableListOf(
                MediaModel(image = Image("/sdcard/a.jpg", UploadState.Success, "tos-local/a")),
                MediaModel(image = Image("/sdcard/b.jpg", UploadState.Fail))
            )
        )
        // The list is never attached to a window, so measure and layout are called by hand. A
        // 2000-pixel-wide horizontal strip lets every cell get a view holder.
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 2000, 400)
        }
        // The !! makes the test fail here if the position was not laid out.
        fun cell(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun tip(position: Int) = cell(position).findViewById<TextView>(R.id.publish_img_state_tip)

        // two images and the add cell after them
        assertEquals(listOf(0, 0, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // the uploaded first image offers editing and asks for the hint once; the failed one says so
        assertEquals(View.GONE, tip(0).visibility)
        // An image whose upload succeeded offers the edit control.
        assertEquals(View.VISIBLE, cell(0).findViewById<View>(R.id.publish_img_edit).visibility)
        // Exactly one show and no hide across binding both images.
        assertEquals(listOf(true), hints)
        assertEquals(View.VISIBLE, tip(1).visibility)
        // The failed image's tip shows the upload_fail text.
        assertEquals(app.getString(R.string.upload_fail), tip(1).text.toString())

        // nine images leave no room for the add cell
        adapter.setData(MutableList(9) { MediaModel(image = Image("/sdcard/$it.jpg")) })
        // With nine images the count stays nine: no tenth add cell.
        assertEquals(9, adapter.itemCount)
        // The last position is still an image, not the add cell.
        assertEquals(0, adapter.getItemViewType(8))
    }

    @Test
    fun twoUploadStepsBeforeALayoutShowTheLatest() {
        val app = RuntimeEnvironment.getApplication()
        // Hints are not checked here, so the helper ignores them.
        val adapter = ImagesAdapter(object : HintHelper {
            override fun showHint() {}
            override fun hideHint() {}
        })
        adapter.setData(mutableListOf(MediaModel(image = Image("/sdcard/a.jpg")), MediaModel(image = Image("/sdcard/b.jpg"))))
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 2000, 400)
        }
        // The first layout binds both cells with their initial states.
        layOut()

        // the second image fails and then succeeds on a retry before the list lays out again
        adapter.updateImage(MediaModel(image = Image("/sdcard/b.jpg", UploadState.Fail)))
        // The same path is updated twice before any layout. The cell bound afterwards must show
        // the second, successful state.
        adapter.updateImage(MediaModel(image = Image("/sdcard/b.jpg", UploadState.Success, "tos-local/b")))
        layOut()

        val cell = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A successful image hides the state tip and shows the edit control, so the earlier Fail
        // did not stick.
        assertEquals(View.GONE, cell.findViewById<TextView>(R.id.publish_img_state_tip).visibility)
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.publish_img_edit).visibility)
    }
}
