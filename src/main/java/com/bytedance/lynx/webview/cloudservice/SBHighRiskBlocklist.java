/*
 * Keeps a Bloom filter of high-risk URL keys, built from Base64 settings data, and tests iframe
 * URLs against it. The constructor reads the enable flag and, when it is set, the data, version
 * and mode settings, then registers for JSON config reloads. Each successful reload rereads the
 * settings and calls init only if data, version or mode changed. init remembers the last inputs so
 * that repeated values cost nothing. matchBlocklist turns a URL into a key without scheme, query
 * or fragment, reports lookup cost and hits, and returns true only for a hit in mode 0.
 */
package com.bytedance.lynx.webview.cloudservice;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.JsonConfigManager;
import com.bytedance.lynx.webview.internal.Setting;
import com.bytedance.lynx.webview.util.FileUtils;
import com.bytedance.lynx.webview.util.Log;
import com.bytedance.lynx.webview.util.bloom.BloomFilter;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class SBHighRiskBlocklist implements JsonConfigManager.JsonConfigListener {

    /**
     * Rewritten from settings on every successful config load; while false, init does nothing and
     * matchBlocklist returns false.
     */
    private volatile boolean mEnable;

    /**
     * The last data, version and mode given to init, stored even after a parse failure, so the
     * same unparseable data is not parsed again on the next reload.
     */
    private volatile String mData;
    private volatile String mDataVersion;
    private volatile int mMode;
    /**
     * Null means no lookups happen; the field is only ever replaced by a new filter or null.
     */
    private volatile BloomFilter mBloomFilter;

    public SBHighRiskBlocklist() {
        mEnable = Setting.getInstance().getBooleanByKey("scc_sb_url_bloom_enable");
        if (mEnable) {
            init(Setting.getInstance().getStringByKey("scc_sb_url_bloom_data"),
                 Setting.getInstance().getStringByKey("scc_sb_url_bloom_version"),
                 Setting.getInstance().getIntByKey("scc_sb_url_bloom_mode"));
        }

        Setting setting = Setting.getInstance();
        // add listener
        JsonConfigManager.getInstance().addListener(this);
    }

    /**
     * Holder idiom: the JVM builds the single instance on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class LazyHolder {
        public static final SBHighRiskBlocklist sInstance = new SBHighRiskBlocklist();
    }

    public static SBHighRiskBlocklist getInstance() {
        return SBHighRiskBlocklist.LazyHolder.sInstance;
    }

    /**
     * Empty data clears the filter. Data equal to the previous string keeps the current filter, so
     * a change of version or mode alone causes no parse. A parse failure clears the filter and
     * reports the error, the version and an MD5 hex of the raw string instead of the string
     * itself.
     */
    private void init(String data, String version, int mode) {
        if (!mEnable) return;
        try {
            if (TextUtils.isEmpty(data)) {
                mBloomFilter = null;
            } else if (!data.equals(mData)) {
                long start    = System.currentTimeMillis();
                // The settings string is URL-safe Base64, using - and _ in place of + and /.
                mBloomFilter  = BloomFilter.load(Base64.decode(data, Base64.URL_SAFE));
                long costTime = System.currentTimeMillis() - start;
                JSONObject logData = new JSONObject();
                try {
                    logData.put("scc_high_risk_bloom_parse_result",
                                "success");
                    logData.put("scc_high_risk_bloom_version",
                                version);
                    logData.put("scc_high_risk_bloom_parse_cost",
                                costTime);
                } catch (JSONException e) {
                }
                EventStatistics.sendCommonEvent(EventType.SCC_HIGH_RISK_BLOCKLIST_LOAD.getEventCode(), logData);
            }
        } catch (Exception e) {
            mBloomFilter = null;
            Log.e("SBHighConfidenceBlocklist load BloomFilter fail: " + e);
            JSONObject logData = new JSONObject();
            try {
                logData.put("scc_high_risk_bloom_parse_result",
                            e.toString());
                logData.put("scc_high_risk_bloom_version",
                            version);
                if (data != null) {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(data.getBytes());
                    logData.put("scc_high_risk_bloom_data_md5",
                                FileUtils.convertHashToString(md5.digest()));
                }
            } catch (Exception ex) {
            }
            EventStatistics.sendCommonEvent(EventType.SCC_HIGH_RISK_BLOCKLIST_LOAD.getEventCode(), logData);
        }
        // Reached after both success and failure, so checkAndUpdateBloomFilter treats this input
        // as already handled.
        mData        = data;
        mDataVersion = version;
        mMode        = mode;
    }

    /**
     * When settings disable the feature, matching stops at once through mEnable, but the loaded
     * filter stays in memory.
     */
    private void checkAndUpdateBloomFilter() {
        mEnable = Setting.getInstance().getBooleanByKey("scc_sb_url_bloom_enable");
        if (!mEnable) return;

        String data    = Setting.getInstance().getStringByKey("scc_sb_url_bloom_data");
        String version = Setting.getInstance().getStringByKey("scc_sb_url_bloom_version");
        int mode       = Setting.getInstance().getIntByKey("scc_sb_url_bloom_mode");
        // A difference in any one of the three triggers init, which reparses only when the data
        // string changed.
        if (!data.equals(mData) || !version.equals(mDataVersion) || mode != mMode) {
            init(data, version, mode);
        }
    }

    // Strips the scheme, query and fragment from the url.
    private static String getHighRiskBlocklistKey(String url) {
        int idx = url.indexOf("://");
        if (idx > 0) {
            int scheme_end = idx + "://".length();
            String host_path = url.substring(scheme_end);
            int query_start = host_path.indexOf("?");
            // Only positions above zero are cut, so a '?' or '#' directly after the scheme is kept
            // in the key.
            if (query_start > 0) {
                host_path = host_path.substring(0, query_start);
            }
            int anchor_start = host_path.indexOf("#");
            if (anchor_start > 0) {
                host_path = host_path.substring(0, anchor_start);
            }

            return host_path;
        }
        return "";
    }

    /**
     * Bloom filters can give false positives but no false negatives, so a hit may block a URL that
     * is not actually in the list.
     */
    public boolean matchBlocklist(String iframeUrl) {
        if (!mEnable) return false;

        if (mBloomFilter == null) return false;

        String bloomKey = getHighRiskBlocklistKey(iframeUrl);
        long start      = System.currentTimeMillis();
        boolean isHit   = mBloomFilter.contains(bloomKey);
        long costTime   = System.currentTimeMillis() - start;

        // The cost event is sent on every call that reaches the filter, hit or not.
        EventStatistics.sendCategoryEvent(EventType.SCC_HIGH_RISK_BLOCKLIST_MATCH_COST, costTime);

        if (isHit) {
            JSONObject logData = new JSONObject();
            try {
                logData.put("iframe_url", iframeUrl);
                logData.put("bloom_key", bloomKey);
                logData.put("scc_high_risk_bloom_version",
                            mDataVersion);
            } catch (JSONException e) {
            }

            // mode 0 blocks, mode 1 only reports
            if (mMode == 0) {
                EventStatistics.sendCommonEvent(EventType.SCC_HIGH_RISK_BLOCKLIST_MATCH.getEventCode(), logData);
                return true;
            } else if (mMode == 1) {
                EventStatistics.sendCommonEvent(EventType.SCC_HIGH_RISK_BLOCKLIST_MONITOR.getEventCode(), logData);
            }
        }
        // Reached on a miss, on a mode 1 hit after its monitor event, and on a hit with any other
        // mode, which sends no event.
        return false;
    }

    @Override
    public void onConfigLoaded(JSONObject obj, boolean success) {
        if (success) {
            checkAndUpdateBloomFilter();
        }
    }
}
