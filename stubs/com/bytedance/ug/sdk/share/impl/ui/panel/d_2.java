// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the panel dialog whose items a host's items
// callback changes.
package com.bytedance.ug.sdk.share.impl.ui.panel;

public interface d_2 {
}
