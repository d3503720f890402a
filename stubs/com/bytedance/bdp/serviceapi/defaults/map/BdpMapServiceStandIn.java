// Stand-in for the host's map and location SDK behind BdpMapService (a map renderer with a device
// behind it, not rebuilt here). Its locator answers with the platform's last known location
// (LocationManager, the freshest of its providers'), or the error that there is none; it finds no
// places. Its map is a plain view that keeps the camera and zoom it is told and tells its camera
// listener where the camera stopped; it draws no map, shows no own position and finds no address.
// The program registers it (META-INF/services), where the mini-app SDK finds it through BdpManager.
package com.bytedance.bdp.serviceapi.defaults.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.bdp.serviceapi.defaults.map.model.BdpCameraPosition;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLatLng;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocatePointStyle;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpMap;

public final class BdpMapServiceStandIn implements BdpMapService {
    @Override
    public BdpLocator createLocateInstance(Context context) {
        return new Locator(context.getApplicationContext());
    }

    @Override
    public BdpMap createMapInstance() {
        return new PlainMap();
    }

    static final class Locator implements BdpLocator {
        private final Context context;

        Locator(Context context) {
            this.context = context;
        }

        /**
         * The config is ignored and no new fix is asked for: of the cached fixes, the one with the
         * latest getTime wins, however old it is.
         */
        @Override
        public void getLocation(LocateConfig config, ILocationListener listener) {
            Location last = null;
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : manager.getAllProviders()) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            } catch (SecurityException e) {
                listener.onError(e);
                return;
            }
            if (last == null) {
                listener.onError(new IllegalStateException("no last known location"));
                return;
            }
            BdpLocation answer = new BdpLocation(last.getProvider());
            answer.setLatitude(last.getLatitude());
            answer.setLongitude(last.getLongitude());
            answer.setAltitude(last.getAltitude());
            answer.setSpeed(last.getSpeed());
            answer.setAccuracy(last.getAccuracy());
            answer.setHorizontalAccuracy(last.getAccuracy());
            answer.setVerticalAccuracyMeters(last.hasVerticalAccuracy() ? last.getVerticalAccuracyMeters() : 0);
            listener.onLocationChanged(answer);
        }

        @Override
        public ISearchTask searchPoiListByLatLng(BdpLatLng latLng, int pageSize, int pageIndex, int radius, PoiResultCallback callback) {
            callback.onFailed();
            return null;
        }

        @Override
        public ISearchTask searchPoiListByKeyword(BdpLatLng latLng, String keyword, String city, int pageSize, int pageIndex, PoiResultCallback callback) {
            callback.onFailed();
            return null;
        }
    }

    /** The map's view: where its camera points and at what zoom. */
    public static final class MapView extends View {
        public volatile BdpLatLng camera;
        public volatile double scale;

        MapView(Context context) {
            super(context);
        }
    }

    static final class PlainMap implements BdpMap {
        private final Handler main = new Handler(Looper.getMainLooper());
        private MapView view;
        private OnCameraChangeListener cameraListener;

        @Override
        public View createMapView(Context context) {
            view = new MapView(context);
            return view;
        }

        /**
         * createMapView must run first, as it alone sets view; the camera listener hears of each
         * change on the next main-thread turn.
         */
        @Override
        public void setScale(double scale) {
            view.scale = scale;
            cameraStopped();
        }

        @Override
        public void moveCameraToLatLng(BdpLatLng latLng) {
            view.camera = latLng;
            cameraStopped();
        }

        private void cameraStopped() {
            final BdpLatLng camera = view.camera;
            main.post(() -> {
                if (cameraListener != null) cameraListener.onCameraChangeFinish(new BdpCameraPosition(camera));
            });
        }

        @Override
        public void setOnCameraChangeListener(OnCameraChangeListener listener) {
            cameraListener = listener;
        }

        @Override
        public void queryAddressNameByLatLng(BdpLatLng latLng, RegeocodeSearchedListener listener) {
            listener.onRegeocodeSearchedListener(false, null, null);
        }

        /**
         * Ignored: the plain view shows no position whether or not locating is granted.
         */
        @Override
        public void setHasGrantLocatingPermission(boolean granted) {
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
        }

        /**
         * The plain view holds no renderer, so these lifecycle calls have nothing to resume, pause
         * or free.
         */
        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setMyLocatePointStyle(BdpLocatePointStyle style) {
        }

        @Override
        public void showLocateBluePoint(Location location) {
        }

        /**
         * Locating never starts, and the listener below is dropped, so no position update is ever
         * sent.
         */
        @Override
        public void startLocation() {
        }

        @Override
        public void stopLocation() {
        }

        @Override
        public void setOnLocationChangedListener(OnLocateChangeListener listener) {
        }
    }
}
