/*
 * Lets the patch image presenter push its loaded URL list to the screen.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface PatchImageView : BaseParentView {
    fun showPatchImages(imageList: List<String>)
}
