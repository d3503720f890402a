/*
 * Drives several holders with the same settings through load, release and reload to check how web
 * views are reused. The first element of loadWebView's pair tells whether the view came from the
 * cache, and the second element is the view itself. The last step destroys the cached view so that
 * the next holder has to build its own.
 */
package com.welsato.parent.module.basebiz.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.welsato.parent.module.basebiz.webview.HWebView;
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Pair;

/**
 * A question card's holder loads the card page into a web view; released, the view waits in the
 * holder's cache for the next holder of that cache, unless it was destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class HScrollWebViewHolderTest {
    /**
     * Every holder here uses cache key 7 and the same card setting, so they all draw on one cache.
     */
    private static HScrollWebViewHolder holder(Application app) {
        HScrollWebViewHolder holder = new HScrollWebViewHolder(app);
        holder.setCache(7);
        holder.setNewQuestionCardUrl(true);
        return holder;
    }

    @Test
    public void aReleasedCardPageIsReusedByTheNextHolderOfItsCache() {
        Application app = RuntimeEnvironment.getApplication();

        HScrollWebViewHolder first = holder(app);
        HWebView view = first.loadWebViewIfNotExist();
        assertEquals(WebViewUrlProvider.getOfflineUrl(), shadowOf(view).getLastLoadedUrl());
        // A second load on a holder that already has a view returns that view instead of making a
        // new one.
        assertSame(view, first.loadWebViewIfNotExist());
        first.release();
        assertNull(first.getWebView());

        HScrollWebViewHolder second = holder(app);
        Pair<Boolean, HWebView> reused = second.loadWebView();
        // true marks a view taken from the cache rather than newly built.
        assertTrue(reused.getFirst());
        assertSame(view, reused.getSecond());

        second.release();
        // The view is destroyed after it went back to the cache, so the next holder gets a new
        // view and reports false.
        view.destroy();
        Pair<Boolean, HWebView> fresh = holder(app).loadWebView();
        assertFalse(fresh.getFirst());
        assertNotSame(view, fresh.getSecond());
    }
}
