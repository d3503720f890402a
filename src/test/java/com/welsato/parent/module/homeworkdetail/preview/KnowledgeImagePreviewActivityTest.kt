/*
 * Launches the knowledge image browser from a plain activity and checks what its intent carries
 * and how the save button reacts to a pull. A launch with an empty list is expected to start
 * nothing. The second launch's intent is replayed into a built activity, whose ids, pager size and
 * save button are then read.
 */
package com.welsato.parent.module.homeworkdetail.preview

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KnowledgeImagePreviewActivityTest {

    @Test
    fun opensTheKnowledgeImagesWithTheirIdsAndASaveButtonShownWithAPicture() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // no pictures, no browser
        KnowledgeImagePreviewActivity.launch(caller, arrayListOf())
        // A null next activity shows the empty-list launch returned without starting the browser.
        assertNull(shadowOf(caller).nextStartedActivity)

        val urls = arrayListOf("https://img.test/k1.png", "https://img.test/k2.png")
        KnowledgeImagePreviewActivity.launch(
            caller, urls, knowledgeVideoId = "v7", knowledgeId = "k3", homeworkId = "h11", itemId = "i5"
        )
        val intent = shadowOf(caller).nextStartedActivity
        // Building from the captured intent makes the browser read the extras that launch put
        // there.
        val browser = Robolectric.buildActivity(KnowledgeImagePreviewActivity::class.java, intent).setup().get()
        // Idling runs setup work the activity posted, such as filling the pager.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("v7", "k3", "h11", "i5"),
            listOf(browser.knowledgeVideoId, browser.knowledgeId, browser.homeworkId, browser.itemId))
        // One pager page per URL, so two pages.
        assertEquals(2, browser.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        // the test's pictures can't load, so the save button stays hidden and ignores a pull
        val save = browser.findViewById<View>(R.id.ll_download)
        assertEquals(View.GONE, save.visibility)
        // While the button is hidden, a 0.25 pull leaves its alpha at 1.
        browser.onPullProgress(0.25f)
        assertEquals(1f, save.alpha)
        // once a picture shows, the button comes back and fades with the pull
        browser.createPreviewCallback().onImageShown()
        assertEquals(View.VISIBLE, save.visibility)
        browser.onPullProgress(0.25f)
        // With the button shown, a 0.25 pull sets its alpha to 0.25.
        assertEquals(0.25f, save.alpha)
    }
}
