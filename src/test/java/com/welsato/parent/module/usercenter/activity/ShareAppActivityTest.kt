package com.welsato.parent.module.usercenter.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share-the-app screen draws the QR code of the settings' share link at the 90dp it asks for
 * (the bundled default picture is used only when the link can't be encoded).
 */
@RunWith(RobolectricTestRunner::class)
class ShareAppActivityTest {

    @Test
    fun showsTheShareLinksQrCode() {
        val activity = Robolectric.buildActivity(ShareAppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val qr = (activity.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        val side = UIUtils.dp2px(activity, 90f)
        assertEquals(side, qr.width)
        assertEquals(side, qr.height)
    }
}
