package com.bytedance.bdp.serviceapi.defaults.map.model;

/**
 * Locates the device through the host's location SDK.
 */
public interface BdpLocator {
    /** Asks for one location; the listener gets it or the error. */
    void getLocation(LocateConfig config, ILocationListener listener);

    /** Searches the places within radius metres of the point: one page of pageSize from pageIndex. */
    ISearchTask searchPoiListByLatLng(BdpLatLng latLng, int pageSize, int pageIndex, int radius, PoiResultCallback callback);

    /** Searches the places that match the keyword in the city (null: anywhere), nearest to the point first. */
    ISearchTask searchPoiListByKeyword(BdpLatLng latLng, String keyword, String city, int pageSize, int pageIndex, PoiResultCallback callback);

    /** The options of one locate request (the SDK's defaults). */
    class LocateConfig {
    }

    /** A running search; once cancelled, its callback is not called. */
    interface ISearchTask {
        void cancel();
    }

    interface PoiResultCallback {
        void onSucceed(java.util.List<BdpPoiInfo> result);

        void onFailed();
    }

    interface ILocationListener {
        void onLocationChanged(BdpLocation location);

        void onError(Exception exception);
    }
}
