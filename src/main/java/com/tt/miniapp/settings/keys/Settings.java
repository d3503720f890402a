package com.tt.miniapp.settings.keys;

import java.util.Locale;

/**
 * The keys of the framework's settings. Each key stands in the settings JSON under its name in
 * lower case (which toString gives); the nested enums are the keys inside one setting's object.
 */
public enum Settings {
    BDP_AGGRESSIVE_LOG_REPORT,
    BDP_COMMON_GOLD_DISTRIBUTION,
    BDP_DISABLE_STATE,
    BDP_GAME_RECORD_MARK,
    BDP_GAME_RECORD_MARK_MORE,
    BDP_LIVE_PLAYER_AUDIT,
    BDP_MORE_GAME_CONFIG,
    BDP_SPRING_ENTRANCE_CONFIG,
    BDP_TTPKG_CONFIG,
    BDP_TTWEBVIEW_CONFIG,
    BDP_VIDEO_CONFIG,
    TMA_STARTUP_CONFIG;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum BdpAggressivLogReport {
        ENABLE_SCHEMA_ASSERT_REPORT;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum BdpSpringEntranceConfig {
        CENTER_LINK, CENTER_TYPE, ENABLE_WHITE_LIST, END_TIME, ICON_URL, START_TIME, SWITCH;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum BdpTtPkgConfig {
        FORCE_PRELOAD_LAUNCH_FROMS, FORCE_PRELOAD_LOCATIONS;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum BdpTtwebviewConfig {
        V8SHARE_PROCESS_RULE;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum BdpVideoConfig {
        BG_PLAY_CONFIG;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
