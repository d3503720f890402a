/*
 * Declares an inner OpenData class and a static ScreenRecord class, both empty.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class OpenApiCn {

    public class OpenData {
    }

    public static class ScreenRecord {
    }
}
