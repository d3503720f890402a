// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's callback on a share panel's actions,
// handed through with a panel request.
package com.bytedance.ug.sdk.share.api.callback;

public interface g {
    /** Told of the panel item that was clicked. */
    default void a(com.bytedance.ug.sdk.share.api.panel.a_2 item) {
    }

    /** A callback that does nothing on the panel's actions. */
    class a_2 implements g {
    }
}
