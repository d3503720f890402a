package com.welsato.module.legendvideo.view.layer

import com.ss.android.videoshop.h.a.a_2

/**
 * 抽象的一层，用于派生，根据需求自定义
 */
abstract  class AbstractOverlayLayer : a_2() {

}
