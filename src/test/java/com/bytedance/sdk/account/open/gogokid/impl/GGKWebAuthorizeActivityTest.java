/*
 * Drives the kids' account authorizer in Robolectric. A config with a client key is set, authorize
 * is called from a plain host activity, and the page it launches is then built from that same
 * intent.
 */
package com.bytedance.sdk.account.open.gogokid.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bdopen.sdk.open.auth.core.api.request.GgkAuth;
import bdopen.sdk.open.auth.core.impl.web.GgkConfig;

/**
 * Without the kids' app on the device the authorizer opens the web authorization page, which shows
 * its header over the loading view; tapping the header cancels with code -2.
 */
@RunWith(RobolectricTestRunner.class)
public class GGKWebAuthorizeActivityTest {

    @Test
    public void theWebPageOpensAndItsHeaderCancels() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory reports the config as accepted, and the authorizer is created only after
        // that.
        assertTrue(GoGoKidAuthorizerFactory.setConfig(new GgkConfig("client-1")));

        assertTrue(GoGoKidAuthorizerFactory.createAuthorizer(host).authorize(new GgkAuth.GgkAuthRequest()));
        // The launch is read from the host's shadow instead of run, so the page is built by hand
        // from the same intent and its extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GGKWebAuthorizeActivity.class.getName(), intent.getComponent().getClassName());

        GGKWebAuthorizeActivity page = Robolectric.buildActivity(GGKWebAuthorizeActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        // The two children are the header first, then the loading view, so the click goes to index
        // 0.
        assertEquals(2, container.getChildCount());
        container.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        // -2 is the activity result the page sets when it is cancelled through its header.
        assertEquals(-2, shadowOf(page).getResultCode());
    }
}
