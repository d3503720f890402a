// Stand-in for the ad SDK's manager of the apps that ads offer (an ad service, not rebuilt here): no
// ad server or app download is behind it. It follows the ads that an ad-site page subscribes to and
// tells each follower how its ad's app fares: a download starts and fails at once, as no app can be
// fetched here, and a cancel leaves it idle. A land page opens nowhere; track urls are only logged.
package com.tt.miniapp.ad.service;

import android.app.Activity;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppListener;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteOpenListener;
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel;
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteOpenModel;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdDownloadStandIn implements AdSiteDxppManager {
    private static final String TAG = "AdDownloadStandIn";

    /** The followers of each ad, the ad known by the parameters that the page gives it. */
    private final Map<String, AdSiteDxppListener> followers = new ConcurrentHashMap<>();

    @Override
    public void subscribeAppAd(AdSiteDxppModel model, AdSiteDxppListener listener, AdSiteCallback<?> callback) {
        followers.put(model.data.toString(), listener);
        listener.onIdle();
        callback.onSuccess(null);
    }

    @Override
    public void dxppAd(AdSiteDxppModel model, AdSiteCallback<?> callback) {
        BdpLogger.i(TAG, "download", model.getCurrentMicroAppId(), model.data);
        AdSiteDxppListener listener = followers.get(model.data.toString());
        if (listener != null) {
            listener.onDownloadStart();
            listener.onDownloadFailure();
        }
        callback.onSuccess(null);
    }

    @Override
    public void cancelDxppAd(AdSiteDxppModel model, AdSiteCallback<?> callback) {
        AdSiteDxppListener listener = followers.get(model.data.toString());
        if (listener != null) {
            listener.onIdle();
        }
        callback.onSuccess(null);
    }

    @Override
    public void unsubscribeAppAd(AdSiteDxppModel model, AdSiteCallback<?> callback) {
        followers.remove(model.data.toString());
        callback.onSuccess(null);
    }

    @Override
    public void unsubscribeAppAds() {
        followers.clear();
    }

    @Override
    public void openAdLandPageLinks(Activity activity, AdSiteOpenModel model, AdSiteOpenListener listener) {
        listener.onFailure();
    }

    @Override
    public void adTrackUrls(List<String> urls, JSONObject params) {
        BdpLogger.i(TAG, "track", urls, params);
    }
}
