// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share channels.
package com.bytedance.ug.sdk.share.api.panel;

public enum ShareChannelType implements ChannelType {
    WX, WX_TIMELINE, QQ, QZONE, SMS, SYSTEM, COPY_LINK;

    /** The server name of a channel (e.g. "copy_link"), the reverse of getShareItemType; "" for none. */
    public static String getShareItemTypeName(ShareChannelType type) {
        return type == null ? "" : type.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The channel that a server name (e.g. "copy_link") stands for, or null. */
    public static ShareChannelType getShareItemType(String channel) {
        for (ShareChannelType type : values()) {
            if (type.name().equalsIgnoreCase(channel)) {
                return type;
            }
        }
        return null;
    }
}
