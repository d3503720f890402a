/*
 * Holds the request side of a blur check: image URLs, a creation time, a threshold and the debug
 * flag. The debug flag is read from NCAppContext at construction unless one is passed.
 */
package com.welsato.android.photosearch.core.monitor

import com.welsato.common.base.NCAppContext

class BlurredInput(
    origin_img_url: String = "",
    client_img_url: String = "",
    create_time: Long = 0L,
    debug: Boolean = NCAppContext.getInstance().isDebug(),
    threshold: Float = 1.0F
) {
    var origin_img_url: String = origin_img_url
    var client_img_url: String = client_img_url
    var create_time: Long = create_time
    var debug: Boolean = debug
    var threshold: Float = threshold
}
