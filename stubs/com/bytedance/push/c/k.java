// Stand-in for the push SDK's message filter (com.bytedance.push.c): true keeps a push from being
// shown (a) or from being handled (b).
package com.bytedance.push.c;

import android.content.Context;

import com.bytedance.push.PushBody;

public interface k {
    boolean a(Context context, int pushType, PushBody body);

    boolean b(Context context, int pushType, PushBody body);
}
