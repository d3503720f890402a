/*
 * Nested empty objects for follow-button type and text alignment; none declare values.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated.constant

object FollowConstant {
    object FollowButton {
        object Type

        object textAlign
    }
}
