/*
 * Open holder pairing an index with a click anchor and a mark anchor.
 */
package com.bytedance.photosearch.markboard.anchor

open class MarkPair(
    private val index: Int,
    private val clickAnchor: AnchorShape,
    private val markAnchor: AnchorShape
) {
    companion object
}
