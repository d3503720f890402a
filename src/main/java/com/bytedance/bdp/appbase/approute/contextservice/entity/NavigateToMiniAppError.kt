package com.bytedance.bdp.appbase.approute.contextservice.entity

/** The business errors of a jump to another mini-app, each with its own callback in the handler. */
enum class NavigateToMiniAppError {
    UN_SUPPORT_ON_GAME,
    CANNOT_JUMP_SELF,
    NAVIGATE_APP_ID_NOT_IN_JUMP_LIST,
    CANCEL
}
