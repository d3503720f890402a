/*
 * Checks that the weekly report deep link resolves to the Flutter container opened on the
 * wrong-book route with the book's title. The link is passed to the deep link service obtained
 * through load. The test reads the next activity that the plain host activity started from its
 * Robolectric shadow, without launching it.
 */
package com.welsato.parent.module.mistakebook.serviceimpl

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.flutter.core.HFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weekly report's link to its wrong items opens the mistake book for that report's point. */
@RunWith(RobolectricTestRunner::class)
class MistakeBookServiceImplTest {

    @Test
    fun weeklyReportLinkOpensTheMistakeBookOnItsPoint() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // pointId and weeklyId arrive as text in the query, but the params map must hold them as
        // Long values, 3L and 9L.
        load(IDeepLinkService::class.java).jump(activity, "hparents://weekly_report_wrong_items?pointId=3&weeklyId=9")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HFlutterActivity::class.java.name, started.component!!.className)
        assertEquals("/wrong_book", started.getStringExtra("route"))
        assertEquals(app.getString(R.string.mistakebook_mistake_book_title), started.getStringExtra("title"))
        // The params extra is a serializable map whose own params entry holds the route's
        // arguments, hence the two casts.
        val params = (started.getSerializableExtra("params") as Map<*, *>)["params"] as Map<*, *>
        assertEquals(3L, params["point_id"])
        assertEquals(9L, params["weekly_id"])
    }
}
