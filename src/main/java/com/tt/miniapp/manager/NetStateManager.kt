/*
 * Maps the active network's transports to a coarse type: Wi-Fi wins when cellular is also present,
 * any other transport gives OTHER, and a missing connectivity service, no active network or no
 * capabilities all give NONE.
 */
package com.tt.miniapp.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of network the device is on. */
object NetStateManager {
    enum class NetworkType { NONE, WIFI, MOBILE, OTHER }

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkType.NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.OTHER
        }
    }
}
