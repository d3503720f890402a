/*
 * Static helpers for checking installed apps and resolvable intent actions, reading URL hosts, map
 * strings and class presence, and loading file contents or directory listings from local storage.
 */
package com.bytedance.flutter.vessel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Utils {
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        List<PackageInfo> packageInfos;
        try {
            // Any failure to list packages counts as not installed; the installed list is then
            // scanned linearly.
            packageInfos = context.getPackageManager()
                    .getInstalledPackages(0);
        } catch (Exception e) {
            return false;
        }
        if (packageInfos == null || packageInfos.isEmpty()) {
            return false;
        }

        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo != null && TextUtils.equals(packageName, packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppNeedUpgrade(Context context, String schema) {
        // Missing input is reported as needing an upgrade, the same answer as when nothing
        // resolves.
        if (context == null || TextUtils.isEmpty(schema)) {
            return true;
        }
        Intent jumpIntent = new Intent();
        // schema is used as an intent action, not parsed as a URI; the result is true when no
        // activity matches it.
        jumpIntent.setAction(schema);
        jumpIntent.addCategory(Intent.CATEGORY_DEFAULT);

        ActivityInfo activityInfo = jumpIntent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);

        return (activityInfo == null);
    }

    public static String getDomainFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // getHost returns null for a string with no scheme, so callers can get "", null or the
        // host.
        return uri.getHost();
    }

    public static String getSafeStringFromMap(Object key, Map map) {
        // map must be non-null, and a present value must be a String or the cast throws; a missing
        // key or a null value gives "".
        Object object = map.get(key);
        if (object == null) {
            return "";
        }
        return (String) object;
    }

    public static boolean hasClass(String className) {
        try {
            // The one-argument forName also initializes the class, and any Throwable counts as
            // absent.
            Class.forName(className);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }


    /**
     * 读取文件
     */
    public static String readFile(String filename) {
        if (TextUtils.isEmpty(filename))
            return null;
        File file = new File(filename);
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        StringBuilder sb = null;
        try {
            // A missing file also has length 0, so both an empty file and a nonexistent file
            // return null.
            if (file != null && file.length() != 0) {
                inputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(inputStreamReader);
                String tempString = null;
                sb = new StringBuilder();
                while ((tempString = reader.readLine()) != null) {
                    // Lines are joined without separators, so a file with the lines "a" and "b"
                    // yields "ab".
                    sb.append(tempString);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If reading fails partway, the text read so far is still returned.
        if (sb == null)
            return null;
        return String.valueOf(sb);
    }



    /**
     * 获取文件夹文件信息
     */
    public static JSONObject getFilesMap(String filesPath) {
        if (TextUtils.isEmpty(filesPath))
            return null;
        JSONObject jsonObject = new JSONObject();
        try {
            // filesPath is a comma-separated list of directories, each listed one level deep;
            // paths that are not listable directories give null and are skipped.
            String[] filesArray = filesPath.split(",");
            for (String filePath : filesArray) {
                File files = new File(filePath);
                File[] fileArray = files.listFiles();
                if (fileArray != null) {
                    for (int i = 0; i < fileArray.length; i++) {
                        // Keys are bare file names, so a later directory overwrites an earlier
                        // one: for "a,b" with both holding x.js, x.js maps to the path under b.
                        jsonObject.put(fileArray[i].getName(), fileArray[i].getAbsolutePath());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
