/*
 * Builds OpenApi URL strings; the empty nested classes hold no members.
 */
package com.bytedance.bdp.appbase;

public class BdpConstantFlavor {

    public static class Scope {
    }

    public static class OpenApi {
        public static String getUserLocationURL() {
            return BdpConstants.OpenApi.getInst().getCurrentDomain() + "/api/apps/location/user";
        }

        /**
         * Only auth types 0, 1 and 2 map to icons; any other value returns "".
         */
        public static String getFollowUserAuthTypeIconUrl(int authType) {
            switch (authType) {
                case 0:
                    return "http://p3.static.example/origin/3ea40000a242b0178dd2";
                case 1:
                    return "http://s3.static.example/app/static_images/authinfo/webp/2.webp";
                case 2:
                    return "http://p3.static.example/origin/2f100002ba0f3f2a1a79";
            }
            return "";
        }

        /**
         * The arguments are joined in without encoding, and need_cache is always 1.
         */
        public static String generateRemoteDebugURL(String sesssion, String gToken, String roomId) {
            return "ws://gate.debug.example/debug_room?session="
                    + sesssion + "&gToken=" + gToken + "&room_id="
                    + roomId + "&need_cache=1";
        }
    }

    public static class PackageName {
    }

    public static class MapParams {
    }

    public static class MonitorStatus {
    }

    public static class Commond {
    }
}
