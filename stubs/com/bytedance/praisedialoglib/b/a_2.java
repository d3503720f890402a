// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib, the maker's, not served): the
// host's callbacks: events, the app's package, feedback.
package com.bytedance.praisedialoglib.b;

import android.content.Context;
import org.json.JSONObject;

public interface a_2 {
    /** An event of the dialog, by name, with its parameters. */
    void a(String eventName, JSONObject params);

    /** The package the positive button rates. */
    String a();

    boolean b();

    boolean c();

    /** Opens the host's feedback page. */
    void a(Context context, String from);
}
