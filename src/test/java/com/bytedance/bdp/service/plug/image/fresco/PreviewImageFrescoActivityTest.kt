package com.bytedance.bdp.service.plug.image.fresco

import android.content.Intent
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The image preview opened with its list of images: one page an image, opened at the selected
 * one, each page's view given the image's drawable by the Fresco loader.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewImageFrescoActivityTest {

    @Test
    fun pagesThroughTheGivenImagesFromTheSelectedOne() {
        val app = RuntimeEnvironment.getApplication()
        val images = arrayListOf(File(app.filesDir, "a.png").path, File(app.filesDir, "b.png").path)
        val activity = Robolectric.buildActivity(PreviewImageFrescoActivity::class.java,
            Intent(app, PreviewImageFrescoActivity::class.java)
                .putStringArrayListExtra("images", images).putExtra("selectedIndex", 1)).setup().get()

        val pager = activity.findViewById<ViewPager>(R.id.bdp_imagePager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val page = (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }
        assertTrue(page.isNotEmpty() && page.all { it.drawable is IntrinctSizeAvailWrapperDrawable })
    }
}
