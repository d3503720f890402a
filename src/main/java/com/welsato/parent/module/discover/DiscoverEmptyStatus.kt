/*
 * Empty-state load status that inflates the discover empty layout; bindHolder does nothing, so the
 * message it receives is ignored.
 */
package com.welsato.parent.module.discover

import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

public class DiscoverEmptyStatus : LoadStatus() {
    public override fun bindHolder(holder: Holder, msg: String) {
    }

    public override fun getLayoutId(): Int {
        return R.layout.discover_load_status_empty
    }
}
