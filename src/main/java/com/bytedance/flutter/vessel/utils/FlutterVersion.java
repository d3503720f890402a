/*
 * Reads Flutter build version details from a JSON file bundled in the app's assets and exposes
 * each field through a static getter. Every getter goes through one VersionInfoCache singleton,
 * whose synchronized getFlutterVersion loads and parses the asset on first use and then keeps
 * returning the same VersionInfo. The asset is opened through the Context held by VesselManager,
 * so that context must be set before the first getter call, or an IllegalStateException is thrown.
 * A missing or unreadable asset, or malformed JSON, leaves every field null. A key absent from
 * valid JSON yields an empty string. Either result is cached, so the load is never retried.
 */
package com.bytedance.flutter.vessel.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.bytedance.flutter.vessel.VesselManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterVersion {
    public static String getFrameworkVersion() {
        return VersionInfoCache.getInstance().getFlutterVersion().frameworkVersion;
    }

    public static String getFlutterChannel() {
        return VersionInfoCache.getInstance().getFlutterVersion().channel;
    }

    public static String getFlutterVersionInfoString() {
        return VersionInfoCache.getInstance().getFlutterVersion().toString();
    }

    /**
     * Returns the channel value, not a separate engine field.
     */
    public static String getFlutterEngineTag() {
        return getFlutterChannel();
    }

    public static String getFrameworkRevision() {
        return VersionInfoCache.getInstance().getFlutterVersion().frameworkRevision;
    }

    public static String getFrameworkCommitDate() {
        return VersionInfoCache.getInstance().getFlutterVersion().frameworkCommitDate;
    }

    public static String getEngineRevision() {
        return VersionInfoCache.getInstance().getFlutterVersion().engineRevision;
    }

    public static String getDartSdkVersion() {
        return VersionInfoCache.getInstance().getFlutterVersion().dartSdkVersion;
    }

    private static class VersionInfoCache {
        /**
         * Built eagerly when the nested class is initialized, so getInstance needs no locking.
         */
        private static final VersionInfoCache info = new VersionInfoCache();
        private VersionInfo cachedInfo;

        public static VersionInfoCache getInstance() {
            return info;
        }

        /**
         * Returns the whole asset as one string, or "" when opening or reading fails. Parsing ""
         * then fails in fromJson, which leaves all fields null.
         */
        private static String getAssetsContent() {
            Context context = VesselManager.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("Ensure VesselManager.getInstance().getContext() not null before getFlutterVersion()");
            }

            AssetManager am = context.getAssets();
            InputStream is = null;
            try {
                StringBuilder sb = new StringBuilder();
                is = am.open("flutter_assets/flutter_version_detail.json");
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String temp = null;
                // readLine strips line terminators, so the lines are joined with no separators.
                // This is harmless for JSON, where newlines can only be whitespace between tokens.
                while ((temp = in.readLine()) != null) {
                    sb.append(temp);
                }
                in.close();
                is.close();
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Thread-safe.
         */
        synchronized
        public VersionInfo getFlutterVersion() {
            // Lazy load under the method's lock, so concurrent first callers trigger only one
            // asset read. A result with null fields is still non-null, so it stays cached.
            if (cachedInfo == null) {
                cachedInfo = VersionInfo.fromJson(getAssetsContent());
            }
            return cachedInfo;
        }
    }


    private static class VersionInfo {
        String frameworkVersion;
        String channel;
        String frameworkRevision;
        String frameworkCommitDate;
        String engineRevision;
        String dartSdkVersion;

        public static VersionInfo fromJson(String json) {
            VersionInfo info = new VersionInfo();
            try {
                // Throws JSONException for "" or non-object text. The catch below then returns the
                // object with all fields still null.
                JSONObject obj = new JSONObject(json);
                // optString gives "" rather than null when the key is missing, so only a failed
                // parse produces nulls.
                info.frameworkVersion = obj.optString("frameworkVersion");
                info.channel = obj.optString("channel");
                info.frameworkRevision = obj.optString("frameworkRevision");
                info.frameworkCommitDate = obj.optString("frameworkCommitDate");
                info.engineRevision = obj.optString("engineRevision");
                info.dartSdkVersion = obj.optString("dartSdkVersion");
            } catch (JSONException e) {
                Log.e("FlutterVersion", "cannot parse json", e);
            }
            return info;
        }

        @Override
        public String toString() {
            return "VersionInfo{" +
                    "frameworkVersion='" + frameworkVersion + '\'' +
                    ", channel='" + channel + '\'' +
                    ", frameworkRevision='" + frameworkRevision + '\'' +
                    ", frameworkCommitDate='" + frameworkCommitDate + '\'' +
                    ", engineRevision='" + engineRevision + '\'' +
                    ", dartSdkVersion='" + dartSdkVersion + '\'' +
                    '}';
        }
    }
}
