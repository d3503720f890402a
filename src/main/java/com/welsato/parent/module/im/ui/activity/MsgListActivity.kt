package com.welsato.parent.module.im.ui.activity

/**
 * A page that shows a message list, and keeps values that its parts share while it is open (such
 * as whether a voice message is being recorded).
 */
interface MsgListActivity {
    fun putExtra(key: String, value: Any)

    fun getExtra(key: String): Any?

    fun removeExtra(key: String)
}
