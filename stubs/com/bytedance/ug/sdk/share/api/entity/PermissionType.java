// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the type of the PermissionType that
// ShareEventCallback's events carry. This host's share stand-in sends no such events.
package com.bytedance.ug.sdk.share.api.entity;

public enum PermissionType {
}
