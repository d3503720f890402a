// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the kind of share token a
// token dialog event names. This host's share stand-in sends no such events.
package com.bytedance.ug.sdk.share.impl.model;

public enum ShareTokenType {
}
