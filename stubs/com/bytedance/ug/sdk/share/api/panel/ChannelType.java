// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the kind of a share channel.
package com.bytedance.ug.sdk.share.api.panel;

public interface ChannelType extends PanelItemType, c_2 {
}
