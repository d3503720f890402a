// Stand-in for the native library loader of the maker's "librarian" SDK: no native library of the
// engines is shipped here, so it records each library asked for (with a_2's) and loads none.
package com.bytedance.librarian;

public class NativeLibraryLoader {
    public static void loadLibrary(String library) {
        a_2.a(library);
    }
}
