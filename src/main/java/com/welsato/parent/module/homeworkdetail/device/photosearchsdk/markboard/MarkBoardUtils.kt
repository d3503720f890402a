/*
 * Returns the board's render driver as a MarkBoardPresenter, or null when it is any other type.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard

import com.bytedance.photosearch.markboard.markboard.MarkBoard

fun MarkBoard.getDeviceDetailRenderDriver(): MarkBoardPresenter? {
    return this.renderDriver as? MarkBoardPresenter
}
