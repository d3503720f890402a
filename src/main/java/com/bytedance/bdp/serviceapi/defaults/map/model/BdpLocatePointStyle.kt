package com.bytedance.bdp.serviceapi.defaults.map.model

import android.graphics.Bitmap

/** How the host map draws the user's own position: its icon and accuracy circle. */
class BdpLocatePointStyle(
    val icon: Bitmap?,
    val strokeColor: Int,
    val strokeWidth: Float,
    val fillColor: Int,
    val showAccuracyCircle: Boolean
)
