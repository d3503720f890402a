/*
 * Opens ShareFragment through its builder with one page image, a default title and homework 77,
 * then follows the requests a share button sends. The first is an audit request carrying the
 * image, and its reply gives a share id. The second asks for the share URL with the homework id,
 * after which the sheet closes. Another case gives no share id and expects the sheet to close
 * after the first request alone, and a third loads encourage metadata through
 * HomeWorkDeviceV3ViewModel.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.homeworkdetail.device.correctionv3.share.ShareFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceRepository
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceState
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The V3 device result page's share sheet and encourage data: sharing asks the server for a share
 * id for the page images and then for the homework's share URL.
 */
@RunWith(RobolectricTestRunner::class)
class CorrectionV3ShareTest {
    @get:Rule
    val backend = BackendFolder()

    /** The requests of the share and encourage calls, without what the application's start sends. */
    private fun requests() = backend.requests().filter { it.contains("/share/") || it.contains("/study_stat/") }

    private fun openSheet(): ShareFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareFragment.ShareDialogBuilder()
            .setOriginImageUris(arrayListOf(Uri.parse("https://img.example/page1.jpg")))
            .setDefaultTitle("Maths page 3")
            .setHomeworkId(77)
            .show(activity)
        // Idling the main looper lets show() finish its fragment transaction, so the sheet is in
        // the manager and has a view by the next line.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
    }

    @Test
    fun sharingAsksForAShareIdOfTheImagesThenForTheHomeworksShareUrl() {
        backend.answer("h_cloud/ehp/share/audit/send", """{"BaseResp":{},"shareId":31}""")
        backend.answer("h_cloud/client/share/h5", """{"BaseResp":{},"url":{"accessKey":"k-9"}}""")
        val sheet = openSheet()
        val view = sheet.requireView()
        assertEquals("Maths page 3", view.findViewById<EditText>(R.id.et_share_title).text.toString())

        view.findViewById<TextView>(R.id.btn_share_wx).performClick()
        // Both conditions matter: two requests means the URL call went out, and the sheet leaving
        // means the share run ended.
        backend.waitUntil { requests().size == 2 && !sheet.isAdded }
        val requests = requests()
        // The order is checked by index: the audit call with the image name comes first, and the
        // URL call with homework 77 comes second.
        assertTrue(requests[0], requests[0].contains("/h_cloud/ehp/share/audit/send") && requests[0].contains("page1.jpg"))
        assertTrue(requests[1], requests[1].contains("/h_cloud/client/share/h5") && requests[1].contains("77"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aShareIdThatTheServerDoesNotGiveEndsTheShareBeforeTheUrlRequest() {
        // No reply is set for either share path here, so the audit call yields no share id.
        val sheet = openSheet()
        sheet.requireView().findViewById<TextView>(R.id.btn_share_qq).performClick()
        backend.waitUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertEquals(1, requests().size)
        assertTrue(requests()[0].contains("/h_cloud/ehp/share/audit/send"))
    }

    @Test
    fun encourageDataComesSortedByTypeWithTheServersLimit() {
        backend.answer("h_cloud/client/study_stat/homework/encourage_metadata", """{"BaseResp":{},
            |"encourageEntities":[{"encourageType":3,"encourageText":"Great"},{"encourageType":1,"encourageText":"Good"}],
            |"defaultEncouragePoint":6,"todayNoEncourageYet":true}""".trimMargin())
        // The model is built through its factory with a fresh repository and no activity, so only
        // the model and the backend are involved.
        val model = HomeWorkDeviceViewModelFactory(HomeWorkDeviceRepository()).create(HomeWorkDeviceV3ViewModel::class.java)
        model.loadEncourageMetedata(77)
        backend.waitUntil { model.resultLiveData.value != null }
        assertTrue(model.resultLiveData.value is HomeWorkDeviceState.SuccessState)
        // The reply lists type 3 before type 1, so Good before Great shows the entries are sorted
        // by type in ascending order.
        assertEquals(listOf("Good", "Great"), model.encourageEntities.map { it.encourageText })
        assertEquals(6, model.encourageLimit)
        // single() also proves the metadata call was the only filtered request, and it must carry
        // homework 77.
        assertTrue(requests().single().contains("77"))
    }
}
