// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the permission callback: a() granted, a(permission) denied.
package com.bytedance.ug.sdk.share.api.callback;

public interface i {
    void a();

    void a(String permission);
}
