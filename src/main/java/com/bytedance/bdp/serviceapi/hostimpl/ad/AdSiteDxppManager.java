package com.bytedance.bdp.serviceapi.hostimpl.ad;

import android.app.Activity;

import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel;
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteOpenModel;

import org.json.JSONObject;

import java.util.List;

/**
 * The host's manager of an ad-site page's ads: the download of an ad's app (and the listener
 * following it), its land page, and the ad's track urls.
 */
public interface AdSiteDxppManager {
    void subscribeAppAd(AdSiteDxppModel model, AdSiteDxppListener listener, AdSiteCallback<?> callback);

    void dxppAd(AdSiteDxppModel model, AdSiteCallback<?> callback);

    void cancelDxppAd(AdSiteDxppModel model, AdSiteCallback<?> callback);

    void unsubscribeAppAd(AdSiteDxppModel model, AdSiteCallback<?> callback);

    /** Stops following every ad app that this page followed. */
    void unsubscribeAppAds();

    void openAdLandPageLinks(Activity activity, AdSiteOpenModel model, AdSiteOpenListener listener);

    void adTrackUrls(List<String> urls, JSONObject params);
}
