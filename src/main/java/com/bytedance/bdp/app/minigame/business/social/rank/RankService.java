/*
 * Serves rank requests for the current app context: it reads rankings, writes rank data and sets
 * the user's group. Each method builds request params and starts a chain from RankRequester. In
 * that chain, map inspects the NetResult and catchError sends ErrorChainException to the caller's
 * callback. Each chain is passed to headLifecycleOnlyDestroy with the app context before it
 * starts. Results reach callers only through the callbacks; every chain step returns null.
 */
package com.bytedance.bdp.app.minigame.business.social.rank;

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil;
import com.bytedance.bdp.appbase.chain.ErrorChainException;
import com.bytedance.bdp.appbase.chain.Flow;
import com.bytedance.bdp.appbase.chain.ICnCall;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode;
import com.bytedance.bdp.appbase.netapi.base.NetResult;
import com.bytedance.bdp.netapi.apt.miniGame.service.GetRankParams;
import com.bytedance.bdp.netapi.apt.miniGame.service.SetRankObj;
import com.bytedance.bdp.netapi.apt.miniGame.service.SetRankParams;
import com.bytedance.bdp.netapi.apt.miniGame.service.SetUserGroupObj;
import com.bytedance.bdp.netapi.apt.miniGame.service.SetUserGroupParams;
import com.tt.miniapp.process.launcher.MiniAppLauncher;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankService extends ContextService<BdpAppContext> {

    /**
     * One requester is created per service instance with the service's app context and is reused
     * by all three requests.
     */
    private final RankRequester mRankRequester;

    public RankService(BdpAppContext context) {
        super(context);
        mRankRequester = new RankRequester(getAppContext());
    }

    /**
     * optString gives "" when "key" is missing. A missing cloudStorageKeyList is sent as "", and a
     * present one as its JSON text, for example ["score"] becomes "[\"score\"]".
     */
    public void getRankData(JSONObject params, RankDataCallback callback) {
        String queryKey = params.optString("key");
        JSONArray cloudStorageKeyList = params.optJSONArray("cloudStorageKeyList");

        GetRankParams getRankParams = new GetRankParams();

        getRankParams.queryKey = queryKey;
        getRankParams.queryCloudStorageKeyList = cloudStorageKeyList == null ? "" : cloudStorageKeyList.toString();

        mRankRequester.requestGetRank()
                .map(new ICnCall<NetResult<JSONObject>, Object>() {
                    @Override
                    public Object call(NetResult<JSONObject> jsonObjectNetResult, Flow<Object> flow) throws Throwable {
                        // Non-null response data is handed on as its JSON string; null data is
                        // reported as onRequestFail, with no detail about the cause.
                        JSONObject rspJson = jsonObjectNetResult.data;
                        if (rspJson != null) {
                            callback.onSucceed(rspJson.toString());
                        } else {
                            callback.onRequestFail();
                        }
                        return null;
                    }
                })
                .catchError(new ICnCall<ErrorChainException, Object>() {
                    @Override
                    public Object call(ErrorChainException errorChainException, Flow<Object> flow) throws Throwable {
                        // Failures that surface as ErrorChainException go to onException instead
                        // of onSucceed or onRequestFail.
                        callback.onException(errorChainException);
                        return null;
                    }
                })
                .headLifecycleOnlyDestroy(getAppContext())
                .start(getRankParams);
    }

    public void setRankData(JSONObject params, RankDataCallback callback) {
        // The whole params object is handed to SetRankObj; no fields are read or checked here.
        SetRankObj setRankParams = new SetRankObj(params);

        SetRankParams user = new SetRankParams(setRankParams);

        mRankRequester.requestSetRank()
                .map(new ICnCall<NetResult<JSONObject>, Object>() {
                    @Override
                    public Object call(NetResult<JSONObject> jsonObjectNetResult, Flow<Object> flow) throws Throwable {
                        JSONObject rspJson = jsonObjectNetResult.data;
                        if (rspJson != null) {
                            callback.onSucceed(rspJson.toString());
                        } else {
                            callback.onRequestFail();
                        }
                        return null;
                    }
                })
                .catchError(new ICnCall<ErrorChainException, Object>() {
                    @Override
                    public Object call(ErrorChainException errorChainException, Flow<Object> flow) throws Throwable {
                        callback.onException(errorChainException);
                        return null;
                    }
                })
                .headLifecycleOnlyDestroy(getAppContext())
                .start(user);
    }

    /**
     * key is used as the group id of the request.
     */
    public void setUserGroup(String key, UserGroupCallback callback) {
        SetUserGroupObj setUserGroupParams = new SetUserGroupObj();
        setUserGroupParams.setGroupid(key);
        SetUserGroupParams params = new SetUserGroupParams(setUserGroupParams);

        mRankRequester.requestSetUserGroup()
                .map(new ICnCall<NetResult<JSONObject>, Object>() {
                    @Override
                    public Object call(NetResult<JSONObject> jsonObjectNetResult, Flow<Object> flow) throws Throwable {
                        JSONObject rspJson = jsonObjectNetResult.data;
                        if (rspJson != null) {
                            callback.onSucceed();
                        } else {
                            // When data is null, errInfo is read without a null check. A server
                            // error code goes to onServerError, the local reqParamError code goes
                            // to onUserGroupParamError, and any other code goes to onNullResult.
                            if (jsonObjectNetResult.errInfo.isServerErrCode) {
                                callback.onServerError(jsonObjectNetResult.errInfo.msg, jsonObjectNetResult.errInfo.errCode);
                            } else if (jsonObjectNetResult.errInfo.errCode == DefLocalErrorCode.reqParamError.code) {
                                String appInfo = BdpAppInfoUtil.getInstance().getAppId();
                                String mgAppId = getAppContext().getAppInfo().getAppId();
                                // A null mgAppId is replaced by "" only for resolvePath; the
                                // callback still receives the raw mgAppId, which may be null.
                                String microAppId = MiniAppLauncher.resolvePath(mgAppId == null ? "" : mgAppId);
                                callback.onUserGroupParamError(microAppId, appInfo, mgAppId);
                            } else {
                                callback.onNullResult();
                            }
                        }
                        return null;
                    }
                })
                .catchError(new ICnCall<ErrorChainException, Object>() {
                    @Override
                    public Object call(ErrorChainException errorChainException, Flow<Object> flow) throws Throwable {
                        callback.onException(errorChainException);
                        return null;
                    }
                })
                .headLifecycleOnlyDestroy(getAppContext())
                .start(params);
    }

    /**
     * The service keeps no resources of its own, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }
}
