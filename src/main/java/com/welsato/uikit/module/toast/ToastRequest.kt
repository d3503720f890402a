package com.welsato.uikit.module.toast

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 一个 toast 的请求，包含相关显示需要用到的信息
 */
class ToastRequest() {

    /**
     * 要显示的文案（对应 [msgId] 至少需要设置一个）
     */
    var msg: CharSequence? = null

    /**
     * 要显示的标题（对应 [titleId] 至少需要设置一个）
     */
    var title: CharSequence? = null

    /**
     * 要现实的 icon（对应 [iconId] 至少需要设置一个）
     */
    var icon: Drawable? = null

    /**
     * 显示时长，默认为 false，是否显示长时间
     */
    var durationLong: Boolean = false

    /**
     * 显示的位置设置
     */
    var gravity = Style.defaultGravity

    /**
     * X轴偏移量
     */
    var offsetX = Style.defaultOffsetX

    /**
     * Y轴偏移量
     */
    var offsetY: Int = Style.defaultOffsetY

    /**
     * onShow 回调设置
     */
    var onShow: (() -> Unit)? = null

    /**
     * onHide 回调设置
     */
    var onHide: (() -> Unit)? = null

    /**
     * UI 样式设定
     */
    var style: Style? = null

    /**
     * [msg] 对应的文案资源 Id，至少需要设置一个
     */
    @StringRes
    var msgId = 0

    /**
     * [title] 对应的文案资源 Id，至少需要设置一个
     */
    @StringRes
    var titleId = 0

    /**
     * [icon] 对应的图片资源 Id，至少需要设置一个
     */
    @DrawableRes
    var iconId = 0

    /**
     * 距离上一次 toast 显示在多少时间內拦截新的提示
     *
     * 1. 默认为 1000ms（1s）
     * 2. 如果设置为 0，则不按时间间隔拦截
     */
    var enqueueTime = 1000

    internal fun toShortString(): String {
        val builder: StringBuilder = StringBuilder()
        // A blank title falls back to titleId. If neither is set, the title is omitted.
        if (title?.isBlank() == false) {
            builder.append("title:${title},")
        } else if (titleId != 0) {
            builder.append("titleId:${titleId},")
        }
        if (msg?.isBlank() == false) {
            builder.append("msg:${msg},")
        } else if (msgId != 0) {
            builder.append("msgId:${msgId},")
        }
        // The opening bracket is added after the fields so it doesn't disturb the trailing comma.
        builder.insert(0, '[')
        // Replaces the last trailing comma, e.g. "[title:Hi,msgId:5]". With no fields this
        // overwrites the "[" itself, giving "]".
        builder.setCharAt(builder.length - 1, ']')
        return builder.toString()
    }

}
