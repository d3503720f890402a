/*
 * Each stage is its own enum implementing ErrorCode, and every constant carries a numeric string
 * code and a description fixed at construction. All four enums derive the monitor status by
 * parsing the code, so the code string and the status name the same number: META.PARSE_ERROR gives
 * 2001 both ways. Codes group by leading digit: 1 for the main start path, 2 for meta, 3 for
 * download and 4 for the script engine.
 */
package com.bytedance.bdp.appbase.errorcode;

/**
 * An error of the mini-app launch, by stage: its code (shown to the user in the error dialog),
 * its description and the status it is monitored under.
 */
public interface ErrorCode {
    String getCode();

    String getDesc();

    /**
     * Every implementation here returns Integer.parseInt of its code, so a constant added with a
     * non-numeric code would throw NumberFormatException on this call.
     */
    int getMonitorStatus();

    enum MAIN implements ErrorCode {
        START_MINI_APP_ERROR("1001", "start mini app error"),
        START_MODE_ERROR("1002", "start mode error"),
        SCHEME_NULL_ERROR("1003", "scheme is null"),
        SCHEME_APPID_NULL("1004", "scheme app id is null"),
        LAUNCH_INFO_ERROR("1005", "launch info error"),
        GAME_MODULE_NOT_READY("1006", "game module not ready"),
        GET_LAUNCHCACHE_FILE_LOCK_FAIL("1007", "get launch cache file lock fail");

        private final String code;
        private final String desc;

        /**
         * The code is kept as given; only getMonitorStatus turns it into an int, on each call
         * rather than once.
         */
        MAIN(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getMonitorStatus() {
            return Integer.parseInt(code);
        }
    }

    enum META implements ErrorCode {
        /**
         * Meta codes start at 2000 itself, while MAIN and JSCORE start one above their thousand.
         */
        REQUEST_ERROR("2000", "meta request error"),
        PARSE_ERROR("2001", "meta parse error"),
        INVALID_APP_ID("2002", "meta invalid app id"),
        INVALID_VERSION("2003", "meta invalid version");

        private final String code;
        private final String desc;

        META(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getMonitorStatus() {
            return Integer.parseInt(code);
        }
    }

    /**
     * Declaration order is not code order: LOADTASK_ALREADY_RELEASED (3010) precedes
     * BUILT_IN_PLUGIN_NOT_FOUND (3009), so ordinal() and values() do not sort by code.
     */
    enum DOWNLOAD implements ErrorCode {
        UNKNOWN("3000", "download unknown error"),
        INVALID_URL("3001", "invalid package url"),
        PKG_MD5_ERROR("3002", "package md5 error"),
        MAGIC_STRING_ERROR("3003", "package magic string error"),
        UNSUPPORT_TTAPKG_VERSION("3004", "unsupported package version"),
        REQUEST_TWICE("3005", "package requested twice"),
        REQUEST_STOP("3006", "package request stopped"),
        MOVE_FILE_FAILED("3007", "move package file failed"),
        LOADTASK_ROOT_NOT_FOUND("3008", "load task root not found"),
        LOADTASK_ALREADY_RELEASED("3010", "load task already released"),
        BUILT_IN_PLUGIN_NOT_FOUND("3009", "built-in plugin not found");

        private final String code;
        private final String desc;

        DOWNLOAD(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getMonitorStatus() {
            return Integer.parseInt(code);
        }
    }

    /**
     * A single constant; its status is 4001, parsed like the others.
     */
    enum JSCORE implements ErrorCode {
        TMG_SETUP_ENGINE_ERROR("4001", "game engine setup error");

        private final String code;
        private final String desc;

        JSCORE(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getMonitorStatus() {
            return Integer.parseInt(code);
        }
    }
}
