package com.tt.miniapp.map

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapService
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpCameraPosition
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLatLng
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocatePointStyle
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpMap
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo

/**
 * The host's map service for the tests (found by BdpManager through
 * src/test/resources/META-INF/services): its locator answers with the location and places a test
 * sets; its map is a plain view that keeps the camera it is told and reports each move.
 */
class TestHostMapService : BdpMapService {
    override fun createLocateInstance(context: Context): BdpLocator = object : BdpLocator {
        override fun getLocation(config: BdpLocator.LocateConfig, listener: BdpLocator.ILocationListener) {
            val current = location
            if (current == null) listener.onError(IllegalStateException("no fix")) else listener.onLocationChanged(BdpLocation(current))
        }

        override fun searchPoiListByLatLng(latLng: BdpLatLng, pageSize: Int, pageIndex: Int, radius: Int,
                                           callback: BdpLocator.PoiResultCallback): BdpLocator.ISearchTask? {
            callback.onSucceed(pois.toMutableList())
            return null
        }

        override fun searchPoiListByKeyword(latLng: BdpLatLng?, keyword: String, city: String?, pageSize: Int,
                                            pageIndex: Int, callback: BdpLocator.PoiResultCallback): BdpLocator.ISearchTask? {
            callback.onSucceed(pois.filter { it.poiName!!.contains(keyword) }.toMutableList())
            return null
        }
    }

    override fun createMapInstance(): BdpMap = TestMap().also { map = it }

    class TestMap : BdpMap {
        var view: View? = null
        var camera: BdpLatLng? = null
        private var cameraListener: BdpMap.OnCameraChangeListener? = null

        override fun createMapView(context: Context) = View(context).also { view = it }
        override fun setHasGrantLocatingPermission(granted: Boolean) {}
        override fun onActivityCreated(savedInstanceState: Bundle?) {}
        override fun onResume() {}
        override fun onPause() {}
        override fun onDestroy() {}
        override fun setScale(scale: Double) = cameraMoved()
        override fun moveCameraToLatLng(latLng: BdpLatLng) {
            camera = latLng
            cameraMoved()
        }

        private fun cameraMoved() {
            view!!.post { cameraListener?.onCameraChangeFinish(BdpCameraPosition(camera)) }
        }

        override fun setMyLocatePointStyle(style: BdpLocatePointStyle) {}
        override fun showLocateBluePoint(location: Location?) {}
        override fun startLocation() {}
        override fun stopLocation() {}
        override fun setOnCameraChangeListener(listener: BdpMap.OnCameraChangeListener) {
            cameraListener = listener
        }

        override fun setOnLocationChangedListener(listener: BdpMap.OnLocateChangeListener) {}
        override fun queryAddressNameByLatLng(latLng: BdpLatLng, listener: BdpMap.RegeocodeSearchedListener) =
            listener.onRegeocodeSearchedListener(address != null, null, address)
    }

    companion object {
        @Volatile
        var location: BdpLocation? = null
        var pois: List<BdpPoiInfo> = emptyList()
        var address: String? = null
        var map: TestMap? = null
    }
}
