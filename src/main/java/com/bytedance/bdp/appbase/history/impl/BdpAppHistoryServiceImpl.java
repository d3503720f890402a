/*
 * Keeps a list of recently used mini apps in memory, in line with a server history and a local
 * database. getRecentAppList runs a chain that checks whether to skip, queries the server on an IO
 * thread, maps the result into AppLaunchInfo entries, stores them in the database and the cache,
 * then passes a copy of the cache to the listener. addToRecentApps and deleteRecentApp send add or
 * remove requests; when the response has data, they update the cache and the database. The list,
 * hasInitAppList and curRequestTask are static, so all instances share them.
 */
package com.bytedance.bdp.appbase.history.impl;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.database.DbManager;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.chain.CnFactory;
import com.bytedance.bdp.appbase.chain.Flow;
import com.bytedance.bdp.appbase.chain.FlowData;
import com.bytedance.bdp.appbase.chain.ICnCall;
import com.bytedance.bdp.appbase.chain.ICnFinishCall;
import com.bytedance.bdp.appbase.chain.SkipChainException;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.history.BdpAppHistoryService;
import com.bytedance.bdp.appbase.history.BdpDelAppHistoryCallback;
import com.bytedance.bdp.appbase.history.BdpGetAppHistoryCallback;
import com.bytedance.bdp.appbase.history.HistoryRequester;
import com.bytedance.bdp.appbase.netapi.base.NetResult;
import com.bytedance.bdp.netapi.apt.miniprogram.service.AddHistoryParams;
import com.bytedance.bdp.netapi.apt.miniprogram.service.QueryHistoryModel;
import com.bytedance.bdp.netapi.apt.miniprogram.service.RemoveHistoryParams;
import com.tt.miniapphost.entity.AppLaunchInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class BdpAppHistoryServiceImpl implements BdpAppHistoryService {
    /**
     * Each request kind has its own group id, and the builders below give each group a concurrency
     * of 1.
     */
    public final static int mGetRequestGroupId = BdpTask.produceGroupId();
    public final static int mAddRequestGroupId = BdpTask.produceGroupId();
    public final static int mDelRequestGroupId = BdpTask.produceGroupId();

    /**
     * Non-null while a get chain is running; finish resets it to null, and the next call checks it
     * to decide whether the server is needed.
     */
    public static volatile FlowData curRequestTask = null;
    /**
     * Set by updateCacheList the first time the cache is filled, from the server or the database;
     * nothing shown here sets it back to false.
     */
    public static volatile boolean hasInitAppList = false;

    /**
     * Guarded by synchronizing on the list itself; readers get a copy through getCacheList.
     */
    private static final List<AppLaunchInfo> recentAppList = new ArrayList<>();

    @Override
    public void getRecentAppList(final LifecycleOwner owner, final BdpGetAppHistoryCallback listener) {
        // Read before curRequestTask is replaced below, so it tells whether another get chain was
        // already running when this call started.
        final boolean needRequestServer = curRequestTask == null;
        // Tells the listener where the list came from; only a server response with data sets it to
        // false.
        final AtomicBoolean sFromCache = new AtomicBoolean(true);
        curRequestTask = CnFactory.create(new ICnCall<Object, Object>() {
            @Override
            public Object call(Object data, Flow<Object> flow) throws Throwable {
                // Skips only when another request is running and the cache is already filled. The
                // first call always reaches the server, and so does a second call that overlaps
                // before any list has loaded.
                if (needRequestServer == false && hasInitAppList) {
                    //正在请求并且已经初始化列表
                    throw new SkipChainException();
                }
                return null;
            }
        }).onBuilder(new Function1<BdpTask.Builder, BdpTask.Builder>() {
            @Override
            public BdpTask.Builder invoke(BdpTask.Builder builder) {
                // The query runs on IO, tied to the owner's lifecycle, one at a time within the
                // get group.
                return builder
                        .groupId(mGetRequestGroupId)
                        .groupConcurrent(1)
                        .lifecycle(owner)
                        .onIO();
            }
        }).map(new HistoryRequester().requestQueryHistory())
                .map(new ICnCall<NetResult<QueryHistoryModel>, Object>() {
                    @Override
                    public Object call(NetResult<QueryHistoryModel> o, Flow<Object> flow) throws Throwable {
                        sFromCache.set(true);
                        // Null data means the request failed. If data is present but apps is null,
                        // the empty list still clears both the cache and the database.
                        if (o.data != null) {
                            List<AppLaunchInfo> infos = new ArrayList<>();
                            if (o.data.data.apps != null) {
                                for (QueryHistoryModel.DataModel.AppsModel model : o.data.data.apps) {
                                    //model -> info;
                                    AppLaunchInfo info = new AppLaunchInfo();
                                    info.ttid = model.ttid;
                                    info.appId = model.appid;
                                    info.appName = model.name;
                                    info.icon = model.icon;
                                    info.schema = model.schema;
                                    // Boxed numeric fields may be null, so they default to 0
                                    // instead of failing on unboxing.
                                    info.type = model.type == null ? 0 : model.type;
                                    info.orientation = model.orientation == null ? 0 : model.orientation;
                                    info.state = model.state == null ? 0 : model.state;
                                    info.summary = model.summary;
                                    info.minJssdk = model.minjssdk;
                                    info.timestamp = model.timestamp == null ? 0 : model.timestamp;
                                    // Every server entry gets mark 1, the same value
                                    // addToRecentApps uses.
                                    info.mark = 1;
                                    infos.add(info);
                                }
                            }
                            sFromCache.set(false);
                            // The database write runs later on the pool, but the cache is replaced
                            // right away, so the listener in finish already sees the new list.
                            updateDb(infos);
                            updateCacheList(infos);

                        } else {
                            //请求失败，使用本地数据库
                            if (!hasInitAppList) {
                                List<AppLaunchInfo> infos = DbManager.getInstance().getRecentAppsDao().getRecentApps();
                                updateCacheList(infos);
                            }
                        }
                        return null;
                    }
                }).finish(new ICnFinishCall<Object>() {
                    @Override
                    public void call(Object data, Flow<Unit> flow, Throwable throwable) {
                        if (listener != null) {
                            // The listener gets a copy of the cache, with true when it came from
                            // the database or an earlier load and false when it came fresh from
                            // the server.
                            listener.result(getCacheList(),sFromCache.get());
                        }
                        // Cleared so the next getRecentAppList call counts as needing a server
                        // request.
                        curRequestTask = null;
                    }
                }).start(null);

    }

    /**
     * Replaces the whole cache and marks it as loaded; infos must not be null, because addAll
     * needs a collection.
     */
    public void updateCacheList(List<AppLaunchInfo> infos) {
        synchronized (recentAppList) {
            hasInitAppList = true;
            recentAppList.clear();
            recentAppList.addAll(infos);
        }
    }

    @Override
    public List<AppLaunchInfo> getCacheList() {
        synchronized (recentAppList) {
            // Returns a copy, so callers can iterate without holding the lock and without seeing
            // later edits.
            return new ArrayList<>(recentAppList);
        }
    }

    public void addItemForCacheList(AppLaunchInfo info) {
        // Does nothing until the list has been filled once; addToRecentApps still writes the
        // database either way.
        if (!hasInitAppList) return;
        synchronized (recentAppList) {
            // The newest entry goes to the front. An existing entry with the same appId is removed.
            for (int i = recentAppList.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(recentAppList.get(i).appId, info.appId)) {
                    recentAppList.remove(i);
                }
            }
            recentAppList.add(0, info);
        }
    }

    public void delItemFromCacheList(String appId) {
        if (!hasInitAppList) return;
        synchronized (recentAppList) {
            // Removes only the first entry with a matching appId, then stops.
            for (int i = 0; i < recentAppList.size(); i++) {
                if (recentAppList.get(i).appId.equals(appId)) {
                    recentAppList.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void addToRecentApps(final AppInfo appInfo) {
        // Null apps and apps flagged as not recorded are never sent to the server.
        if (appInfo == null) return;
        if (appInfo.isNotRecordRecentUseApps()) return;
        final String appId = appInfo.getAppId();
        new HistoryRequester()
                .requestAddHistory()
                .onBuilder(new Function1<BdpTask.Builder, BdpTask.Builder>() {
                    @Override
                    public BdpTask.Builder invoke(BdpTask.Builder builder) {
                        return builder
                                .groupId(mAddRequestGroupId)
                                .groupConcurrent(1)
                                .onIO();
                    }
                })
                .map(new ICnCall<NetResult<JSONObject>, Object>() {
                    @Override
                    public Object call(NetResult<JSONObject> o, Flow<Object> flow) throws Throwable {
                        // Only a response with data changes local state; a failure leaves both the
                        // cache and the database unchanged.
                        if (o.data != null) {

                            AppLaunchInfo info = new AppLaunchInfo();
                            info.appId = appInfo.getAppId();
                            info.state = appInfo.getState();
                            info.icon = appInfo.getIcon();
                            info.appName = appInfo.getAppName();
                            info.minJssdk = appInfo.getMinJssdk();
                            info.mark = 1;
                            info.ttid = appInfo.getTtId();
                            // Stored in seconds since the epoch.
                            info.timestamp = System.currentTimeMillis() / 1000;
                            // 1 for landscape, 0 otherwise, the same encoding as the orientation
                            // field from the server.
                            info.orientation = appInfo.isLandScape() ? 1 : 0;
                            info.type = appInfo.getType();
                            BdpLogger.d("BdpAppHistoryServiceImpl", "addToDB ", info.appId);
                            // The cache is updated first, then the database is written directly
                            // within this chain step rather than through BdpPool.
                            addItemForCacheList(info);
                            DbManager.getInstance().getRecentAppsDao().addRecentApp(info);
                        }
                        return null;
                    }
                }).start(new AddHistoryParams(appId == null ? "" : appId));
    }

    @Override
    public void deleteRecentApp(final String appId, final BdpDelAppHistoryCallback listener) {

        // A null or empty id fails at once through the listener, and no request is sent.
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.result(false, "appid is empty");
            }
            return;
        }

        new HistoryRequester()
                .requestRemoveHistory()
                .onBuilder(new Function1<BdpTask.Builder, BdpTask.Builder>() {
                    @Override
                    public BdpTask.Builder invoke(BdpTask.Builder builder) {
                        return builder
                                .groupId(mDelRequestGroupId)
                                .groupConcurrent(1)
                                .onIO();
                    }
                })
                .map(new ICnCall<NetResult<JSONObject>, Object>() {
                    @Override
                    public Object call(NetResult<JSONObject> o, Flow<Object> flow) throws Throwable {
                        if (o.data != null) {
                            // The database removal runs later on the pool, while the cache entry
                            // is removed at once, before the listener hears of success.
                            removeFromDB(appId);
                            // 移除缓存列表
                            delItemFromCacheList(appId);
                            if (listener != null) {
                                listener.result(true, null);
                            }
                        } else if (listener != null) {
                            // On failure the listener gets the server's error message instead of a
                            // generic one.
                            listener.result(false, o.errInfo.msg);
                        }
                        return null;
                    }
                }).start(new RemoveHistoryParams(appId));
    }

    public void removeFromDB(final String appId) {
        BdpLogger.d("BdpAppHistoryServiceImpl", "removeFromDB appId ", appId);
        // Returns before the deletion has finished.
        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().getRecentAppsDao().removeRecentApp(appId);
            }
        });
    }

    public void updateDb(final List<AppLaunchInfo> infos) {
        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the table and then inserts the full list, so an empty list leaves the
                // table empty.
                DbManager.getInstance().getRecentAppsDao().clearRecentApp();
                if (infos.size() > 0) {
                    DbManager.getInstance().getRecentAppsDao().addAllData(infos);
                }
            }
        });
    }
}
