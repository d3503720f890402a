/*
 * Decides which mini-app APIs may run, using three lists read from the app's meta info: a
 * blocklist from the black code, an allowlist from the safe code, and a host-method allowlist from
 * the encrypted extra JSON. Each public getter first refreshes its cached list, re-parsing only
 * when the meta info value differs from the one last seen and falling back to an empty array when
 * nothing parsed. Lookups are exact string matches, and both a blocked call and a call missing
 * from the allowlist are reported through DragEventReporter. onBackPressed uses the allowlist to
 * decide whether to hand the exit to AppBrandExitManager.
 */
package com.bytedance.bdp.app.miniapp.business.apipermission.contextservice;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.event.DragEventReporter;
import com.tt.miniapp.exit.AppBrandExitManager;
import com.tt.miniapp.guide.ReenterGuideHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiPermissionManager extends ContextService<MiniAppContext> {
    /**
     * Raw strings last read from meta info, kept only to detect when the source changes and a
     * re-parse is needed.
     */
    private String mBlackCode;
    private String mSafeCode;

    private JSONArray mWhiteListJsonArray;
    private List<String> mWhiteApiList;
    private JSONArray mBlackListJsonArray;
    private JSONObject mJoEncryptExtra;
    private JSONArray mHostMethodWhiteArray;

    public ApiPermissionManager(MiniAppContext apiContext) {
        super(apiContext);
    }

    public JSONArray getBlackListJsonArray() {
        updateApiBlackList();
        return mBlackListJsonArray;
    }


    private void updateApiBlackList() {
        MetaInfo metaInfo = getAppContext().getAppInfo().getMetaInfo();
        if (metaInfo != null && !TextUtils.equals(mBlackCode, metaInfo.getTtBlackCode())) {
            try {
                // The code is stored before parsing, so a string that fails to parse is not
                // retried and the previous array stays in use.
                mBlackCode = metaInfo.getTtBlackCode();

                if (mBlackCode != null) {
                    mBlackListJsonArray = new JSONArray(metaInfo.getTtBlackCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mBlackListJsonArray == null) {
            mBlackListJsonArray = new JSONArray();
        }
    }


    public List<String> getApiWhiteList() {
        updateApiWhiteList();
        if (mWhiteApiList == null) {
            mWhiteApiList = new ArrayList<String>();
        }
        return mWhiteApiList;
    }

    public JSONArray getHostMethodWhiteList() {
        updateHostMethodWhiteList();
        return mHostMethodWhiteArray;
    }

    private void updateHostMethodWhiteList() {
        MetaInfo metaInfo = getAppContext().getAppInfo().getMetaInfo();
        // Compared by reference, so only a different JSONObject instance from meta info triggers a
        // re-read.
        if (metaInfo != null && mJoEncryptExtra != metaInfo.getJoEncryptExtra()) {
            try {
                mJoEncryptExtra = metaInfo.getJoEncryptExtra();
                mHostMethodWhiteArray = mJoEncryptExtra.optJSONArray("host_method_whitelist");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mHostMethodWhiteArray == null) {
            mHostMethodWhiteArray = new JSONArray();
        }
    }

    public JSONArray getWhiteListJsonArray() {
        updateApiWhiteList();
        return mWhiteListJsonArray;
    }

    private void updateApiWhiteList() {
        MetaInfo metaInfo = getAppContext().getAppInfo().getMetaInfo();
        if (metaInfo != null && !TextUtils.equals(mSafeCode, metaInfo.getTtSafeCode())) {
            try {

                // Unlike the blocklist, the safe code is recorded only after a successful parse,
                // so a failing string is parsed again on the next call.
                mWhiteListJsonArray = new JSONArray(metaInfo.getTtSafeCode());

                mSafeCode = metaInfo.getTtSafeCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mWhiteListJsonArray == null) {
            mWhiteListJsonArray = new JSONArray();
        }

        // The string list is rebuilt from the array on every refresh; if conversion throws, the
        // previous list is kept.
        try {
            mWhiteApiList = jsonArray2List(mWhiteListJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<String> jsonArray2List(JSONArray jsonArray) throws JSONException {
        List<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }

        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            list.add(jsonArray.getString(i));
        }

        return list;
    }

    public boolean isApiInBlockList(String api) {
        if (jsonArrayContains(getBlackListJsonArray(), api)) {
            DragEventReporter.reportEvent(getAppContext(), "intercept event:" + api);
            return true;
        }
        return false;
    }

    public boolean hasWhiteListApiPermission(String api) {

        // Abbreviated names are checked under their expanded form, while the report below keeps
        // the name as called.
        String mappedApi = mapToWhiteEvent(api);

        if (jsonArrayContains(getWhiteListJsonArray(), mappedApi)) {
            return true;
        }
        DragEventReporter.reportEvent(getAppContext(), "intercept event:" + api);

        return false;
    }

    public boolean canUseHostMethod(String method) {
        return jsonArrayContains(getHostMethodWhiteList(), method);
    }

    /**
     * Compares each entry's string form with the text; an empty array or a null text yields false.
     */
    private static boolean jsonArrayContains(JSONArray jsonArray, String text) {
        boolean hasPermission = false;

        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            if (TextUtils.equals(jsonArray.optString(i), text)) {
                hasPermission = true;
                break;
            }
        }
        return hasPermission;
    }


    /**
     * Returns true when the exit is taken over: the exit manager runs its pre-exit step, then the
     * reenter guide may consume the back press, and only if it doesn't is the app finished.
     * Without allowlist permission or a live activity, nothing is scheduled and false is returned.
     */
    public boolean onBackPressed(final int exitType) {
        if (!hasWhiteListApiPermission("onBeforeCloseReturnSync")) {
            return false;
        }

        FragmentActivity activity = getAppContext().getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        getAppContext().getService(AppBrandExitManager.class).onBeforeExit(exitType, new Runnable() {
            @Override
            public void run() {
                if (!getAppContext().getService(ReenterGuideHelper.class).onBackPressed(exitType)) {
                    getAppContext().getService(LaunchScheduler.class).tryFinishApp(exitType);
                }
            }
        });


        return true;

    }


    @Override
    public void onDestroy() {

    }

    private String mapToWhiteEvent(String api) {
        // Null or empty names are returned early because switching on a null string would throw.
        if (TextUtils.isEmpty(api)) {
            return api;
        }

        String mappedApi = api;

        switch (api) {
            case "createDxppTask":
            case "cancelDxppAd":
                mappedApi = revertDxpp(mappedApi, true);
                break;
            case "dxppAd":
                mappedApi = revertDxpp(mappedApi, false);
                break;
            default:
        }
        return mappedApi;
    }

    // Expands the "Dxpp"/"dxpp" abbreviation to "DownloadApp"/"downloadApp".
    private String revertDxpp(String api, boolean uppercase) {
        String target = uppercase ? "Dxpp" : "dxpp";

        // Only the first occurrence is expanded.
        int dxppIndex = api.indexOf(target);
        if (dxppIndex < 0) {
            return api;
        }

        // Keeps the leading D/d, inserts "ownloadA" and resumes at "pp": "createDxppTask" (index
        // 6) becomes "createD" + "ownloadA" + "ppTask" = "createDownloadAppTask", and "dxppAd"
        // becomes "downloadAppAd".
        return api.substring(0, dxppIndex + 1) + "ownloadA" + api.substring(dxppIndex + 2);
    }
}
