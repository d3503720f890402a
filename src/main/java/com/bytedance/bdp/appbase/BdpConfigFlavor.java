/*
 * Holds optional permission-prompt descriptions read from a JSON object keyed by scope name.
 */
package com.bytedance.bdp.appbase;

import org.json.JSONObject;

public class BdpConfigFlavor {

    /**
     * Each field stays null unless its scope entry supplied a desc.
     */
    public static class AuthorizeDescription {
        private String userLocation = null;
        private String address = null;
        private String record = null;
        private String album = null;
        private String camera = null;

        public String getUserLocation() {
            return userLocation;
        }

        public String getAddress() {
            return address;
        }

        public String getRecord() {
            return record;
        }

        public String getAlbum() {
            return album;
        }

        public String getCamera() {
            return camera;
        }

        /**
         * For each of five scope keys, the desc string of an object value is copied in. A missing
         * key, a non-object value, a missing desc or a null argument leaves that field null.
         * Example: {"scope.camera":{"desc":"take photos"}} makes getCamera() return "take photos"
         * while the other getters return null.
         */
        public static AuthorizeDescription parseAuthorizeDescription(JSONObject jsonObject){
            AuthorizeDescription authorizeDescription = new AuthorizeDescription();
            if (jsonObject != null){
                JSONObject userLocation = jsonObject.optJSONObject("scope.userLocation");
                if (userLocation != null){
                    // optString with a null fallback keeps an absent desc as null rather than
                    // turning it into an empty string.
                    authorizeDescription.userLocation = userLocation.optString("desc", null);
                }

                JSONObject address = jsonObject.optJSONObject("scope.address");
                if (address != null){
                    authorizeDescription.address = address.optString("desc", null);
                }

                JSONObject record = jsonObject.optJSONObject("scope.record");
                if (record != null){
                    authorizeDescription.record = record.optString("desc", null);
                }

                JSONObject album = jsonObject.optJSONObject("scope.album");
                if (album != null){
                    authorizeDescription.album = album.optString("desc", null);
                }

                JSONObject camera = jsonObject.optJSONObject("scope.camera");
                if (camera != null){
                    authorizeDescription.camera = camera.optString("desc", null);
                }
            }

            return authorizeDescription;
        }
    }
}
