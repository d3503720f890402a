// Stand-in for the settings SDK's preferences service under its short name (com.bytedance.news.common.settings.api.e,
// not served): the SharedPreferences of a name that the SDK keeps its own records in.
package com.bytedance.news.common.settings.api;

import android.content.Context;
import android.content.SharedPreferences;

public interface e {
    SharedPreferences a(Context context, String name, int mode, boolean isMultiProcess);
}
