// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the entity of a share event.
package com.bytedance.ug.sdk.share.api.entity;

public class a_2 {
}
