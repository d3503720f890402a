package com.welsato.parent.module.basebiz.webview

import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The practice list's web view placeholder: it shows a web view on the template page, and one that
 * it releases goes back to its cache, from which the next placeholder of that cache takes it; with
 * no cache a released view is not handed out again.
 */
@RunWith(RobolectricTestRunner::class)
class HWebViewPlaceholderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aReleasedWebViewServesTheNextPlaceholderOfItsCache() {
        val first = HWebViewPlaceholder(context).apply { setCache(R.id.aen); attachWebView() }
        val view = first.webView!!
        assertSame(first, view.parent)
        assertEquals(WebViewUrlProvider.getTemplateUrl(), shadowOf(view).lastLoadedUrl)

        first.releaseWebView()
        assertNull(first.webView)
        assertNull(view.parent)

        val second = HWebViewPlaceholder(context).apply { setCache(R.id.aen); attachWebView() }
        assertSame(view, second.webView)
        second.releaseWebView()

        val uncached = HWebViewPlaceholder(context).apply { attachWebView() }
        val other = uncached.webView!!
        uncached.releaseWebView()
        assertTrue(other.isDestroyed())
        assertNotSame(other, HWebViewPlaceholder(context).apply { attachWebView() }.webView)
    }
}
