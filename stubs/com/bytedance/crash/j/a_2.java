// Stand-in for the crash SDK's activity namer (com.bytedance.crash.j): the name a report gives
// an activity.
package com.bytedance.crash.j;

import android.app.Activity;

public abstract class a_2 {
    public abstract String a(Activity activity);
}
