package com.welsato.parent.module.mistakebook.serviceimpl

import androidx.fragment.app.FragmentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.mistakebook.api.IMistakeBookService
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wrong-book link (WrongBookHandler) reaches the mistake book through its service, which
 * opens the "/wrong_book" Flutter page; the Flutter host is not in the build, so its Noop takes
 * the page and no screen starts.
 */
@RunWith(RobolectricTestRunner::class)
class MistakeBookServiceImplTest {

    @Test
    fun theProgramFindsTheServiceAndItHandsThePageToTheFlutterHost() {
        val service = load(IMistakeBookService::class.java)
        assertTrue(service is MistakeBookServiceImpl)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.startMistakeBookUI(activity)
        service.startMistakeBookUIFromWeeklyReport(activity, 7L, 9L)

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
