/*
 * Writes a 40×20 PNG into the app cache and starts the crop screen through its start helper,
 * passing the source path, the target path and request code 10001. It then builds the screen from
 * the started intent, clicks confirm and checks three things: the result is RESULT_OK, the output
 * Uri matches the target path, and the written file is not empty.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.welsato.android.h.parent.R
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The avatar crop that AvatarSettingActivity starts: confirming writes the cropped image to the
 * target path (its folder made on the way) and hands its Uri back the way UCrop.getOutput reads it.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarCropActivityTest {

    @Test
    fun confirmWritesTheCropAndReturnsItsUri() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val source = File(dir, "picked.png")
        FileOutputStream(source).use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The cache has no avatar folder before this point, so a non-empty target at the end needs
        // that folder to be created.
        val target = File(dir, "avatar/crop.jpg")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AvatarCropActivity.start(host, source.path, target.path, 10001)
        // The screen under test is built from this intent, so the extras that start put into it
        // are the ones the crop reads.
        val intent: Intent = shadowOf(host).nextStartedActivity
        val crop = Robolectric.buildActivity(AvatarCropActivity::class.java, intent).setup().get()
        crop.findViewById<android.view.View>(R.id.tv_crop_confirm).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertEquals(target.path, UCrop.getOutput(shadowOf(crop).resultIntent)?.path)
        // length() is 0 for a missing file, so this also proves that the file exists.
        assertTrue(target.length() > 0)
    }
}
