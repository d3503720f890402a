// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the base of a host's own panel item.
package com.bytedance.ug.sdk.share.impl.model;

public abstract class a_2 implements com.bytedance.ug.sdk.share.api.panel.a_2 {
}
