/*
 * Names the popup kinds that PopupManager.show takes; the push and peer self-learning actions pass
 * PUSH and PEER_SELF_LEARNING.
 */
package com.welsato.parent.module.newhome.popup.state

enum class PopupState {
    /**
     * 坐姿弹窗
     */
    SITTING_POSE,

    /**
     * 同伴自学
     */
    PEER_SELF_LEARNING,

    /**
     * Push弹窗
     */
    PUSH,

    /**
     * 普通自学
     */
    NORMAL_SELF_LEARNING,

    /**
     * 视频自学
     */
    VIDEO_SELF_LEARNING,

    /**
     * 儿童权限部分弹窗
     */
    CHILD_PERMISSION;
}
