/*
 * Contract for adding a guide element to NewUserGuideView around the given highlight rectangle.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.graphics.RectF

interface GuidePageItemAdder {

    fun addItem(parent: NewUserGuideView, highlightRectF: RectF)
}
