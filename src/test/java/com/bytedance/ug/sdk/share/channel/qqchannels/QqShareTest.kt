/*
 * Opens the share panel limited to the qq channel, taps its QQ item, and records each ShareResult
 * through the content's event callback. With the package installed and registered for the share
 * action, the tap should start an activity for result that carries the content. Only the result
 * handed back afterwards produces a ShareResult. Without the package a toast appears, nothing
 * starts, and a result arrives at once.
 */
package com.bytedance.ug.sdk.share.channel.qqchannels

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.android.h.parent.R
import com.welsato.module.share.HShare
import com.welsato.parent.FreshProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QqShareTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity and an
     * empty results list.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<ShareResult>()

    private fun content() = ShareContent.Builder().setTitle("Full marks").setText("Well done")
        .setTargetUrl("https://h.test/a").setImageUrl("https://h.test/a.png")
        .setEventCallBack(object : ShareEventCallback {
            override fun onShareResultEvent(shareResult: ShareResult) {
                results.add(shareResult)
            }
        }).build()

    private fun shareToQq() {
        // The latest dialog is taken to be the panel just shown. single() fails unless exactly one
        // view in it matches the text QQ.
        HShare.showSharePanelByPlatformType(activity, content(), listOf("qq"), g.a_2())
        val panel = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val item = panel.window!!.decorView.findViewsWithText("QQ")
        item.single().performClick()
    }

    /**
     * Collects into a new list the views under this one whose text matches, using the platform's
     * FIND_VIEWS_WITH_TEXT search.
     */
    private fun android.view.View.findViewsWithText(text: String): List<android.view.View> =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun theQqItemOpensQqsShareScreenAndQqsAnswerReachesTheShare() {
        // The package has to be known to the package manager; the second test shows that without
        // it the share reports the app as not installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        FreshProcess.otherAppTakes("com.tencent.mobileqq", IntentFilter("com.tencent.mobileqq.shareToQQ"))

        shareToQq()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.tencent.mobileqq", started.intent.`package`)
        assertEquals("https://h.test/a", started.intent.getStringExtra("targetUrl"))
        assertEquals("Full marks", started.intent.getStringExtra("title"))
        assertEquals("Well done", started.intent.getStringExtra("summary"))
        // Nothing is reported while the started screen is still open; the result arrives only with
        // the activity result below.
        assertEquals(emptyList<ShareResult>(), results)

        // The started activity's request code is passed back with RESULT_OK and ret "0" to finish
        // the share.
        a_2.a(started.requestCode, Activity.RESULT_OK, Intent().putExtra("ret", "0"))

        assertEquals(10000, results.single().errorCode)
        assertEquals(ShareChannelType.QQ, results.single().channelType)
    }

    @Test
    fun withoutQqTheShareSaysSoAndOpensNothing() {
        shareToQq()

        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(activity.getString(R.string.share_sdk_toast_qq_not_install), ShadowToast.getTextOfLatestToast())
        // The missing app is reported through the callback as a single result with code 10011.
        assertEquals(10011, results.single().errorCode)
    }
}
