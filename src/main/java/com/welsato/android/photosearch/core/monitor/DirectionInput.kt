/*
 * Holds the request side of a rectify check, with the same fields as the blur input except the
 * threshold. The debug default is read from NCAppContext whenever that argument is omitted.
 */
package com.welsato.android.photosearch.core.monitor

import com.welsato.common.base.NCAppContext

class DirectionInput(
    origin_img_url: String = "",
    client_img_url: String = "",
    create_time: Long = 0L,
    debug: Boolean = NCAppContext.getInstance().isDebug(),
) {
    var origin_img_url: String = origin_img_url
        set(value) {
            field = value
        }
    var client_img_url: String = client_img_url
        set(value) {
            field = value
        }
    var create_time: Long = create_time
    var debug: Boolean = debug
}
