package com.bytedance.bdp.serviceapi.defaults.map.model

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View

/** One map of the host's map SDK: its view, camera, own-position layer and address look-up. */
interface BdpMap {
    /** The map's view; null when the SDK cannot make one. */
    fun createMapView(context: Context): View?

    fun setHasGrantLocatingPermission(granted: Boolean)

    fun onActivityCreated(savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    fun onDestroy()

    /** The zoom level. */
    fun setScale(scale: Double)

    fun moveCameraToLatLng(latLng: BdpLatLng)

    fun setMyLocatePointStyle(style: BdpLocatePointStyle)

    fun showLocateBluePoint(location: Location?)

    fun startLocation()

    fun stopLocation()

    fun setOnCameraChangeListener(listener: OnCameraChangeListener)

    fun setOnLocationChangedListener(listener: OnLocateChangeListener)

    /** Looks up the name and address of the place at the point (reverse geocoding). */
    fun queryAddressNameByLatLng(latLng: BdpLatLng, listener: RegeocodeSearchedListener)

    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: BdpCameraPosition?)

        fun onCameraChangeFinish(cameraPosition: BdpCameraPosition?)
    }

    interface OnLocateChangeListener {
        fun onLocationChanged(location: Location?, cityCode: String?)
    }

    interface RegeocodeSearchedListener {
        fun onRegeocodeSearchedListener(isSuccess: Boolean, poiName: String?, address: String?)
    }
}
