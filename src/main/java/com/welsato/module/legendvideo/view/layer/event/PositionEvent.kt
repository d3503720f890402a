/*
 * Carries a Long position and passes the fixed type 10008 to c_2.
 */
package com.welsato.module.legendvideo.view.layer.event

import com.ss.android.videoshop.f.c_2

class PositionEvent(val position: Long): c_2(10008)
