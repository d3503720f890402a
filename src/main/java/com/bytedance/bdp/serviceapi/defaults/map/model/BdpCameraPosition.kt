package com.bytedance.bdp.serviceapi.defaults.map.model

/** Where the host map's camera points. */
class BdpCameraPosition(val latLng: BdpLatLng?)
