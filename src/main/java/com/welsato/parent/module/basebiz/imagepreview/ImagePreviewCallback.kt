/*
 * Declares hooks for the start, failure and display of an image load.
 */
package com.welsato.parent.module.basebiz.imagepreview

interface ImagePreviewCallback {
    fun onImageLoadStart()
    fun onImageLoadFailed()
    fun onImageShown()
}
