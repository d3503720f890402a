package com.bytedance.bdp.app.miniapp.bdpservice

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.service.IBdpService
import com.tt.miniapphost.entity.ChooseLocationResult

/**
 * What the host adds to the mini-app framework.
 */
interface BdpMiniAppService : IBdpService {
    /** Runs the host's own set-up for mini-apps, then calls back. */
    fun initMiniApp(onInited: () -> Unit)

    /** Whether the framework's init warms an empty process for the next launch. */
    fun preloadEmptyProcessOnInit(): Boolean

    /** Shows the host's own page for a switched-off kind of mini-app; false when it has none. */
    fun handleAppDisablePage(context: Context, schema: String?): Boolean

    /** Whether the host makes the user log in before a mini-app opens. */
    fun forceLoginBeforeOpenMiniApp(): Boolean

    /** Shows a place on the host's map page. */
    fun openLocation(activity: Activity, uniqueId: String, name: String, address: String,
                     latitude: Double, longitude: Double, scale: Int, extraInfo: String)

    /**
     * Opens the host's location picker near the given point (null: the device's location); false
     * when the host has none. The callback gets the user's choice.
     */
    fun chooseLocationActivity(activity: Activity, uniqueId: String, latitude: Double?, longitude: Double?,
                               callback: ChooseLocationCallback): Boolean

    /** Lets the host fit its window to a float container that comes back to the front. */
    fun adaptHostWindowResume()

    /** Takes away the host's live window of the float app with this schema. */
    fun dismissLiveWindowView(activity: Activity, schema: String, animate: Boolean)

    /** Shows the host's incentive card over the activity; the listener gets its result (0 or 1: finished) and count. */
    fun showIncentiveCard(appContext: BdpAppContext, activity: FragmentActivity, cardId: Int,
                          listener: BdpIncentiveCardResultListener)

    interface BdpIncentiveCardResultListener {
        fun onResult(result: Int, count: Int)
    }

    interface ChooseLocationCallback {
        fun onResult(result: ChooseLocationResult?)

        fun onFailed(reason: String?)

        fun onCancel()
    }
}
