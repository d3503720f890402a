package com.welsato.parent.module.api.im.share.impl

import com.welsato.parent.module.api.im.share.BaseShareModel

/**
 * A text to share into a chat.
 */
data class TextShareModel(val text: String) : BaseShareModel
