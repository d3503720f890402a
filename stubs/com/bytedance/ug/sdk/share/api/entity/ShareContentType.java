// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): what a share carries.
package com.bytedance.ug.sdk.share.api.entity;

public enum ShareContentType {
    ALL, TEXT, IMAGE, WEB_PAGE, VIDEO, FILE, MINI_APP, OPEN_MP, DOU_YIN, H, H5, TEXT_IMAGE
}
