/*
 * Manages a mini app's subscription-message state for the current host user, combining an
 * app-scoped SubscribeCache, in-memory maps and network requests built as SubscribeRequester
 * flows. initAuthShowInfo serves template and dialog data from the cache when every requested
 * template is present; otherwise it calls queryAuthShowInfoOnline through a wrapping callback that
 * copies the online result into the in-memory maps. The switch getters first run initSubscription,
 * which ties the cache to the logged-in user, clears it when the user changes, and may block for
 * up to 2000 ms until querySubscriptionStatus notifies mInitSubscriptionLock. reportSubscriptions
 * and updateSubscriptions send the user's choices and write the results back to the cache. Two
 * AtomicBoolean flags stop initialization from running again until notifyUserUpdate resets them.
 */
package com.tt.miniapp.subscribe;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.chain.CnFactory;
import com.bytedance.bdp.appbase.chain.Flow;
import com.bytedance.bdp.appbase.chain.ICnCall;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode;
import com.bytedance.bdp.appbase.netapi.base.NetResult;
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeModel;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeObj;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeParams;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeQueryModel;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeShowModel;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeShowObj;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeShowParams;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeUpdateModel;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeUpdateObj;
import com.bytedance.bdp.netapi.apt.miniapp.service.SubscribeUpdateParams;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.manager.HostUserInfoHolder;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapp.subscribe.model.AuthShowConfig;
import com.tt.miniapp.subscribe.model.SubscribeCache;
import com.tt.miniapp.subscribe.model.SubscribeItem;
import com.tt.miniapp.subscribe.model.SubscribeTotalLimit;
import com.tt.miniapp.subscribe.model.SubscriptionSwitch;
import com.tt.miniapp.subscribe.model.TemplateMsgInfo;
import com.tt.miniapp.subscribe.util.SubscribeErrorMapper;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.util.NetworkUtils2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AppBrandLogger2;
import com.tt.miniapphost.util.ClockUtil;
import com.tt.miniapphost.util.JsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request result is handled inside a flow map step, so callbacks are invoked from there
 * rather than directly by the calling method.
 */
public class SubscribeMsgService extends ContextService<MiniAppContext> {

    /**
     * Encoded key of the current user, or of the anonymous marker, set by initSubscription and
     * compared with the key stored in the cache to detect a change of user; null until the first
     * initialization.
     */
    private String userKey;

    /**
     * Dialog configurations keyed by getTypeKey(actionType, timesType), filled by initAuthShowInfo
     * from the cache or from an online result.
     */
    public ArrayMap<String, AuthShowConfig> mAuthShowConfigMap;

    /**
     * Stays null until initAuthShowInfo finds a cached total limit or an online show query
     * succeeds through it.
     */
    public SubscribeTotalLimit mTotalLimit;

    /**
     * App-scoped store, created in the constructor from the app id, holding dialog configs,
     * templates, total limit, switches, titles, the no-ask set, the user key and the last query
     * time.
     */
    public SubscribeCache mSubscribeMsgCache;

    /**
     * Template details by id, filled only by initAuthShowInfo; entries are added or replaced but
     * not removed here, and reportSubscriptions reads template names from it.
     */
    public ArrayMap<String, TemplateMsgInfo> templateMsgInfoArrayMap;

    //标志订阅信息是否已完成初始化
    public AtomicBoolean mHasInitSubscription = new AtomicBoolean(false);
    //标志是否正在初始化订阅信息
    public AtomicBoolean mInitingSubscription = new AtomicBoolean(false);
    //用于阻塞查询方法优先等待初始化方法，初始化方法完成后唤醒
    public final Object mInitSubscriptionLock = new Object();

    /**
     * Returns the in-memory value, which may be null before initAuthShowInfo has produced one.
     */
    public SubscribeTotalLimit getTotalLimit() {
        return mTotalLimit;
    }

    /**
     * Looks only at the in-memory map, so it returns null for a template that initAuthShowInfo has
     * not loaded, even when the cache holds it.
     */
    public TemplateMsgInfo getTemplateMsgInfo(String templateId) {
        return templateMsgInfoArrayMap.get(templateId);
    }

    /**
     * Reads the dialog configuration straight from the cache, not from mAuthShowConfigMap.
     */
    public AuthShowConfig getAuthShowConfig(int actionType, int timesType) {
        return mSubscribeMsgCache.getAuthShowConfig(actionType, timesType);
    }

    /**
     * In the shown code onFailure is used only for a null list in reportSubscriptions,
     * onNetworkError for the local no-network error code, and onError for server and other
     * failures with a mapped SubscribeMsgError.
     */
    interface ErrorCallback {
        void onFailure(String msg);

        void onNetworkError(String msg);

        void onError(SubscribeMsgError errorType, String errMsg);
    }

    /**
     * Receives the dialog configuration, the total limit and the template details by id for one
     * show query.
     */
    public interface ShowCallback extends ErrorCallback {
        void onShowInfo(AuthShowConfig authShowConfig, SubscribeTotalLimit totalLimit,
                        ArrayMap<String, TemplateMsgInfo> templateMsgInfos);
    }

    /**
     * Synchronized, so concurrent calls do not interleave their updates to mTotalLimit and the two
     * in-memory maps.
     */
    public synchronized void initAuthShowInfo(final JSONArray templateIds, final ShowCallback callback) {
        // On the main thread this only logs a warning and then carries on.
        if (MainThreadRunner.isMainThread()) {
            AppBrandLogger2.warn("SubscribeMsgService", "should not call on main thread");
        }
        // Becomes true as soon as a template, or the first template's dialog config, is missing
        // from the cache, and that switches the method to the online path.
        boolean incompleteData = false;

        // A cached total limit replaces mTotalLimit up front; a missing one leaves the previous
        // value in place.
        SubscribeTotalLimit totalLimit = mSubscribeMsgCache.getTotalLimit();
        if (totalLimit != null) {
            mTotalLimit = totalLimit;
            AppBrandLogger.d("SubscribeMsgService", "cached totalLimit = " + totalLimit.toString());
        }
        // Set when any cached template is marked as a second scene; it triggers a background
        // refresh even when the cache answered the request.
        boolean secondScene = false;
        AuthShowConfig authShowConfig = null;
        // Example: for ids [a, b] with a cached and b missing, a is stored in
        // templateMsgInfoArrayMap, then b sets incompleteData and the loop stops, so the online
        // query covers both ids.
        for (int i = 0; i < templateIds.length(); i++) {

            String templateId = templateIds.optString(i);
            TemplateMsgInfo templateMsgInfo = mSubscribeMsgCache.getTemplateMsgInfo(templateId);
            if (templateMsgInfo == null) {
                incompleteData = true;
                break;
            }

            //取本地缓存中的订阅次数、事件类型
            if (i == 0) {
                // Only the first template's action and times type select the dialog config; the
                // types of later templates are not checked.
                int actionType = templateMsgInfo.getActionType();
                int timesType = templateMsgInfo.getTimesType();
                authShowConfig = mSubscribeMsgCache.getAuthShowConfig(actionType, timesType);
                if (authShowConfig == null) {
                    incompleteData = true;
                    break;
                }
                // Stored under a key such as "2-1" for actionType 2 and timesType 1.
                mAuthShowConfigMap.put(getTypeKey(actionType, timesType), authShowConfig);
                AppBrandLogger.d("SubscribeMsgService", "type = " + actionType + " timesType = " + timesType + " cached auth show config =  " + authShowConfig.toString());
            }
            templateMsgInfoArrayMap.put(templateId, templateMsgInfo);

            AppBrandLogger.d("SubscribeMsgService", "cached templateMsgInfo = " + templateMsgInfo.toString());
            if (templateMsgInfo.isSecondScene()) {
                secondScene = true;
            }
        }

        //数据已经存在本地，直接返回，并根据是否第二场景，异步在线更新
        if (!incompleteData) {
            // With an empty id array the loop never runs, so this branch is taken and onShowInfo
            // receives a null config.
            AppBrandLogger.d("SubscribeMsgService", "query templateInfo from local cache");
            if (callback != null) {
                callback.onShowInfo(authShowConfig, mTotalLimit, templateMsgInfoArrayMap);
            }
            if (secondScene) {
                AppBrandLogger.d("SubscribeMsgService", "async update templateInfo");
                // Null callback: the online result only rewrites the cache and leaves the
                // in-memory maps and the caller untouched.
                queryAuthShowInfoOnline(templateIds, null, true);
            }
        } else {
            //有缺失，同步在线查询
            AppBrandLogger.d("SubscribeMsgService", "sync query templateInfo");
            // The wrapper copies the online result into the in-memory state before passing it on;
            // failures are forwarded unchanged.
            queryAuthShowInfoOnline(templateIds, new ShowCallback() {
                @Override
                public void onFailure(String msg) {
                    if (callback != null) {
                        callback.onFailure(msg);
                    }
                }

                @Override
                public void onNetworkError(String message) {
                    if (callback != null) {
                        callback.onNetworkError(message);
                    }
                }

                @Override
                public void onError(SubscribeMsgError errorType, String errMsg) {
                    if (callback != null) {
                        callback.onError(errorType, errMsg);
                    }
                }

                @Override
                public void onShowInfo(AuthShowConfig authShowConfig, SubscribeTotalLimit totalLimit, ArrayMap<String, TemplateMsgInfo> templateMsgInfos) {
                    // The online total limit replaces any cached value read earlier.
                    mTotalLimit = totalLimit;

                    // Only the first non-null entry supplies the key for the config, because the
                    // break ends the loop after one put; ArrayMap iterates in its own order, which
                    // need not match the order of templateIds.
                    for (TemplateMsgInfo templateMsgInfo : templateMsgInfos.values()) {
                        if (templateMsgInfo == null) {
                            continue;
                        }
                        int type = templateMsgInfo.getActionType();
                        int timesType = templateMsgInfo.getTimesType();
                        mAuthShowConfigMap.put(getTypeKey(type, timesType), authShowConfig);
                        break;
                    }

                    // Merges rather than replaces, so templates loaded by earlier calls stay
                    // available to getTemplateMsgInfo.
                    if (templateMsgInfoArrayMap == null) {
                        templateMsgInfoArrayMap = templateMsgInfos;
                    } else {
                        templateMsgInfoArrayMap.putAll(templateMsgInfos);
                    }
                    // The caller receives the merged map, which can hold templates beyond the ones
                    // requested.
                    if (callback != null) {
                        callback.onShowInfo(authShowConfig, mTotalLimit, templateMsgInfoArrayMap);
                    }

                }
            }, false);
        }
    }

    /**
     * Sends one show request covering all ids; nothing is returned, and the outcome reaches the
     * caller only through the callback, if one is given.
     */
    public void queryAuthShowInfoOnline(final JSONArray templateIds, final ShowCallback callback, boolean onSecondScene) {
        List<String> showTemplateIds = new ArrayList<>();
        for (int i = 0; i < templateIds.length(); i++) {
            showTemplateIds.add(templateIds.optString(i));
        }
        new SubscribeRequester(getAppContext())
                .requestSubscribeShow()
                .map(new ICnCall<NetResult<SubscribeShowModel>, Object>() {
                    @Override
                    public Object call(NetResult<SubscribeShowModel> i, Flow<Object> flow) throws Throwable {
                        // Non-null data means success; otherwise errInfo decides between the
                        // network callback and the error callback.
                        if (i.data != null) {
                            // A missing totallimit object gives a SubscribeTotalLimit built from
                            // null.
                            JSONObject totallimit = i.data.getData().getTotallimit() != null ? i.data.getData().getTotallimit().get_rawJson_() : null;
                            SubscribeTotalLimit totalLimit = new SubscribeTotalLimit(totallimit);

                            AuthShowConfig authShowConfig = new AuthShowConfig();
                            authShowConfig.setTitle(i.data.getData().getTitle());
                            authShowConfig.setSubtitle(i.data.getData().getSubtitle());
                            // A missing showalways flag is treated as false.
                            authShowConfig.setShowAlways(i.data.getData().getShowalways() != null ? i.data.getData().getShowalways() : false);

                            JSONObject tplDataJson = i.data.getData().getTpldata();
                            ArrayMap<String, TemplateMsgInfo> templateMsgInfoMap = new ArrayMap<String, TemplateMsgInfo>();
                            // Both types default to 1; ids absent from tpldata are left out of the
                            // result map.
                            int actionType = 1, sendType = 1;
                            if (tplDataJson != null) {
                                for (int k = 0; k < templateIds.length(); k++) {
                                    String templateId = templateIds.optString(k);
                                    JSONObject templateObj = tplDataJson.optJSONObject(templateId);
                                    if (templateObj != null) {
                                        TemplateMsgInfo templateMsgInfo = new TemplateMsgInfo(templateId, templateObj);
                                        templateMsgInfoMap.put(templateId, templateMsgInfo);
                                        // Only index 0 sets the types, and that pair is the one
                                        // initAuthShowInfo later uses to find the cached config
                                        // from the first template.
                                        if (k == 0) {
                                            actionType = templateMsgInfo.getActionType();
                                            sendType = templateMsgInfo.getTimesType();
                                        }
                                    }
                                }
                            }

                            //cache authShowConfig、templateMsgInfo 、totalLimit
                            mSubscribeMsgCache.saveAuthShowConfig(actionType, sendType, authShowConfig);
                            mSubscribeMsgCache.saveTotalLimit(totalLimit);
                            for (TemplateMsgInfo templateMsgInfo : templateMsgInfoMap.values()) {
                                mSubscribeMsgCache.saveTemplateMsgInfo(templateMsgInfo);
                            }

                            if (callback != null) {
                                callback.onShowInfo(authShowConfig, totalLimit, templateMsgInfoMap);
                            }
                        } else if (i.errInfo.errCode == DefLocalErrorCode.netNotAvailableError.code) {
                            if (callback != null) {
                                callback.onNetworkError("network error");
                            }
                        } else {
                            if (i.errInfo.isServerErrCode) {
                                SubscribeMsgError error = SubscribeErrorMapper.fromErrCode(i.errInfo.errCode);
                                // The message joins code and tips, e.g. code 100 with tips "busy"
                                // gives "100==busy"; without an origin body the tips part is
                                // empty.
                                String errTips = i.origin != null ? i.origin.optString("err_tips") : "";
                                if (callback != null) {
                                    callback.onError(error, i.errInfo.errCode + "==" + errTips);
                                }
                            } else {
                                if (callback != null) {
                                    // Failures that are neither no-network nor server codes are
                                    // all reported as SERVER_ERROR.
                                    callback.onError(SubscribeMsgError.SERVER_ERROR, "service error");
                                }
                            }
                        }
                        return null;
                    }
                })
                .start(new SubscribeShowParams(new SubscribeShowObj(showTemplateIds)));
    }

    /**
     * Gets the template ids whose report did not succeed, each mapped to "fail".
     */
    public interface ReportCallback extends ErrorCallback {
        void onReported(ArrayMap<String, String> failedItems);
    }


    /**
     * Reports the user's choice for each item and stores the choice in the cache for items that
     * ask for it.
     */
    public void reportSubscriptions(final List<SubscribeItem> subscriptions, final ReportCallback callback) {
        // Only a null list is rejected; an empty list is still sent.
        if (subscriptions == null) {
            if (callback != null) {
                callback.onFailure("subscribe auth list empty");
            }
            return;
        }
        // The first step builds the request body: one entry per item with its action and template
        // id, plus a reserve JSON string carrying the app name and version code.
        CnFactory.create(new ICnCall<Object, SubscribeParams>() {
            @Override
            public SubscribeParams call(Object i, Flow<SubscribeParams> flow) throws Throwable {
                List<SubscribeObj.SubscriptionsObj> list = new ArrayList<>();
                for (SubscribeItem item : subscriptions) {
                    SubscribeObj.SubscriptionsObj subscriptionsObj = new SubscribeObj.SubscriptionsObj();
                    subscriptionsObj.action = item.getAction();
                    subscriptionsObj.tplid = item.getTemplateId();
                    list.add(subscriptionsObj);
                }
                JSONObject reserve = new JsonBuilder("{}").build();
                try {
                    reserve.put("mp_name", getAppContext().getAppInfo().getAppName());
                    reserve.put("mp_version", getAppContext().getAppInfo().getVersionCode());
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable("SubscribeMsgService", "", e);
                }
                return new SubscribeParams(new SubscribeObj(list, reserve.toString()));
            }
        }).onIO()
        .map(new SubscribeRequester(getAppContext()).requestSubscribe())
        .map(new ICnCall<NetResult<SubscribeModel>, Object>() {
            @Override
            public Object call(NetResult<SubscribeModel> i, Flow<Object> flow) throws Throwable {
                // The response data maps each template id to a result; only 1 counts as success,
                // and optInt gives 0 for an id missing from the response, so such ids end up in
                // failedItems.
                if (i.data != null) {
                    JSONObject jsonObject = i.data.data;
                    ArrayMap<String, String> failedItems = new ArrayMap<>();
                    for (SubscribeItem item : subscriptions) {
                        String templateId = item.getTemplateId();
                        int result = jsonObject.optInt(templateId);
                        if (result != 1) {
                            failedItems.put(templateId, "fail");
                        }
                        AppBrandLogger.i("SubscribeMsgService", "subscribe template fail templateId:", templateId, "result:", result);

                        // Caching happens for every item that asks for it, whatever the server's
                        // result; the template name comes from the in-memory map and is empty if
                        // initAuthShowInfo never loaded that template.
                        if (item.shouldCache()) {
                            TemplateMsgInfo templateMsgInfo = getTemplateMsgInfo(templateId);
                            String templateName = "";
                            if (templateMsgInfo != null) {
                                templateName = templateMsgInfo.getTemplateName();
                            }
                            mSubscribeMsgCache.saveSubscription(templateId, item.isAccept(), templateName);
                        }
                    }
                    // failedItems is empty when every template returned 1.
                    if (callback != null) {
                        callback.onReported(failedItems);
                    }
                } else if (i.errInfo.errCode == DefLocalErrorCode.netNotAvailableError.code) {
                    if (callback != null) {
                        callback.onNetworkError("network error");
                    }
                } else {
                    if (i.errInfo.isServerErrCode) {
                        SubscribeMsgError error = SubscribeErrorMapper.fromErrCode(i.errInfo.errCode);
                        BdpLogger.i("SubscribeMsgService", "report subscribe fail, err_no = " + i.errInfo.errCode + " err_tip = " + i.errInfo.msg);
                        if (callback != null) {
                            callback.onError(error, i.errInfo.errCode + "==" + i.errInfo.msg);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(SubscribeMsgError.SERVER_ERROR, "service error");
                        }
                    }
                }
                return null;
            }
        })
        .start(null);
    }


    /**
     * Used by the switch getters; passing true allows a timed refresh when the user has not
     * changed.
     */
    private void initSubscriptionIfNeeded() {
        initSubscription(true);
    }

    /**
     * Synchronized on this service, so concurrent getters run one at a time, and a caller may
     * block up to 2000 ms when the user has changed.
     */
    private synchronized void initSubscription(boolean shouldNetCheck) {
        //已经初始化，无需重复初始化
        if (mHasInitSubscription.get()) {
            return;
        }
        //防止重复初始化
        if (mInitingSubscription.get()) {
            return;
        }
        AppBrandLogger.d("SubscribeMsgService", "initSubscription");


        // Login state comes from the host's user info; missing info counts as logged out.
        HostUserInfoHolder.HostClientUserInfo hostClientUserInfo = getAppContext().getService(UserInfoManager.class).getHostClientUserInfo();
        if (hostClientUserInfo == null || !hostClientUserInfo.isLogin) {
            AppBrandLogger.d("SubscribeMsgService", "user not login");
            //匿名用户直接清数据
            userKey = ClockUtil.encode("AnonymousUser");
            // For a logged-out user the cache is cleared and initialization is marked done with no
            // network request, so the getters read whatever the cleared cache returns.
            mSubscribeMsgCache.clearCache();
            mHasInitSubscription.set(true);
            mInitingSubscription.set(false);
            return;
        }
        //用户已登录，同步查询订阅信息，且更新标志位
        userKey = ClockUtil.encode(hostClientUserInfo.userId);
        // The in-progress flag stays set until querySubscriptionStatus finishes; if no query is
        // started below, it stays set, and later calls return early until notifyUserUpdate resets
        // it.
        mInitingSubscription.set(true);

        // isUserUpdate also stores the new key and clears the cache, so the switches cached for
        // another user are not read.
        if (isUserUpdate()) {
            //用户已更新，查询接口同步设置mHasInitSubscription标志位
            querySubscriptionStatus(null);
            synchronized (mInitSubscriptionLock) {
                try {
                    AppBrandLogger.d("SubscribeMsgService", "wait querySubscription online ......");
                    // wait releases only mInitSubscriptionLock, not this service's monitor, and
                    // returns either on the notifyAll from querySubscriptionStatus or after 2000
                    // ms.
                    mInitSubscriptionLock.wait(2000);
                } catch (InterruptedException e) {
                    AppBrandLogger.e("SubscribeMsgService", "", e);
                }
            }
        } else {
            // Same user: refresh only when the last query is more than two hours old and the
            // network is up, without waiting for the result.
            if (shouldNetCheck && shouldRefreshSubscription()) {
                querySubscriptionStatus(null);
            }
        }
    }

    /**
     * mainSwitch is the raw server value; the list is null when that value is 1.
     */
    public interface QueryCallback extends ErrorCallback {
        void onQueried(int mainSwitch, List<SubscriptionSwitch> subscriptionSwitchList);
    }

    /**
     * Fetches the main switch and the per-template switches, writes them to the cache and, on
     * every outcome, marks initialization finished and wakes threads waiting in initSubscription.
     */
    private void querySubscriptionStatus(final QueryCallback callback) {
        new SubscribeRequester(getAppContext())
                .requestSubscribeQuery()
                .map(new ICnCall<NetResult<SubscribeQueryModel>, Object>() {
                    @Override
                    public Object call(NetResult<SubscribeQueryModel> i, Flow<Object> flow) throws Throwable {
                        if (i.data != null) {
                            // A missing mainswitch counts as 0.
                            long mainSwitch = i.data.data.mainswitch != null ? i.data.data.mainswitch : 0;
                            // A value of 1 ends here: the flags and query time are updated, but
                            // the cached main switch, template switches and no-ask set are left as
                            // they were.
                            if (mainSwitch == 1) {
                                mHasInitSubscription.set(true);
                                mInitingSubscription.set(false);
                                mSubscribeMsgCache.updateLastQueryTime();
                                if (callback != null) {
                                    callback.onQueried((int) mainSwitch, null);
                                }

                                synchronized (mInitSubscriptionLock) {
                                    mInitSubscriptionLock.notifyAll();
                                }
                                return null;
                            }

                            // Only 2 turns the cached main switch on; 0 and any other value turn
                            // it off.
                            mSubscribeMsgCache.setMainSwitch(mainSwitch == 2);

                            // LinkedHashSet keeps the server's order and drops duplicate ids.
                            Set<String> noAskTemplates = new LinkedHashSet<>();
                            List<SubscriptionSwitch> subscriptions = new ArrayList<>();
                            if (i.data.data.switches != null && i.data.data.switches.size() > 0) {
                                for (int index = 0; index < i.data.data.switches.size(); index++) {
                                    SubscribeQueryModel.DataModel.SwitchesModel switchesModel = i.data.data.switches.get(index);
                                    SubscriptionSwitch sw = new SubscriptionSwitch(switchesModel.tplid, switchesModel.title, switchesModel.accept);
                                    String templateId = sw.getTemplateId();
                                    // Entries with an empty or null template id are skipped
                                    // entirely.
                                    if (!TextUtils.isEmpty(templateId)) {
                                        subscriptions.add(sw);
                                        noAskTemplates.add(templateId);

                                        mSubscribeMsgCache.setTemplateSwitch(templateId, sw.isAccept());
                                        mSubscribeMsgCache.setTemplateTitle(templateId, sw.getTitle());
                                    }
                                }
                            }
                            //更新未询问列表
                            mSubscribeMsgCache.setNoAskTemplates(noAskTemplates);
                            // The query time is stamped only on a successful response, and it is
                            // the time shouldRefreshSubscription measures against.
                            mSubscribeMsgCache.updateLastQueryTime();
                            mHasInitSubscription.set(true);
                            mInitingSubscription.set(false);
                            if (callback != null) {
                                callback.onQueried((int) mainSwitch, subscriptions);
                            }
                            synchronized (mInitSubscriptionLock) {
                                mInitSubscriptionLock.notifyAll();
                            }
                        } else {
                            // Any failure, no network included, still marks initialization done so
                            // waiters are released, is reported as SERVER_ERROR, and leaves the
                            // query time unchanged.
                            mHasInitSubscription.set(true);
                            mInitingSubscription.set(false);
                            if (callback != null) {
                                callback.onError(SubscribeMsgError.SERVER_ERROR, "service error");
                            }
                            synchronized (mInitSubscriptionLock) {
                                mInitSubscriptionLock.notifyAll();
                            }
                        }
                        return null;
                    }
                })
                .start(null);
    }

    /**
     * Gets the main switch and the switches as returned by the server.
     */
    public interface UpdateCallback extends ErrorCallback {
        void onUpdated(boolean mainSwitch, List<SubscriptionSwitch> subscriptionSwitchList);
    }

    /**
     * Sends the new main switch and the per-template choices; a null list returns without calling
     * the callback, while an empty list is still sent.
     */
    public void updateSubscriptions(final boolean mainSwitch, final List<SubscriptionSwitch> switches,
                                    final UpdateCallback callback) {
        if (switches == null) {
            return;
        }

        CnFactory.create(new ICnCall<Object, SubscribeUpdateParams>() {
            @Override
            public SubscribeUpdateParams call(Object i, Flow<SubscribeUpdateParams> flow) throws Throwable {
                List<SubscribeUpdateObj.SwitchesObj> tmp = new ArrayList<>();
                for (SubscriptionSwitch subscription : switches) {
                    tmp.add(new SubscribeUpdateObj.SwitchesObj(subscription.getTemplateId(), subscription.isAccept()));
                }
                return new SubscribeUpdateParams(new SubscribeUpdateObj(mainSwitch, tmp));
            }
        }).onIO()
        .map(new SubscribeRequester(getAppContext()).requestSubscribeUpdate())
        .map(new ICnCall<NetResult<SubscribeUpdateModel>, Object>() {
            @Override
            public Object call(NetResult<SubscribeUpdateModel> i, Flow<Object> flow) throws Throwable {
                if (i.data != null) {
                    // On success the server's main switch, not the requested one, is stored, and
                    // each returned switch is saved together with its title.
                    mSubscribeMsgCache.setMainSwitch(i.data.getData().getMainswitch());
                    List<SubscriptionSwitch> subscriptions = new ArrayList<>();
                    for (int j = 0; j < i.data.getData().getSwitches().size(); j++) {
                        SubscribeUpdateModel.DataModel.SwitchesModel model = i.data.getData().getSwitches().get(j);
                        SubscriptionSwitch sw = new SubscriptionSwitch(model.getTplid(), model.getTitle(), model.getAccept());
                        mSubscribeMsgCache.saveSubscription(model.getTplid(), model.getAccept(), model.getTitle());
                        subscriptions.add(sw);
                    }
                    if (callback != null) {
                        callback.onUpdated(i.data.getData().getMainswitch(), subscriptions);
                    }
                } else if (i.errInfo.errCode == DefLocalErrorCode.netNotAvailableError.code) {
                    if (callback != null) {
                        callback.onNetworkError("network error");
                    }
                } else {
                    if (i.errInfo.isServerErrCode) {
                        SubscribeMsgError error = SubscribeErrorMapper.fromErrCode(i.errInfo.errCode);
                        // On LOGIN_DENY the requested main switch is still recorded locally before
                        // the error is reported.
                        if (error == SubscribeMsgError.LOGIN_DENY) {
                            mSubscribeMsgCache.setMainSwitch(mainSwitch);
                        }
                        AppBrandLogger.i("SubscribeMsgService", "updateSubscriptions error ,errCode = " + i.errInfo.errCode + " errMsg = " + i.errInfo.msg);
                        if (callback != null) {
                            callback.onError(error, i.errInfo.errCode + "==" + i.errInfo.msg);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(SubscribeMsgError.SERVER_ERROR, "service error");
                        }
                    }
                }
                return null;
            }
        })
        .start(null);
    }

    /**
     * Creates empty in-memory maps and a cache scoped to this app's id; mTotalLimit and userKey
     * stay null until later calls set them.
     */
    public SubscribeMsgService(MiniAppContext context) {
        super(context);
        mAuthShowConfigMap = new ArrayMap<>();
        templateMsgInfoArrayMap = new ArrayMap<>();
        mSubscribeMsgCache = new SubscribeCache(context.getAppInfo().getAppId());
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Delegates to the cache's own check without running initialization first.
     */
    public boolean checkMainSwitchSimple() {
        return mSubscribeMsgCache.checkMainSwitch();
    }

    //仅主开关
    public boolean isLocalMainSwitchOn() {
        // Reads the cached value without initialization, unlike isMainSwitchOn.
        return mSubscribeMsgCache.isMainSwitchOn();
    }

    /**
     * Writes the main switch to the cache only; no request is sent.
     */
    public void recordMainSwitch(boolean mainSwitch) {
        mSubscribeMsgCache.setMainSwitch(mainSwitch);
    }

    /**
     * Runs initialization first, so the first call for a changed user may wait up to 2000 ms for
     * the online query.
     */
    public boolean isMainSwitchOn() {
        initSubscriptionIfNeeded();
        return mSubscribeMsgCache.isMainSwitchOn();
    }

    /**
     * Reads the per-template state after initialization; the value for an unknown id is whatever
     * the cache returns.
     */
    public boolean isTemplateMsgSwitchOn(String templateId) {
        initSubscriptionIfNeeded();
        return mSubscribeMsgCache.isTemplateSwitchOn(templateId);
    }

    /**
     * True only when the cached no-ask set exists and contains the id; a null set gives false.
     */
    public boolean isTemplateMsgNoAsk(String templateId) {
        initSubscriptionIfNeeded();
        Set<String> noAskTemplates = mSubscribeMsgCache.getNoAskTemplates();
        if (noAskTemplates == null) {
            return false;
        }
        return noAskTemplates.contains(templateId);
    }

    public Set<String> getNoAskTemplates() {
        initSubscriptionIfNeeded();
        return mSubscribeMsgCache.getNoAskTemplates();
    }

    /**
     * Builds one switch item per no-ask template from the cached title and accept state; a null or
     * empty set gives an empty result, and LinkedHashSet keeps the set's iteration order.
     */
    public Set<SubscriptionSwitch> getNoAskSubscriptions() {
        Set<String> noAskTemplates = getNoAskTemplates();
        Set<SubscriptionSwitch> subscriptionSwitches = new LinkedHashSet<>();
        if (noAskTemplates != null && !noAskTemplates.isEmpty()) {
            for (String templateId: noAskTemplates) {
                final SubscriptionSwitch switchItem = createSwitchItem(templateId);
                subscriptionSwitches.add(switchItem);
            }
        }
        return subscriptionSwitches;
    }

    private SubscriptionSwitch createSwitchItem(String templateId) {
        SubscriptionSwitch subscriptionSwitch = new SubscriptionSwitch(templateId);
        String templateTitle = mSubscribeMsgCache.getTemplateTitle(templateId);
        boolean licensed = mSubscribeMsgCache.isTemplateSwitchOn(templateId);
        subscriptionSwitch.setTitle(templateTitle);
        subscriptionSwitch.setAccept(licensed);
        return subscriptionSwitch;
    }

    /**
     * Example: with the last query 3 hours ago the gap is 10,800,000 ms, above the 7,200,000 ms
     * two-hour limit, so the network check decides; 1 hour ago gives false without checking the
     * network.
     */
    private boolean shouldRefreshSubscription() {
        boolean refresh = System.currentTimeMillis() - mSubscribeMsgCache.getLastQueryTime() > 2 * 3600 * 1000L;
        if (!refresh) {
            return false;
        }
        return NetworkUtils2.isNetworkAvailable(getAppContext().getApplicationContext());
    }

    /**
     * On a mismatch it also stores the new key and clears the cache, so a second call with the
     * same userKey returns false; TextUtils.equals treats two nulls as equal.
     */
    public boolean isUserUpdate() {
        String lastUserKey = mSubscribeMsgCache.getUserKey();
        if (!TextUtils.equals(userKey, lastUserKey)) {
            mSubscribeMsgCache.setUserKey(userKey);
            mSubscribeMsgCache.clearCache();
            return true;
        }
        return false;
    }


    /**
     * Resets both flags so the next switch getter runs initSubscription again, which reads the
     * login state again and derives userKey itself.
     */
    public void notifyUserUpdate(String userKey) {
        mInitingSubscription.set(false);
        mHasInitSubscription.set(false);
    }

    /**
     * Example: type 2 and timesType 1 give "2-1".
     */
    public String getTypeKey(int type, int timesType) {
        return type + "-" + timesType;
    }
}
