// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the provider of the current activity.
package com.bytedance.ug.sdk.share.api.a;

import android.app.Activity;

public interface h {
    Activity a();
}
