/*
 * Holds one anchor configuration, built through the nested Builder. Each setter on the Builder
 * stores one value and returns the same builder so calls can be chained. build() passes the
 * builder to the private constructor, whose init block copies every value across. Two getters fix
 * up their value the first time they are read and write the result back: getBackgroundColor adds a
 * missing '#', and getChannel fills in a default when the channel is empty. snapshotUrl,
 * backgroundColor and channel can still change after build; the other fields are fixed.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.anchor

import android.graphics.Color
import android.text.TextUtils

import java.util.HashMap

class BdpAnchorConfig private constructor(builder: Builder) {

    companion object {

        /**
         * Default that getChannel stores and returns when the builder left the channel null or
         * empty.
         */
        private const val ANCHOR_CHANNEL_LYNX = "anchor"
    }

    /**
     * Defaults to "ADD" from the Builder unless setAction was called.
     */
    public val action: String
    public val title: String?
    private var backgroundColor: String?
    private var channel: String?
    public val replaceTitle: String?
    public var snapshotUrl: String?
    public val anchorExtra: String?
    val authDialogText: HashMap<String, String>?
    private val needShowAuthDialog: Boolean
    /**
     * Null when the builder never received a listener.
     */
    public val popupWindowListener: PopupWindowListener?

    fun getBackgroundColor(): Int {
        // Color.parseColor throws on strings it cannot read, such as "#GG0000". The catch turns
        // that into the same default colour used for an empty value.
        try {
            return if (!TextUtils.isEmpty(backgroundColor)) {
                // Safe to read index 0 because isEmpty has already ruled out null and "". For
                // example, "FF0000" becomes "#FF0000" and the field keeps that value, so the
                // prefix is added only once.
                if (backgroundColor?.get(0) != '#') {
                    backgroundColor = "#$backgroundColor"
                }
                Color.parseColor(backgroundColor)
            } else {
                // Used when backgroundColor is null or "".
                Color.parseColor("#F85959")
            }
        } catch (e: Exception) {
            return Color.parseColor("#F85959")
        }
    }

    fun getChannel(): String {
        // TextUtils.isEmpty treats null and "" the same, so both fall back to ANCHOR_CHANNEL_LYNX.
        if (TextUtils.isEmpty(channel)) {
            channel = ANCHOR_CHANNEL_LYNX
        }
        // The cast cannot fail, because an empty channel was replaced just above.
        return channel as String
    }

    fun needShowAuthDialog(): Boolean {
        return needShowAuthDialog
    }

    /**
     * The authDialogText map and the listener are shared by reference with the builder. Changing
     * that map after build() changes this config as well.
     */
    init {
        action = builder.action
        title = builder.title
        backgroundColor = builder.backgroundColor
        channel = builder.channel
        replaceTitle = builder.replaceTitle
        snapshotUrl = builder.snapShotUrl
        anchorExtra = builder.extra
        authDialogText = builder.authDialogText
        needShowAuthDialog = builder.isNeedShowAuthDialog
        popupWindowListener = builder.popupWindowListener
    }

    /**
     * Three callbacks, each given a string-to-string map.
     */
    interface PopupWindowListener {
        fun onShow(liveMp: HashMap<String, String>)
        fun onCancel(liveMp: HashMap<String, String>)
        fun onConfirm(liveMp: HashMap<String, String>)
    }

    /**
     * The properties have private setters, so values can be changed only through the chained set
     * methods.
     */
    class Builder {
        var action: String = "ADD"
            private set
        var title: String? = null
            private set
        var backgroundColor: String? = null
            private set
        var channel: String? = null
            private set
        var replaceTitle: String? = null
            private set
        var snapShotUrl: String? = null
            private set
        var extra: String? = null
            private set
        var authDialogText: HashMap<String, String>? = null
            private set
        var isNeedShowAuthDialog: Boolean = false
            private set
        var popupWindowListener: PopupWindowListener? = null
            private set

        /**
         *  设置锚点的行为类型
         */
        public fun setAction(action: String): Builder {
            this.action = action
            return this
        }

        /**
         *  设置锚点的标题
         **/
        public fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * 设置锚点标题的背景色
         */
        public fun setBackgroundColor(backgroundColor: String?): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        /**
         * 设置锚点渠道类型
         */
        public fun setChannel(channel: String?): Builder {
            this.channel = channel
            return this
        }

        /**
         * 需要替换的锚点标题
         */
        public fun setReplaceTitle(replaceTitle: String?): Builder {
            this.replaceTitle = replaceTitle
            return this
        }

        /**
         * 锚点icon
         */
        public fun setSnapShotUrl(snapShotUrl: String?): Builder {
            this.snapShotUrl = snapShotUrl
            return this
        }

        /**
         * 设置额外的参数
         */
        public fun setExtra(extra: String?): Builder {
            this.extra = extra
            return this
        }

        /**
         * 设置授权弹窗中的文案内容
         */
        public fun setAuthDialogText(authDialogText: HashMap<String, String>?): Builder {
            this.authDialogText = authDialogText
            return this
        }

        /**
         * 设置是否需要展示授权弹窗
         */
        public fun setNeedShowAuthDialog(needShowAuthDialog: Boolean): Builder {
            this.isNeedShowAuthDialog = needShowAuthDialog
            return this
        }

        /**
         * 设置弹窗监听器
         */
        public fun setPopupWindowListener(popupWindowListener: PopupWindowListener?): Builder {
            this.popupWindowListener = popupWindowListener
            return this
        }

        /**
         * Each call creates a new config from the builder's current values. The same builder can
         * be reused, and changing it later does not affect configs already built.
         */
        public fun build(): BdpAnchorConfig {
            return BdpAnchorConfig(this)
        }
    }
}
