/*
 * Shows VideoInspireDialogFragment in two styles on a plain FragmentActivity and records every
 * ShareCallback call in one list. In the dialog style, a tap on the share view reports onShare
 * with that style and removes the fragment. In the video toast style, dismissing is enough to
 * report onShare; onCancel is never expected in either case.
 */
package com.tt.miniapp.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tt.miniapp.eum.AdDialogStyle
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "no ad available" prompt: the dialog style offers sharing instead and hands the user's
 * choice to the caller; the video toast tells the caller to go on with sharing when it closes.
 */
@RunWith(RobolectricTestRunner::class)
class VideoInspireDialogFragmentTest {

    @Test
    fun choiceReachesTheCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = ArrayList<String>()
        val callback = object : VideoInspireDialogFragment.ShareCallback {
            override fun onShare(style: AdDialogStyle) { calls.add("share ${style.name}") }
            override fun onCancel() { calls.add("cancel") }
        }

        val dialog = VideoInspireDialogFragment(AdDialogStyle.DIALOG_STYLE, 0, callback)
        dialog.show(activity)
        // The fragment transaction commits on the main looper, so it is drained before
        // requireView().
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // The tips view must show exactly this string.
        assertEquals("暂无广告，分享给好友也可获得奖励",
            view.findViewById<TextView>(R.id.microapp_m_no_ad_dialog_tips).text.toString())
        view.findViewById<TextView>(R.id.microapp_m_no_ad_dialog_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("share DIALOG_STYLE"), calls)
        // isAdded is false, so the share tap also took the fragment away.
        assertFalse(dialog.isAdded)

        val toast = VideoInspireDialogFragment(AdDialogStyle.TOAST_STYLE_VIDEO, 0, callback)
        toast.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The dismiss alone causes the toast style to report a share.
        toast.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is cumulative: exactly one entry per style, and no cancel.
        assertEquals(listOf("share DIALOG_STYLE", "share TOAST_STYLE_VIDEO"), calls)
    }
}
