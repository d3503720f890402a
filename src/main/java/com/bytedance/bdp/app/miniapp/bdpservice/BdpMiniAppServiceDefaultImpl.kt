package com.bytedance.bdp.app.miniapp.bdpservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The framework's answers where the host adds nothing: no set-up of its own, and an empty process
 * is warmed at init; a place is shown in the device's map app, and there is no location picker;
 * the host keeps no window of its own beside a float app, and has no incentive card.
 */
class BdpMiniAppServiceDefaultImpl : BdpMiniAppService {
    override fun initMiniApp(onInited: () -> Unit) = onInited()

    override fun preloadEmptyProcessOnInit(): Boolean = true

    override fun handleAppDisablePage(context: Context, schema: String?): Boolean = false

    override fun forceLoginBeforeOpenMiniApp(): Boolean = false

    override fun openLocation(activity: Activity, uniqueId: String, name: String, address: String,
                              latitude: Double, longitude: Double, scale: Int, extraInfo: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?z=$scale&q=$latitude,$longitude(${Uri.encode(name)})"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun chooseLocationActivity(activity: Activity, uniqueId: String, latitude: Double?, longitude: Double?,
                                        callback: BdpMiniAppService.ChooseLocationCallback): Boolean = false

    override fun adaptHostWindowResume() {}

    override fun dismissLiveWindowView(activity: Activity, schema: String, animate: Boolean) {}

    /** The host has no incentive card: not finished, so the game's video ad is shown instead. */
    override fun showIncentiveCard(appContext: BdpAppContext, activity: FragmentActivity, cardId: Int,
                                   listener: BdpMiniAppService.BdpIncentiveCardResultListener) = listener.onResult(-1, 0)
}
