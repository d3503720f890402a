/*
 * Builds an ImageStickerPopupWindow on a host activity that implements its sticker callback, and
 * checks that the popup reports to that same host.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageStickerPopupWindowTest {

    /** A page that takes the chosen image stickers. */
    public static class Host extends Activity implements ImageStickerPopupWindow.IImageStickerCallBack {
        @Override
        public void onPopupClosed() {
        }

        @Override
        public void onImageStickerSelected(String url, boolean isTemplate) {
        }
    }

    @Test
    public void thePopupMadeOnAPageReportsToIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The host is the only object passed in, and the check below expects the popup to take it
        // as its callback.
        ImageStickerPopupWindow popup = new ImageStickerPopupWindow(host);
        host.setContentView(popup);
        assertSame(host, popup.getCallback());
    }
}
