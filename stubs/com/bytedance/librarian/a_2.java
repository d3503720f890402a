// Stand-in for the native library loader of the maker's "librarian" SDK. No native library of
// the engines is shipped here: it records each library that the code asks for and loads none.
package com.bytedance.librarian;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<String> requested = new ArrayList<>();

    public static synchronized void a(String library) {
        requested.add(library);
    }

    /** Sets the loader up for the application's context, its version and its options (none here). */
    public static void a(android.content.Context context, String version, Object options) {
    }
}
