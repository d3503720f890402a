/*
 * Parses a launch URI into a protocol, a host and an insertion-ordered map of every query
 * parameter, and writes it back as text. The typed getters all read that one map, so a value the
 * Builder puts under a key is what the matching getter returns. parse adds two checks that
 * parseFromUriWithoutCheck skips: a known host and a non-empty app_id. Builder.build keeps only
 * the app_id check. Builder copies an existing schema's fields and edits them through put, where
 * null removes a key; build hands the new instance a copy of the map, so later Builder edits don't
 * reach it. bdp_log is a JSON object stored as text in one field, so its sub-fields are read by
 * parsing it and written by serialising the whole object again.
 */
package com.bytedance.bdp.bdpbase.schema;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The schema that opens a mini-app or mini-game, PROTOCOL://HOST?app_id=...&version_type=...:
 * every query parameter is kept as a field (getCustomField reads any of them), and the typed
 * getters read the known ones. bdp_log holds the launch_from and location of the launch.
 */
public final class SchemaInfo {
    /**
     * Used when a URI has no scheme, and as the Builder's starting protocol.
     */
    public static final String DEFAULT_PROTOCOL = "sslocal";

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_VERSION_TYPE = "version_type";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_START_PAGE = "start_page";
    private static final String KEY_SCENE = "scene";
    private static final String KEY_BDP_LOG = "bdp_log";
    private static final String KEY_TECH_TYPE = "tech_type";
    private static final String KEY_LAUNCH_MODE = "launch_mode";
    private static final String KEY_META = "meta";
    private static final String KEY_AD_PARAMS = "ad_params";
    private static final String KEY_BDP_MINIAPP_VERSION = "bdp_miniapp_version";

    public enum Host {
        MICROAPP("microapp"), MICROGAME("microgame");

        private final String name;

        Host(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        /**
         * The match is exact and case-sensitive, so "MicroApp", an unknown host or null all give
         * null.
         */
        public static Host from(String name) {
            for (Host host : values()) {
                if (host.name.equals(name)) {
                    return host;
                }
            }
            return null;
        }
    }

    /** How a schema's bdpsum (its checksum field) compares with the schema. */
    public enum BdpsumCheckResult {
        NORMAL, MISMATCH, EXCEPTION
    }

    public enum VersionType {
        /**
         * from compares with name() case-sensitively, so "Latest" gives null and getVersionType
         * then falls back to current.
         */
        current, latest, audit, preview, local_dev, local_test;

        /** The version type of that name, or null when the name is none of them. */
        public static VersionType from(String name) {
            for (VersionType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum LaunchMode {
        /** The mini-app opens in its own task. */
        NEW_TASK,
        /** The mini-app opens on the host's activity stack. */
        HOST_STACK;

        /**
         * Case is ignored, so "new_task" gives NEW_TASK; a null or unknown name gives null.
         */
        public static LaunchMode from(String name) {
            for (LaunchMode mode : values()) {
                if (mode.name().equalsIgnoreCase(name)) {
                    return mode;
                }
            }
            return null;
        }
    }

    private final String protocol;
    private final Host host;
    /**
     * Keeps the URI's parameter order, so toSchema writes the fields back in the order they were
     * read or added.
     */
    private final LinkedHashMap<String, String> fields;

    private SchemaInfo(String protocol, Host host, LinkedHashMap<String, String> fields) {
        this.protocol = protocol;
        this.host = host;
        this.fields = fields;
    }

    /**
     * The schema's fields, or null when it is no mini-app schema (no such host or no app id).
     */
    public static SchemaInfo parse(String schema) {
        if (TextUtils.isEmpty(schema)) {
            return null;
        }
        SchemaInfo schemaInfo = parseFromUriWithoutCheck(Uri.parse(schema));
        // A schema with an unknown host or without app_id is not a mini-app schema, even though it
        // parsed.
        if (schemaInfo == null || schemaInfo.host == null || TextUtils.isEmpty(schemaInfo.getAppId())) {
            return null;
        }
        return schemaInfo;
    }

    public static SchemaInfo parseFromUriWithoutCheck(Uri uri) {
        // Android's Uri lists query parameters only for hierarchical URIs, so an opaque one such
        // as "mailto:x" is turned away first.
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter returns the first decoded value, so "a=1&a=2" keeps only "1".
            fields.put(name, uri.getQueryParameter(name));
        }
        // A scheme-less URI such as "//microapp?app_id=1" still gets sslocal.
        String protocol = uri.getScheme() == null ? DEFAULT_PROTOCOL : uri.getScheme();
        return new SchemaInfo(protocol, Host.from(uri.getHost()), fields);
    }

    public String getProtocol() {
        return protocol;
    }

    public Host getHost() {
        return host;
    }

    public boolean isGame() {
        return host == Host.MICROGAME;
    }

    public String getAppId() {
        return fields.get(KEY_APP_ID);
    }

    public VersionType getVersionType() {
        VersionType type = VersionType.from(fields.get(KEY_VERSION_TYPE));
        // A missing or unknown version_type counts as current.
        return type == null ? VersionType.current : type;
    }

    /** The least version code of the app that the schema asks for, 0 when it names none. */
    public long getBdpMiniAppVersion() {
        try {
            // Long.parseLong also throws NumberFormatException on null, so both a missing field
            // and "abc" give 0.
            return Long.parseLong(fields.get(KEY_BDP_MINIAPP_VERSION));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isLocalTest() {
        return getVersionType() == VersionType.local_test;
    }

    public boolean isLocalDev() {
        return getVersionType() == VersionType.local_dev;
    }

    public boolean isAudit() {
        return getVersionType() == VersionType.audit;
    }

    public boolean isPreviewVersion() {
        return getVersionType() == VersionType.preview;
    }

    public String getToken() {
        return fields.get(KEY_TOKEN);
    }

    public String getStartPage() {
        return fields.get(KEY_START_PAGE);
    }

    public String getScene() {
        return fields.get(KEY_SCENE);
    }

    public String getMeta() {
        return fields.get(KEY_META);
    }

    public String getAdParams() {
        return fields.get(KEY_AD_PARAMS);
    }

    public int getTechType() {
        try {
            String techType = fields.get(KEY_TECH_TYPE);
            // Both a missing value and a non-numeric one such as "x" give 0.
            return techType == null ? 0 : Integer.parseInt(techType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public LaunchMode getLaunchMode() {
        // Unlike getVersionType there is no default: a missing or unknown launch_mode gives null.
        return LaunchMode.from(fields.get(KEY_LAUNCH_MODE));
    }

    public String getLaunchFrom() {
        // The null fallback makes a missing key come back as null rather than "".
        return bdpLogOrEmpty().optString("launch_from", null);
    }

    public String getLocation() {
        return bdpLogOrEmpty().optString("location", null);
    }

    public String getBizLocation() {
        return bdpLogOrEmpty().optString("biz_location", null);
    }

    /** The launch's log fields, or null when the schema has none. */
    public JSONObject getBdpLog() {
        return getJsonObjectCustomField(KEY_BDP_LOG);
    }

    /**
     * A fresh empty object stands in for a missing or unparseable bdp_log, so the getters need no
     * null checks and bdpLogField has a base to add keys to.
     */
    private JSONObject bdpLogOrEmpty() {
        JSONObject bdpLog = getBdpLog();
        return bdpLog == null ? new JSONObject() : bdpLog;
    }

    public String getCustomField(String key) {
        return fields.get(key);
    }

    /** Whether the field is "true" or "1". */
    public boolean getBooleanCustomField(String key) {
        String value = fields.get(key);
        // The match is case-sensitive: "TRUE" or "yes" gives false.
        return "true".equals(value) || "1".equals(value);
    }

    /** The field as a JSON object, or null when it is absent or no JSON object. */
    public JSONObject getJsonObjectCustomField(String key) {
        String value = fields.get(key);
        // An empty value would throw in the JSONObject constructor, so it returns null first.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The schema as a Uri, as parseFromUriWithoutCheck reads it back. */
    public Uri toUri() {
        return Uri.parse(toSchema());
    }

    public String toSchema() {
        Uri.Builder builder = new Uri.Builder().scheme(protocol)
                .authority(host == null ? "" : host.getValue());
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // appendQueryParameter encodes each key and value, which parseFromUriWithoutCheck
            // decodes again.
            builder.appendQueryParameter(field.getKey(), field.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public String toString() {
        return toSchema();
    }

    public static final class Builder {
        private String protocol = DEFAULT_PROTOCOL;
        /**
         * A new schema is a mini-app schema unless host is set.
         */
        private Host host = Host.MICROAPP;
        private final LinkedHashMap<String, String> fields = new LinkedHashMap<>();

        public Builder() {
        }

        /** Starts from the fields of the schema; an unreadable schema starts empty. */
        public Builder(String schema) {
            // A null or opaque schema makes parseFromUriWithoutCheck return null, so the Builder
            // keeps its defaults.
            this(parseFromUriWithoutCheck(schema == null ? null : Uri.parse(schema)));
        }

        public Builder(SchemaInfo schemaInfo) {
            if (schemaInfo != null) {
                protocol = schemaInfo.protocol;
                // An unknown host parsed as null, so the MICROAPP default stays in that case.
                if (schemaInfo.host != null) {
                    host = schemaInfo.host;
                }
                fields.putAll(schemaInfo.fields);
            }
        }

        private Builder put(String key, String value) {
            // Removing instead of storing null lets token(null) and the others clear a field
            // copied from a source schema.
            if (value == null) {
                fields.remove(key);
            } else {
                fields.put(key, value);
            }
            return this;
        }

        public Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder host(Host host) {
            this.host = host;
            return this;
        }

        public Builder appId(String appId) {
            return put(KEY_APP_ID, appId);
        }

        public Builder versionType(VersionType versionType) {
            return put(KEY_VERSION_TYPE, versionType == null ? null : versionType.name());
        }

        public Builder token(String token) {
            return put(KEY_TOKEN, token);
        }

        public Builder meta(String meta) {
            return put(KEY_META, meta);
        }

        public Builder scene(String scene) {
            return put(KEY_SCENE, scene);
        }

        public Builder startPage(String startPage) {
            return put(KEY_START_PAGE, startPage);
        }

        /** The start page with its query in the page's own form, path?a=1&b=2. */
        public Builder startPageAndQuery(String path, String query) {
            // An empty query gives the bare path, without a trailing "?".
            if (TextUtils.isEmpty(query)) {
                return startPage(path);
            }
            return startPage(path + "?" + query);
        }

        /** The start page with the parameters as its query (name=value, encoded, in map order). */
        public Builder startPageAndQuery(String path, java.util.Map<String, String> query) {
            if (query == null || query.isEmpty()) {
                return startPage(path);
            }
            android.net.Uri.Builder builder = new android.net.Uri.Builder();
            for (java.util.Map.Entry<String, String> entry : query.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            // For example {"a": "1 2", "b": "x"} gives the start page "index?a=1%202&b=x", which
            // toSchema then encodes once more as one field value.
            return startPageAndQuery(path, builder.build().getEncodedQuery());
        }

        /** The start page with the object's fields as its query, each value as its text. */
        public Builder startPageAndQuery(String path, JSONObject query) {
            if (query == null) {
                return startPage(path);
            }
            java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
            for (java.util.Iterator<String> it = query.keys(); it.hasNext(); ) {
                String key = it.next();
                // String.valueOf turns JSONObject.NULL into "null" and a nested object into its
                // JSON text.
                map.put(key, String.valueOf(query.opt(key)));
            }
            return startPageAndQuery(path, map);
        }

        public Builder query(JSONObject query) {
            return put("query", query == null ? null : query.toString());
        }

        public Builder refererInfo(JSONObject refererInfo) {
            return put("referer_info", refererInfo == null ? null : refererInfo.toString());
        }

        public Builder bdpLog(JSONObject bdpLog) {
            return put(KEY_BDP_LOG, bdpLog == null ? null : bdpLog.toString());
        }

        private Builder bdpLogField(String key, String value) {
            // A throwaway SchemaInfo over the live map reads the current bdp_log, so other keys
            // survive. For example, {"location":"a"} followed by bdpLogLaunchFrom("b") gives
            // {"location":"a","launch_from":"b"}. Putting a null value removes that key.
            JSONObject bdpLog = new SchemaInfo(protocol, host, fields).bdpLogOrEmpty();
            try {
                bdpLog.put(key, value);
            } catch (JSONException e) {
                // Rethrown unchecked, so the chained setters don't declare JSONException.
                throw new IllegalArgumentException(e);
            }
            return bdpLog(bdpLog);
        }

        public Builder bdpLogLaunchFrom(String launchFrom) {
            return bdpLogField("launch_from", launchFrom);
        }

        public Builder bdpLogLocation(String location) {
            return bdpLogField("location", location);
        }

        public Builder bdpLogBizLocation(String bizLocation) {
            return bdpLogField("biz_location", bizLocation);
        }

        public Builder customField(String key, Object value) {
            // The value's text is stored: 3 becomes "3", and true becomes "true", which
            // getBooleanCustomField reads as true.
            return put(key, value == null ? null : value.toString());
        }

        /** The schema, or null when it names no app. */
        public SchemaInfo build() {
            // Only app_id is checked; unlike parse, any host is accepted, null included.
            if (TextUtils.isEmpty(fields.get(KEY_APP_ID))) {
                return null;
            }
            // The copy keeps later edits on this Builder out of the built schema.
            return new SchemaInfo(protocol, host, new LinkedHashMap<>(fields));
        }
    }
}
