/*
 * Source item for a label, exposing its bounds as a float rectangle.
 */
package com.welsato.parent.module.basebiz.widget.label.page

import android.graphics.RectF

interface IRawItem {

    fun getBounds(): RectF

}
