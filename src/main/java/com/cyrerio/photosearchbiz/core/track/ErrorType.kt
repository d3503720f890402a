/*
 * Lists tracked error categories, each with a fixed integer code.
 */
package com.cyrerio.photosearchbiz.core.track

enum class ErrorType(val value: Int) {
    NONE(0),
    NET_ERROR(1),
    BUSINESS_ERROR(2),
    CARD_TEMPLATE_ERROR(3),
    CARD_RENDER_ERROR(4)
}
