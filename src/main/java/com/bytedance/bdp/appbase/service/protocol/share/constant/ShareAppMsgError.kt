/*
 * Maps each share failure reason to a fixed integer code, numbered 1 through 15 in declaration
 * order and exposed as value.
 */
package com.bytedance.bdp.appbase.service.protocol.share.constant

/**
 * Each code is set explicitly, so reordering constants does not change value; a new entry needs
 * its own unused number.
 */
enum class ShareAppMsgError(val value: Int) {
    SHARE_CHANNEL_BLOCK(1),
    CANNOT_AUTO_SHARE(2),
    FILE_NOT_EXIST(3),
    FILE_NOT_READABLE(4),
    VIDEO_FILE_TOO_SHORT(5),
    AUTH_DENY(6),
    NO_PERMISSION_SHARE_RECORD_SCREEN(7),
    STICKER_ID_AND_CUT_TEMPLATE_ID_BOTH_EXIST(8),
    STICKER_ID_UNAVAILABLE(9),
    CUT_TEMPLATE_ID_UNAVAILABLE(10),
    USE_CUT_TEMPLATE_FAIL(11),
    PERMISSION_DENIED(12),
    // 获取用户信息失败
    GET_USERINFO_FAILED(13),
    USER_HAS_NO_PERMISSION(14),
    VIDEO_SHARE_PATH_VERIFY_FAIL(15)

}
