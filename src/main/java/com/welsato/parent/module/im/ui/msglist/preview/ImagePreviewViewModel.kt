/*
 * Holds the image URLs and the on-screen rectangle for one preview; both change only together
 * through setPreview, and empty strings with a zero rectangle stand until it is called.
 */
package com.welsato.parent.module.im.ui.msglist.preview

import androidx.lifecycle.ViewModel

class ImagePreviewViewModel: ViewModel() {

    var imageData: PreviewImageData = PreviewImageData("", "")
        private set

    var imagePosition: PreviewImagePosition = PreviewImagePosition(0, 0, 0, 0)
        private set

    fun setPreview(imageUrl: PreviewImageData, imagePos: PreviewImagePosition) {
        this.imageData = imageUrl
        this.imagePosition = imagePos
    }
}
