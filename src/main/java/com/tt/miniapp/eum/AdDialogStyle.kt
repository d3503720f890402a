package com.tt.miniapp.eum

/**
 * How the "no ad available" prompt shows: the plain video toast (DEFAULT and TOAST_STYLE_VIDEO),
 * a dialog that offers to share instead, or a toast about sharing with a friend.
 */
enum class AdDialogStyle {
    DEFAULT,
    TOAST_STYLE_VIDEO,
    DIALOG_STYLE,
    TOAST_STYLE_SHARE_FRIEND,
}
