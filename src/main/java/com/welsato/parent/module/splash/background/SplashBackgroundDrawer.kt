/*
 * Sets the splash window background to a white layer with the launch image drawn over it. Sizes
 * and offsets are scaled from a 375 by 812 reference layout, so the image keeps the same relative
 * size and position on any screen. The image is centred horizontally.
 */
package com.welsato.parent.module.splash.background

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils

object SplashBackgroundDrawer {

    fun applyBackground(activity: Activity) {
        val screenWidth = UIUtils.getWindowWidth(activity)
        val screenHeight = UIUtils.getAppScreenHeight(activity)
        // The image is scaled from a 144 by 180 reference size by screenWidth/375, using integer
        // division; a 1080 px wide screen gives 414 by 518 px.
        val imageWidth = 144 * screenWidth / 375
        val imageHeight = 180 * screenWidth / 375
        val rawImage: Bitmap =
            BitmapFactory.decodeResource(activity.resources, R.drawable.splash_launch_image)
        val image: Bitmap =
            Bitmap.createScaledBitmap(rawImage, imageWidth, imageHeight, true)

        // The top offset is 260/812 of the screen height; for a height of 2340 px this is 749 px.
        val top = 260 * screenHeight / 812
        // The bottom inset takes the remaining height, so the image layer stays exactly
        // imageHeight tall; in the example, 2340 - 749 - 518 = 1073.
        val bottom = screenHeight - top - imageHeight
        // The leftover width is split evenly, so the image is centred; (1080 - 414) / 2 = 333 px
        // on each side.
        val left = (screenWidth - imageWidth) / 2
        val right = left
        val bgColorDrawable = ColorDrawable(Color.WHITE)
        val imageDrawable = BitmapDrawable(activity.resources, image)
        val bgDrawable = LayerDrawable(arrayOf(bgColorDrawable, imageDrawable))
        bgDrawable.setLayerInset(0, 0, 0, 0, 0)
        bgDrawable.setLayerInset(1, left, top, right, bottom)
        activity.window.setBackgroundDrawable(bgDrawable)
    }
}
