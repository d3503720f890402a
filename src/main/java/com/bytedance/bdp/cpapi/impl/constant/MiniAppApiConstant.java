/*
 * Groups empty nested holder classes under one outer class; none declares members, and Invoker and
 * SupportSDKVersion are marked deprecated.
 */
package com.bytedance.bdp.cpapi.impl.constant;

public class MiniAppApiConstant {

    public static class FileExtraMessage {
    }

    public static class Storage {
    }

    public static class Route {
    }

    public static class TabBarExtraMessage {
    }

    @Deprecated
    public static class Invoker {
    }

    @Deprecated
    public static class SupportSDKVersion {

        public SupportSDKVersion() {
        }
    }
}
