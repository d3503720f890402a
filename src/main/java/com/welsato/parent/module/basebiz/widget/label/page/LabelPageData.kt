/*
 * Holds one page's image and raw items, and converts the raw items into label items once, at
 * construction. attachToLabelView then passes the view to every converted item.
 */
package com.welsato.parent.module.basebiz.widget.label.page

import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView

class LabelPageData(val image: Model_Common.Image, val rawItems: List<IRawItem>) {

    val labelItems = mutableListOf<AbsLabelItem>()

    init {
        labelItems.addAll(PageDataConverter.convert(rawItems))
    }

    fun attachToLabelView(labelView: LabelView) {
        labelItems.forEach {
            it.attachToLabelView(labelView)
        }
    }

    fun isValid(): Boolean {
        return image != null
    }

    fun getImageUri(): String {
        // The first URL is used, and an empty list gives an empty string.
        return if (image.urlList.isNotEmpty()) {
            image.urlList[0]
        } else {
            ""
        }
    }

}
