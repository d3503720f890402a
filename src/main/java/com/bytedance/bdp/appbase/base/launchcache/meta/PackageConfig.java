/*
 * Describes one package entry of an app version's meta and builds lists of them from parsed JSON.
 * One factory wraps a flat path array as a single main package. The other walks a packages object,
 * making one entry per key, decrypting each md5 and rejecting a malformed entry with
 * MetaParseException. The constructor stores values as given; only isMain is derived, from root.
 */
package com.bytedance.bdp.appbase.base.launchcache.meta;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.bdpbase.util.SafetyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PackageConfig {

    public final String root;

    public final String id;

    public final String version;

    public final long versionCode;

    public final String md5;

    public final List<String> path;

    /**
     * 是否是独立分包。
     */
    public final boolean isIndependent;

    /**
     * Both factories here pass false, so only direct construction can set it.
     */
    public final boolean isPlugin;

    // '__APP__' is main package.
    public final boolean isMain;

    public PackageConfig(String root, String id, String version, long versionCode, String md5, List<String> paths, boolean independent, boolean isPlugin) {
        this.root = root;
        this.id = id;
        this.version = version;
        this.versionCode = versionCode;
        this.md5 = md5;
        // The list is stored by reference, not copied, so later changes by the caller show
        // through.
        this.path = paths;
        this.isIndependent = independent;
        this.isPlugin = isPlugin;
        // TextUtils.equals treats null as unequal to any string, so a null root gives false; only
        // the exact root "__APP__" marks the main package.
        this.isMain = TextUtils.equals(this.root, "__APP__");
    }

    /**
     * Wraps the whole path array as the only package, with root and id "__APP__", not independent
     * and not a plugin. The returned singleton list cannot be modified. An empty array gives an
     * empty path list.
     */
    public static List<PackageConfig> convertPath2PackageConfigs(String version, long versionCode, JSONArray jsonArray, String md5) {
        List<String> paths = new ArrayList<>();
        if (jsonArray.length() > 0) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                paths.add(jsonArray.optString(i));
            }
        }
        PackageConfig config = new PackageConfig(
                "__APP__",
                "__APP__",
                version,
                versionCode,
                md5,
                paths,
                false,
                false
        );

        return Collections.singletonList(config);
    }

    /**
     * Builds one entry per key of packages, in the object's key iteration order, using the key as
     * both root and id and sharing packageVersion and versionCode across every entry. The first
     * bad entry throws, so no partial list is ever returned.
     */
    public static List<PackageConfig> convertPackages2PackageConfigs(String md5Key, String md5iv, String packageVersion, long versionCode, JSONObject packages)
            throws MetaParseException {
        if (packages.length() == 0) {
            throw new MetaParseException(ErrorCode.META.PARSE_ERROR, "packages is empty");
        }
        Iterator<String> keys = packages.keys();
        ArrayList<PackageConfig> packageConfigList = new ArrayList<>(packages.length());
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject packageConfig = packages.optJSONObject(key);
            if (packageConfig == null) {
                throw new MetaParseException(ErrorCode.META.PARSE_ERROR, "packageConfig is null, key: " + key);
            }

            // The stored md5 is encrypted and is decrypted with md5Key and md5iv; an empty result
            // counts as a parse failure.
            String md5 = SafetyUtil.AESDecrypt(md5Key, md5iv,
                    packageConfig.optString("md5"));
            if (TextUtils.isEmpty(md5)) {
                throw new MetaParseException(ErrorCode.META.PARSE_ERROR, "md5 is null");
            }
            List<String> paths = new ArrayList<>();
            JSONArray pathArray = packageConfig.optJSONArray("path");
            // Every package must list at least one path; a missing or empty array aborts the whole
            // parse.
            if (pathArray == null || pathArray.length() <= 0) {
                throw new MetaParseException(ErrorCode.META.PARSE_ERROR, "pathArray is empty");
            }
            int pathLength = pathArray.length();
            for (int j = 0; j < pathLength; ++j) {
                paths.add(pathArray.optString(j));
            }
            // A missing "independent" key reads as false.
            boolean independent = packageConfig.optBoolean("independent");
            PackageConfig config = new PackageConfig(
                    key,
                    key,
                    packageVersion,
                    versionCode,
                    md5,
                    paths,
                    independent,
                    false
            );
            packageConfigList.add(config);
        }

        return packageConfigList;
    }

    @Override
    public String toString() {
        // Leaves out id and version.
        return "PackageConfig{" +
                "root='" + root + '\'' +
                ", versionCode=" + versionCode +
                ", md5='" + md5 + '\'' +
                ", path=" + path +
                ", isIndependent=" + isIndependent +
                ", isPlugin=" + isPlugin +
                ", isMain=" + isMain +
                '}';
    }
}
