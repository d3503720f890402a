// Stand-in for the maker's common utility library (com.bytedance.common.utility): the string checks that the code calls.
package com.bytedance.common.utility;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
