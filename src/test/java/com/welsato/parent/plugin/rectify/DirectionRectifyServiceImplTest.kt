package com.welsato.parent.plugin.rectify

import android.graphics.Bitmap
import android.os.Looper
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.PayloadListener
import com.welsato.android.photosearch.core.listener.SearchListener
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.parent.module.homeworksubmit.PhotoSearchClientFactory
import com.welsato.parent.module.homeworksubmit.submit.resumedPhotoSearchPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The direction check of the homework camera's photo search (the client that the search page
 * makes): it asks the rectify service, which has no direction model on this host, so the photo is
 * searched as taken and the check's result says it gave nothing (-1).
 */
@RunWith(RobolectricTestRunner::class)
class DirectionRectifyServiceImplTest {
    @Test
    fun withoutItsModelThePhotoIsSearchedAsTaken() {
        val page = resumedPhotoSearchPage()
        val client = PhotoSearchClientFactory.createClient(1,
            object : PayloadListener {
                override fun onPayload(payload: SearchPayload) {}
                override fun onFailure(message: String, throwable: Throwable) {}
                override fun onCleared() {}
            },
            object : SearchListener {
                override fun onResult(found: SearchResult) {}
                override fun onFailure(message: String, throwable: Throwable) {}
                override fun onCleared() {}
            },
            page,
            object : BlurListener { override fun onBlurred(blurred: Boolean) {} })
        val photo = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        val payload = SearchPayload.newBuilder().withBitmap(photo).build()

        client.createSearcher().search(payload)

        val deadline = System.currentTimeMillis() + 30_000
        while (payload.algDirectionData.isHit == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // the service tried to make its model and reported that it could not
        assertTrue(ShadowLog.getLogsForTag("EnsureManager").any { it.throwable is UnsupportedOperationException })
        assertEquals(-1f, payload.algDirectionData.output.check_result[4])
        assertEquals(false, payload.algDirectionData.isHit)
        assertSame(photo, payload.bitmap)
    }
}
