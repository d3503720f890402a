/*
 * Implements i by turning each callback into logs, monitor events or listener calls. a() reports
 * the event "bw_gecko_check_server_version" with 1 and a(Exception) reports it with 0. The two
 * a(int, a_2…) variants also notify the GeckoUpdateListener stored under packageInfo.b(). The map
 * is the one GeckoManager passes in. Listeners are held weakly, so one that has been collected is
 * skipped. Debug logs appear only in WebViewConfig debug mode, but failures are always logged as
 * errors.
 */
package com.bytedance.bytewebview.offline;

import com.bytedance.bytewebview.config.WebViewConfig;
import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.bytewebview.monitor.MonitorEventReporter;
import com.bytedance.ies.geckoclient.b.a_2;
import com.bytedance.ies.geckoclient.i;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class GeckoListenerAdapter implements i {

	private final ConcurrentHashMap<String, WeakReference<GeckoUpdateListener>> listeners;

	public GeckoListenerAdapter(ConcurrentHashMap<String, WeakReference<GeckoUpdateListener>> listeners) {
		this.listeners = listeners;
	}

	@Override
	public void a(List list) {
		if (WebViewConfig.getInstance().isDebug()) {
			Logger2.d("GeckoListener", "onLocalInfoUpdate");
		}
	}

	@Override
	public void a() {
		if (WebViewConfig.getInstance().isDebug()) {
			Logger2.d("GeckoListener", "onCheckServerVersionSuccess");
		}
		MonitorEventReporter.report("bw_gecko_check_server_version", 1, null);

	}

	@Override
	public void a(Exception e) {
		Logger2.e("GeckoListener", "onCheckServerVersionFail ", e);
		MonitorEventReporter.report("bw_gecko_check_server_version", 0, null);
	}

	@Override
	public void a(int i, a_2 packageInfo) {
		// A null packageInfo, or a key with no entry, skips the notification, but the log below
		// still runs. An entry removed between containsKey and get yields null, which the next
		// check handles.
		if (packageInfo != null && listeners.containsKey(packageInfo.b())) {
			WeakReference<GeckoUpdateListener> listenerWeakReference = listeners.get(packageInfo.b());
			if (listenerWeakReference != null) {
				GeckoUpdateListener listener = listenerWeakReference.get();
				if (listener != null) {
					listener.onUpdateSuccess(packageInfo.b());
				}
			}
		}
		if (WebViewConfig.getInstance().isDebug()) {
			// The ternary avoids calling b() on a null packageInfo while still logging the id.
			Logger2.d("GeckoListener", "onDownloadPackageSuccess: id " + i + " channel:" + (packageInfo == null ? null : packageInfo.b()));
		}
	}

	@Override
	public void a(int i, a_2 packageInfo, Exception e) {
		if (packageInfo != null && listeners.containsKey(packageInfo.b())) {
			WeakReference<GeckoUpdateListener> listenerWeakReference = listeners.get(packageInfo.b());
			if (listenerWeakReference != null) {
				GeckoUpdateListener listener = listenerWeakReference.get();
				if (listener != null) {
					listener.onUpdateFail(packageInfo.b());
				}
			}
		}
		// Logged whether or not debug mode is on, after any listener has been told of the failure.
		Logger2.e("GeckoListener", "onDownloadPackageFail: id " + i + " channel:" + (packageInfo == null ? null : packageInfo.b()), e);
	}

	@Override
	public void b(int i, a_2 packageInfo) {
		if (WebViewConfig.getInstance().isDebug()) {
			Logger2.d("GeckoListener", "onActivatePackageSuccess: id " + i + " channel:" + (packageInfo == null ? null : packageInfo.b()));
		}
	}

	@Override
	public void b(int i, a_2 packageInfo, Exception e) {
		Logger2.e("GeckoListener", "onActivatePackageFail: id " + i + " channel:" + (packageInfo == null ? null : packageInfo.b()), e);
	}
}
