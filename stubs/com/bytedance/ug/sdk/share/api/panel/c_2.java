// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the type of a panel item's channel or action.
package com.bytedance.ug.sdk.share.api.panel;

public interface c_2 {
}
