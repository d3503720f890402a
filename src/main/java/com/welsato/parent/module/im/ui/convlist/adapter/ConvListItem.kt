package com.welsato.parent.module.im.ui.convlist.adapter

import com.bytedance.im.core.model.Conversation

/**
 * One conversation of the switcher, and whether it is the one shown.
 */
class ConvListItem(var selected: Boolean, val conversation: Conversation)
