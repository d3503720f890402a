// Stand-in for the passport SDK's checker (com.ss.android.account, not rebuilt).
package com.ss.android.account.c;

import android.content.Context;

public interface a_2 {
    boolean a(Context context);
}
