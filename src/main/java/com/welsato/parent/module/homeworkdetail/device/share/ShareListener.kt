package com.welsato.parent.module.homeworkdetail.device.share

/**
 * Receives the user's choices on the share screen; the screen may also report a share channel
 * again when the share result comes back.
 */
interface ShareListener {
    /**
     * 选择分享渠道
     * @param channelName 渠道名称
     * @param userCommented 是否使用带点评的图片
     */
    fun onShareChannelSelected(channelName: String, userCommented: Boolean)

    /**
     * 保存图片触发的事件
     * @param actionType 触发的事件
     * @param success 是否保存成功
     * @param userCommented 是否使用带点评的图片
     */
    fun onSaveImageAction(actionType: String, success: Boolean, userCommented: Boolean)

    /**
     * 取消分享
     */
    fun onCancel()
}
