package com.bytedance.bdp.serviceapi.hostimpl.router;

import android.app.Activity;
import android.content.Context;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpGetAddressCallback;
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpScanCodeCallback;

/**
 * The host's router: opens a schema in the host, the host's address picker and code scanner, its
 * profile, video, customer-service, browser and web-view pages.
 */
public interface BdpRouterService extends IBdpService {
    boolean openSchema(Activity activity, String schema);

    /** Opens the host's address picker on the address with this id. */
    void openChooseAddress(Activity activity, String addressId, BdpGetAddressCallback callback);

    /** Opens the host's code scanner; the code read comes back through the callback. */
    void openScanCode(Activity activity, BdpScanCodeCallback callback);

    /** Opens the host's address picker with no address chosen. */
    void openChooseAddress(Activity activity, BdpGetAddressCallback callback);

    /** true when the host opened its customer service at the url. */
    boolean openCustomerService(Context context, String url);

    boolean supportCustomerService();

    /** true when the host opened the profile of the user with this id. */
    boolean openProfile(Activity activity, String uid);

    /** true when the host opened the video with this id. */
    boolean openVideoView(Activity activity, String gid);

    /** true when the host opened the url in a browser (for a download when forDownload). */
    boolean openWebBrowser(Context context, String url, boolean forDownload);

    /** Opens the url in the host's web view, with the title, the bar hidden when hideBar. */
    void jumpToWebView(Context context, String url, String title, boolean hideBar);
}
