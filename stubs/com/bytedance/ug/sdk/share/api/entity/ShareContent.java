// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the content of one share.
package com.bytedance.ug.sdk.share.api.entity;

public class ShareContent {
}
