/*
 * Callback contract with one method taking an ImageResult and two taking nothing.
 */
package com.welsato.parent.module.imageselector

import com.welsato.parent.module.imageselector.model.ImageResult

interface IImageSelectorCallback {
    fun onImageSelect(imageResult: ImageResult)
    fun onImageSelectCancel()
    fun onImageSelectClose()
}
