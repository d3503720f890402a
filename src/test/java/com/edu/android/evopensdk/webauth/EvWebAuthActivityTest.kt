/*
 * Runs the web authorization activity end to end. An auth request goes through the provider's API,
 * and the intent it starts is used to launch the activity. The test finds the activity's WebView
 * and checks which page it loaded. One run follows a redirect that carries a code and expects a
 * successful result plus an answer intent with that code. A second run taps the cancel control and
 * expects a cancelled result with error code -2. The splash activity is created first so the
 * start-up task that supplies the client key can finish.
 */
package com.edu.android.evopensdk.webauth

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.lego.init.f
import com.bytedance.sdk.account.c.c.AuthRequest
import com.edu.android.evopensdk.AuthProvider
import com.welsato.parent.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvWebAuthActivityTest {
    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null if there
     * is none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { webViewIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun launch(): Pair<Activity, WebView> {
        val app = RuntimeEnvironment.getApplication()
        val params = Bundle().apply { putString("_bytedance_params_scope", "user_info") }
        // The call must report success before the test reads the intent it started from the
        // application's shadow.
        assertTrue(AuthProvider.createAuthApi(app).loginWithFallback(AuthRequest.Params(params)))
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(EvWebAuthActivity::class.java, intent).setup().get()
        return activity to webViewIn(activity.window.decorView)!!
    }

    @Test
    fun authorizationPageAnswersWithItsCodeOrTheCancel() {
        // the launcher's creation opens the start-up period whose task gives the SDK the app's client key
        Robolectric.buildActivity(SplashActivity::class.java).create().destroy()
        // Polls every 10 ms, for at most 10 seconds, until the string qingbei_task is in the
        // collection runOrder() returns. After the deadline the loop ends anyway, and the URL
        // assertion below decides the outcome.
        val deadline = System.currentTimeMillis() + 10_000
        while ("qingbei_task" !in f.runOrder() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        val (activity, webView) = launch()
        assertEquals(
            "https://www.auth-login.example/h5/pages/auth-login/index?client_key=YOUR_CLIENT_KEY&scope=user_info&state=",
            shadowOf(webView).lastLoadedUrl
        )
        // Calls the client's URL hook directly with a callback address carrying code=abc, as a
        // redirect would.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://callback.example/?code=abc")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The answer goes back as an explicit intent to the entry activity class, with the code in
        // the authcode extra.
        assertEquals("com.welsato.android.h.parent.bdopen.EvBdEntryActivity", answer.component!!.className)
        assertEquals("abc", answer.getStringExtra("_bytedance_params_authcode"))

        val (cancelled, page) = launch()
        (page.parent as ViewGroup).getChildAt(0).performClick()
        // Clicking the first child of the WebView's parent cancels: the activity finishes with
        // RESULT_CANCELED.
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        // The default of 0 means a missing extra fails the check; the answer must carry -2.
        assertEquals(-2, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("_bytedance_params_error_code", 0))
    }
}
