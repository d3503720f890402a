/*
 * Declares one empty static nested class, ScreenView, with no members.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class LaunchScreenApiCn {
    public static class ScreenView {
    }
}
