/*
 * Defines map parameter keys as an enum, each constant holding the lowercase string key that
 * getKey returns.
 */
package com.tt.miniapp.webbridge.sync.map;

public class MapConstants {

    public enum MapParam {
        MAPID("mapid"),
        LATITUDE("latitude"),
        LONGITUDE("longitude"),
        SCALE("scale");

        private final String key;

        MapParam(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
