// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's change of a panel's items before the
// panel shows; a_2 is the adapter that hosts extend.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.impl.ui.panel.d_2;

import java.util.List;

public interface h {
    void a(d_2 dialog, List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> panels);

    abstract class a_2 implements h {
    }
}
